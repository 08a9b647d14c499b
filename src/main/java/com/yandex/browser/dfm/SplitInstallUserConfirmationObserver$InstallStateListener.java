/*
 * One listener type serves two owners, chosen by classId: id 0 drives the user-confirmation flow
 * of SplitInstallUserConfirmationObserver, and any other id forwards install results to a
 * SplitCompatEngine. The target is cast according to that id, so the id and the target type given
 * to the constructor must match, or the cast fails on the first update. In the confirmation path,
 * a session that needs confirmation opens the dialog from the observer's activity. On success the
 * session ID is stored, and the observer later reads it when the activity result arrives.
 */
package com.yandex.browser.dfm;

import android.app.Activity;
import android.content.IntentSender;
import android.text.TextUtils;

import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.google.android.play.core.splitinstall.zza;
import com.yandex.browser.report.realtime.RedirLogReporter;

import java.util.ArrayList;

import org.chromium.base.BundleUtils;
import org.chromium.base.Log;
import org.chromium.components.crash.CrashKeys$Holder;
import org.chromium.components.module_installer.engine.SplitCompatEngine;

public final class SplitInstallUserConfirmationObserver$InstallStateListener implements SplitInstallStateUpdatedListener {

    public final int classId;

    public final Object target;

    public SplitInstallUserConfirmationObserver$InstallStateListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
    public final void onStateUpdate(Object sessionState) {
        switch (this.classId) {
            case 0: {
                // SplitInstallUserConfirmationObserver listener
                SplitInstallUserConfirmationObserver userConf = (SplitInstallUserConfirmationObserver) this.target;
                zza state = (zza) sessionState;
                // Only the confirmation status is handled here; every other status is ignored in
                // this branch.
                if (state.zzb == 8) { // REQUIRES_USER_CONFIRMATION
                    try {
                        SplitInstallManagerWrapper mgr = userConf.splitInstallManagerWrapper;
                        Activity activity = userConf.activity;
                        boolean success = mgr.getInstance().startConfirmationDialogForResult(state, activity);

                        if (success) {
                            // Storing the ID is what lets onActivityResult look the session up
                            // once the dialog returns. A false result leaves the previous value as
                            // it was.
                            userConf.activeSessionId = state.zza;
                        } else {
                            StringBuilder sb = new StringBuilder("Failed to start confirmation dialog for state = ");
                            sb.append(state);
                            RedirLogReporter.logServiceError("appbundle", "appbundle_confirm_error", sb.toString(), null,
                                    new DownloadLanguageBundleScheduler$StacktraceSetter(null, 3));
                        }
                    } catch (IntentSender.SendIntentException exc) {
                        StringBuilder sb = new StringBuilder("Failed to start confirmation dialog for state = ");
                        sb.append(state);
                        RedirLogReporter.logServiceError("appbundle", "appbundle_confirm_error", sb.toString(), null,
                                new DownloadLanguageBundleScheduler$StacktraceSetter(exc, 3));
                    }
                }
                return;
            }
            default: {
                // SplitCompatEngine listener
                SplitCompatEngine engine = (SplitCompatEngine) this.target;
                zza state = (zza) sessionState;
                int status = state.zzb;
                ArrayList<String> moduleNames = state.moduleNames();

                if (status == SplitInstallSessionStatus.INSTALLED) {
                    String value = BundleUtils.hasAnyInstalledSplits()
                            ? TextUtils.join(",", Log.sApplicationContext.getApplicationInfo().splitNames)
                            : "<none>";
                    String replacedValue = value.replace('.', '$');
                    CrashKeys$Holder.INSTANCE.set(3, replacedValue);
                }

                // Each module in the session is notified true when installed and false when
                // failed. Any other status, such as downloading, notifies no one.
                for (String name : moduleNames) {
                    if (status == SplitInstallSessionStatus.INSTALLED) {
                        engine.notifyListeners(name, true);
                    } else if (status == SplitInstallSessionStatus.FAILED) {
                        engine.notifyListeners(name, false);
                    }
                }
                return;
            }
        }
    }
}
