package com.yandex.browser;

// Receives reports of data loading errors.
public interface CriticalDataLoadingErrorsIndicator {
    // Called when loading of other data fails.
    void onOtherDataLoadingErrorOccured();
}
