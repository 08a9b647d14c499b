/*
 * One lifecycle observer class serves several unrelated cleanups: classId picks a branch in
 * onDestroy, and first and second hold the two objects that branch casts and connects. The general
 * constructor accepts any pair, while the MusicBarSwitchController constructor fixes classId 5 and
 * builds a main-looper Handler as first. No branch checks types before casting, so objects of the
 * wrong type for the chosen classId throw ClassCastException at destroy time. Branch 3 hands a
 * stored activity result to the auth flow controller instead of removing a registration.
 */
package ru.yandex.searchplugin.morda.standalone;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.SafeImmutableLiveData;

import com.yandex.browser.lib.setdefault.setter.SettingProcessProgress;
import com.yandex.browser.lib.setdefault.setter.SettingProcessProgressObserver;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.profile.login.api.migration.ProfileAccountMigrationFlowController;
import com.yandex.browser.profile.login.impl.auth.ProfileAmActivityResult;
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAuthActivityControllerImpl;
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAuthFlowControllerImpl;
import com.yandex.browser.profile.login.impl.internal.oldusermigration.ProfileLoginMigrationControllerImpl;
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.DefaultProfileAccountMigrationFlowController;
import com.yandex.music.view.MusicBarSwitchController;
import com.yandex.onboarding.FlexNtpSecondaryScreensRestriction;

import ru.yandex.searchplugin.GdprHandler;
import ru.yandex.searchplugin.dialog.GdprShownObserver;
import ru.yandex.searchplugin.idle.IdleTask;
import ru.yandex.searchplugin.menu.sheet.api.plus.PlusAccountObserver;
import ru.yandex.searchplugin.morda.div.extensions.stateswitch.StateSwitchWithProgressBarDivExtensionHandlerImpl;

import yads.ImageRecognizer;

/** Releases a registered observer or listener when the owner is destroyed; classId selects which one. */
public final class LifecycleCleanupObserver implements DefaultLifecycleObserver {
    /**
     * Values 0 to 6 select explicit branches; any other value reaches the default branch, which
     * cancels an idle task.
     */
    public final int classId;
    public final Object first;
    public final Object second;

    public LifecycleCleanupObserver(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    /**
     * The Handler is bound to the main looper, so the posted clearing of the controller runs on
     * the main thread.
     */
    public LifecycleCleanupObserver(MusicBarSwitchController musicBarSwitch) {
        this.classId = 5;
        this.second = musicBarSwitch;
        this.first = new Handler(Looper.getMainLooper());
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
        switch (this.classId) {
            case 0:
                GdprHandler gdprHandler = (GdprHandler) this.first;
                GdprShownObserver gdprShownObserver = (GdprShownObserver) ((ImageRecognizer) this.second).gdprShownObserver;
                // Removal holds the lock of the listener set itself, so it is serialized with any
                // other code that locks the same set.
                synchronized (gdprHandler.mOnGdprShownListeners) {
                    gdprHandler.mOnGdprShownListeners.removeObserver(gdprShownObserver);
                }
                return;
            case 1:
                ((SettingProcessProgress) ((FlexNtpSecondaryScreensRestriction) this.first).shownState).mObservers.removeObserver((SettingProcessProgressObserver) this.second);
                return;
            case 2:
                ((MediatorLiveData) ((FlexNtpSecondaryScreensRestriction) this.first).shownState).removeSource((SafeImmutableLiveData) this.second);
                return;
            case 3:
                ((ProfileLoginAuthFlowControllerImpl) ((ProfileLoginAuthActivityControllerImpl) this.first).authActivityResultHandler).handleResult((ProfileAmActivityResult) this.second);
                return;
            case 4:
                ((DefaultProfileAccountMigrationFlowController) ((ProfileAccountMigrationFlowController) this.first)).removeObserver(((ProfileLoginMigrationControllerImpl) this.second).migrationStateObserver);
                return;
            case 5:
                // The observer removes itself first, so the owner delivers no further events to
                // it.
                owner.getLifecycle().removeObserver(this);
                Handler handler = (Handler) this.first;
                MusicBarSwitchController musicBarSwitch = (MusicBarSwitchController) this.second;
                // Falls back to clearing the controller directly if the main looper is gone.
                if (!handler.post(() -> {
                    // Posted path: this runs later on the main looper, after onDestroy has
                    // returned.
                    MusicBarSwitchController.checkIsMainThread();
                    musicBarSwitch.currentController = null;
                })) {
                    MusicBarSwitchController.checkIsMainThread();
                    musicBarSwitch.currentController = null;
                    return;
                }
                return;
            case 6:
                ((PortalAccountFacadeImpl) this.first).removeAccountObserver((PlusAccountObserver) this.second);
                return;
            default:
                ((StateSwitchWithProgressBarDivExtensionHandlerImpl) this.first).idleTaskScheduler.cancelTask((IdleTask) this.second);
                return;
        }
    }
}
