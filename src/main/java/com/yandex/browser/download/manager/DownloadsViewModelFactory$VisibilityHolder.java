package com.yandex.browser.download.manager;

import androidx.lifecycle.MutableLiveData;

/**
 * Whether the downloads view is shown: both fields share one MutableLiveData that starts at false.
 * Moved, body unchanged, out of com.yandex.alice.reminders.sync.PayloadRetriever (classId 15).
 */
public final class DownloadsViewModelFactory$VisibilityHolder {
    public Object vinsDirectiveKind;
    public Object logger;

    public DownloadsViewModelFactory$VisibilityHolder() {
        vinsDirectiveKind = new MutableLiveData(false);
        logger = vinsDirectiveKind;
    }
}
