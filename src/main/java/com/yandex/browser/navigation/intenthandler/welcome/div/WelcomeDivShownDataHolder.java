package com.yandex.browser.navigation.intenthandler.welcome.div;

import androidx.lifecycle.MutableLiveData;

/**
 * This class holds info if welcome div ui is showing right now.
 */
public final class WelcomeDivShownDataHolder {
    /**
     * Starts at false, so observers get a value before any div is shown.
     */
    public final MutableLiveData<Boolean> isShownInternal = new MutableLiveData<>(false);
}
