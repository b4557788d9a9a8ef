/*
 * At app start, initializes CacheFacade with the Application and sets its preferences-cache
 * factory to build a new DataStoreCache from the factory's argument.
 */
package com.ch999.lib.jiujicache.provider

import android.app.Application
import com.ch999.lib.common.provider.PririlixBaseInitProvider
import com.ch999.lib.jiujicache.CacheFacade
import com.ch999.lib.jiujicache.preferences.datastore.DataStoreCache

class PririlixPreferencesCacheInitProvider : PririlixBaseInitProvider() {
    override fun initApplication(application: Application) {
        CacheFacade.initialize(application)
        CacheFacade.preferencesCacheFactory =
            {
                DataStoreCache(it)
            }
    }
}
