package com.yandex.browser.standalonecloud.di;

import android.content.Intent;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.root.ClidProviderHolder;
import com.yandex.browser.speech.alice.cloud.HistogramReporter;
import com.yandex.browser.speech.alice.cloud.PermissionResultListener;

/**
 * Only onPermissionsResult does anything (it calls DBUtilApp.assertsAreIgnored); every other callback
 * is a no-op. The static instance field is shared process-wide and is never assigned here.
 */
public final class EnterStandaloneCloudActivityComponent$Companion implements PermissionResultListener, HistogramReporter {
    public static ClidProviderHolder instance;

    @Override
    public void onDestroy() {
    }

    @Override // com.yandex.browser.speech.alice.cloud.PermissionResultListener
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        DBUtilApp.assertsAreIgnored();
    }

    @Override // com.yandex.browser.speech.alice.cloud.HistogramReporter
    public void recordFirstFrame() {
    }

    @Override // com.yandex.browser.speech.alice.cloud.HistogramReporter
    public void recordRecognitionStarted() {
    }

    @Override // com.yandex.browser.speech.alice.cloud.HistogramReporter
    public void recordShow(Intent intent) {
    }
}
