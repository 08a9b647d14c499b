package com.google.mlkit.common.sdkinternal;


import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

// Runs one of several unrelated tasks, selected by $r8$classId.
public final class zzfApp implements Runnable {
    public final Object zzb;
    public final int $r8$classId;
    public final Object zza_2;

    /**
     * The boolean is ignored. This constructor stores obj in zzb and obj2 in zza_2, which is the
     * opposite of the three-argument constructor below.
     */
    public zzfApp(Object obj, int i, Object obj2, boolean z) {
        this.$r8$classId = i;
        this.zzb = obj;
        this.zza_2 = obj2;
    }

    @Override
    public final void run() {
        boolean z;
        // Each case casts zzb and zza_2 to the types it expects. The pair passed at construction
        // must match the selector, because a mismatch only surfaces when run() executes.
        switch (this.$r8$classId) {
            case 1:
                FutureCallback futureCallback = (FutureCallback) this.zzb;
                Object done;
                try {
                    done = Futures.getDone((Future) this.zza_2);
                } catch (Error e3) {
                    futureCallback.onFailure(e3);
                    return;
                } catch (RuntimeException e4) {
                    futureCallback.onFailure(e4);
                    return;
                } catch (ExecutionException e5) {
                    // The ExecutionException is unwrapped so the callback sees the original
                    // failure. The wrapper is passed only when it carries no cause.
                    Throwable cause = e5.getCause();
                    if (cause == null) {
                        futureCallback.onFailure(e5);
                        return;
                    }
                    futureCallback.onFailure(cause);
                    return;
                }
                futureCallback.onSuccess(done);
                return;
            // Kind 15 (the half-visible view check) moved to
            // com.yandex.browser.popup.balloon.BalloonBehaviorController$VisibilityActionRunnable.
            // Kind 16 (the autofill accessory's dismiss) moved to com.yandex.browser.autofill.AutofillKeyboardAccessory$DismissRunnable.
            // Kind 18 (the dashboard URL listeners' notice) moved to
            // com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld$NotifyRunnable.
            // Kind 21 (the master password status query) moved to
            // com.yandex.browser.flexntp.mapi.MapiClientImpl$MasterPasswordStatusRunnable.
            // Kinds 22 and 23 moved to com.yandex.browser.passman.passwordcreator.CreateRecoveryKeyClickListener$CreateKeyRunnable
            // and com.yandex.browser.passman.settings.PreferenceClickDispatcher$DismissRunnable.
            // Kind 24 (the portal push topics' parse) moved to com.yandex.browser.startup.CallbackHolder$TopicsParseRunnable.
            // Kinds 25, 26 and 27 moved to com.yandex.browser.server_configs.ServerConfigsManager$ConfigRegistrar$UpdateRunnable,
            // com.yandex.browser.speech.CirclesAnimationView$MinRadiusRunnable and
            // com.yandex.browser.standalonecloud.StandaloneCloudSessionControllerImpl$ShownRunnable.
            // Selectors 0, 2-14, 17, 19, 20, 28 and the default (a variable-change dispatch) are
            // built by no file: cut; most were copies of libraries' own runnables.
            default:
                throw new IllegalStateException("kind " + this.$r8$classId + ": built by no file");
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.$r8$classId) {
            case 1:
                // Only selector 1 has a custom description. Every other selector uses the default
                // Object text.
                return zzfApp.class.getSimpleName() + "," + ((FutureCallback) this.zzb);
            default:
                return super.toString();
        }
    }

    /**
     * The selector comes first here, and obj goes to zza_2 while obj2 goes to zzb. Swapping the
     * arguments compiles but fails with a ClassCastException when run() casts them.
     */
    public zzfApp(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.zza_2 = obj;
        this.zzb = obj2;
    }
}
