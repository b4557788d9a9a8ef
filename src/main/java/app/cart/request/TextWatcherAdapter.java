/*
 * Fills in empty beforeTextChanged and afterTextChanged bodies, so subclasses of this TextWatcher
 * need only implement onTextChanged.
 */
package app.cart.request;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class TextWatcherAdapter implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
