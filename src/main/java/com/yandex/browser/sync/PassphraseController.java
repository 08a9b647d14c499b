/*
 * Launches the sync passphrase screen when sync needs a passphrase, but only while neither the
 * settings screen nor the sync login screen is the current activity. Every app-wide activity state
 * change runs updateActivityState, which subscribes to sync state changes and checks at once, or
 * unsubscribes when one of those screens is in front. mSubscribed keeps the listener from being
 * added or removed twice.
 */
package com.yandex.browser.sync;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.yandex.browser.preferences.activities.BroSettingsActivity;
import com.yandex.browser.sync.ui.PassphraseActivity;
import com.yandex.browser.sync.ui.SyncLoginActivity;

import java.util.Objects;

import org.chromium.base.ApplicationStatus;
import org.chromium.base.ApplicationStatus$ActivityStateListener;
import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.components.sync.SyncService;
import org.chromium.components.sync.SyncService$SyncStateChangedListener;

import ru.yandex.mt.feedback.ui.FeedbackUiKt;

public final class PassphraseController implements SyncService$SyncStateChangedListener, ApplicationStatus$ActivityStateListener {

    public final Context mApplicationContext;

    public final SyncService mSyncServiceImpl;

    public boolean mSubscribed;

    public PassphraseController(Application application) {
        mApplicationContext = application.getApplicationContext();
        SyncService syncService = FeedbackUiKt.getForProfile(ProfileManager.getLastUsedRegularProfile());
        // Throws if the last used regular profile has no sync service, so the controller cannot
        // exist without one.
        Objects.requireNonNull(syncService);
        mSyncServiceImpl = syncService;
        ApplicationStatus.registerStateListenerForAllActivities(this);
        // Applies the current activity right away instead of waiting for the first state change.
        updateActivityState();
    }

    @Override
    public void onActivityStateChange(Activity activity, int i) {
        // The activity and its new state are ignored; the decision is always made from
        // ApplicationStatus.sActivity.
        updateActivityState();
    }

    @Override
    public void syncStateChanged() {
        SyncService syncService = this.mSyncServiceImpl;
        if (syncService.isEngineInitialized() && syncService.isPassphraseRequiredForPreferredDataTypes()
                && !syncService.isPassphrasePromptMutedForCurrentProductVersion()) {
            int passphraseType = syncService.getPassphraseType();
            // Only these three passphrase types launch the screen; any other type leaves the
            // prompt alone and unmuted.
            if (passphraseType == 0 || passphraseType == 2 || passphraseType == 3) {
                // Muting before launching means later sync state events for this product version
                // cannot start the screen again.
                syncService.markPassphrasePromptMutedForCurrentProductVersion();
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.setComponent(new ComponentName(this.mApplicationContext, PassphraseActivity.class));
                intent.addCategory("android.intent.category.LAUNCHER");
                // FLAG_ACTIVITY_NEW_TASK, which a start from an application context requires; the
                // next flag is FLAG_ACTIVITY_CLEAR_TOP.
                intent.addFlags(268435456);
                intent.addFlags(67108864);
                this.mApplicationContext.startActivity(intent);
            }
        }
    }

    public void updateActivityState() {
        Activity current = ApplicationStatus.sActivity;
        SyncService syncService = this.mSyncServiceImpl;
        if (current == null || (!(current instanceof BroSettingsActivity) && !(current instanceof SyncLoginActivity))) {
            if (!this.mSubscribed) {
                syncService.addSyncStateChangedListener(this);
                this.mSubscribed = true;
            }
            // Checks again on every qualifying activity change even when already subscribed, so a
            // prompt can appear right after leaving settings.
            syncStateChanged();
        } else if (this.mSubscribed) {
            this.mSubscribed = false;
            syncService.removeSyncStateChangedListener(this);
        }
    }
}
