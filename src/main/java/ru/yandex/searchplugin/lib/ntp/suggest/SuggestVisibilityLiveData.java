/*
 * Boolean LiveData whose getValue reports false until a value has been set.
 */
package ru.yandex.searchplugin.lib.ntp.suggest;

import androidx.lifecycle.LiveData;

public final class SuggestVisibilityLiveData extends LiveData {
    @Override
    public final Boolean getValue() {
        Boolean bool = (Boolean) super.getValue();
        if (bool != null) {
            return Boolean.valueOf(bool.booleanValue());
        }
        return false;
    }

    public final void setVisibility(boolean z) {
        // LiveData requires setValue to be called on the main thread.
        setValue(Boolean.valueOf(z));
    }
}
