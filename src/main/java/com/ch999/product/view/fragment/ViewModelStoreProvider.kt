/*
 * Returns the ViewModelStore of the owner produced on each call; the cast throws
 * ClassCastException if that owner isn't a ViewModelStoreOwner.
 */
package com.ch999.product.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
