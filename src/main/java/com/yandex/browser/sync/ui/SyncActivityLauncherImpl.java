/*
 * Starts the sync flow through an AndroidX activity-result launcher registered once at
 * construction. Each requestSync call launches it with a SyncActivityProperties wrapping the given
 * login source.
 */
package com.yandex.browser.sync.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallerLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.iot.qr.presentation.ScanQrContract;
import com.yandex.passport.sloth.ui.SlothSlab$$ExternalSyntheticLambda7;

import org.chromium.base.ObserverList;

public final class SyncActivityLauncherImpl implements SyncActivityLauncher, ActivityCreate {

    public final ObserverList callbacks = new ObserverList();
    public final ActivityResultCallerLauncher activityResultLauncher;

    public SyncActivityLauncherImpl(AppCompatActivity activity) {
        // AndroidX allows registerForActivityResult only before the activity is started, so this
        // object must be constructed during activity creation.
        activityResultLauncher = (ActivityResultCallerLauncher) activity.registerForActivityResult(
                new ScanQrContract(13), new SlothSlab$$ExternalSyntheticLambda7(this, 12));
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
    }

    @Override // com.yandex.browser.sync.ui.SyncActivityLauncher
    public final void requestSync(String str) {
        activityResultLauncher.launch(new SyncActivityProperties(str));
    }
}
