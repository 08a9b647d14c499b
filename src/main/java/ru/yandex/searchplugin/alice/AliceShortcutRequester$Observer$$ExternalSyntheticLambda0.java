/*
 * Runs the two steps of the assistant-icon prompt, with the class id choosing the step. Id 0
 * checks whether the icon should be offered and, if so, hands a new instance with id 1 to
 * YPay.postOnUiThread. Any other id inspects the activity's shortcuts: a known assistant shortcut
 * marks the icon as done, a feature setting can skip straight to the permission path, and
 * otherwise a Yes/No dialog is shown. The dialog controller's showing flag is shared across runs
 * to stop duplicate dialogs.
 */
package ru.yandex.searchplugin.alice;

import android.app.Activity;
import android.content.res.Resources;

import androidx.core.content.pm.ShortcutInfoCompat;

import com.yandex.browser.accessibility.utils.AccessibilityManagerHelper;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.speech.alice.VoiceStateObserverAdapter;
import com.yandex.divpro.FailReason;
import com.yandex.pay.base.api.YPay;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.Iterator;

import okhttp3.Headers$Companion;

import ru.rustore.sdk.appupdate.SdkComponentHolder2;
import ru.yandex.searchplugin.settings.AliceIconDialogController;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.utils.DialogCancelListener;
import ru.yandex.searchplugin.utils.DialogClickListener;
import ru.yandex.searchplugin.utils.StyledAlertDialogBuilder;

public final class AliceShortcutRequester$Observer$$ExternalSyntheticLambda0 implements Runnable {

    /**
     * 0 selects the check branch of run; every other value selects the shortcut-and-dialog branch.
     */
    public final int $r8$classId;

    public final VoiceStateObserverAdapter f$0;

    public AliceShortcutRequester$Observer$$ExternalSyntheticLambda0(VoiceStateObserverAdapter observer, int i) {
        this.$r8$classId = i;
        this.f$0 = observer;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                VoiceStateObserverAdapter observer = this.f$0;
                AliceShortcutRequester requester = (AliceShortcutRequester) observer.this$0;
                // A failed check ends here with no further work; only a passing check schedules
                // the dialog step.
                if (Headers$Companion.shouldAddAliceIconSafe(requester.mActivity)) {
                    YPay.postOnUiThread(new AliceShortcutRequester$Observer$$ExternalSyntheticLambda0(observer, 1));
                    return;
                }
                return;
            default:
                // The requester is reached through the observer's owner field; the controller is
                // fetched from the lazy provider on every run.
                AliceShortcutRequester aliceShortcutRequester = (AliceShortcutRequester) this.f$0.this$0;
                AliceIconDialogController aliceIconDialogController = (AliceIconDialogController) aliceShortcutRequester.mAliceIconDialogControllerProvider.get();
                Activity activity = aliceShortcutRequester.mActivity;
                Optional<AccessibilityManagerHelper> accessibilityManagerHelper = aliceShortcutRequester.mAccessibilityManagerHelper;
                // Any existing shortcut whose id is alicePinnedShortcut or aliceDynamicShortcut
                // means the icon is already added, so the preference is marked and no prompt
                // appears; the first match ends the loop.
                Iterator it = FailReason.getShortcuts(activity).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        Feature feature = Features.ALICE_2025_SHORTCUT;
                        // With the 2025 shortcut feature on and show_extra_confirmation_dialog
                        // false (its default when unset), the permission path runs directly with
                        // no dialog.
                        if (feature.isEnabled() && !ConfigCore.getParam_gJ3kvFI(feature, "show_extra_confirmation_dialog", false)) {
                            new SdkComponentHolder2(activity.getApplicationContext(), 12).applyVoiceExperimentWithUserPermission(false, null);
                            return;
                        }
                        // Stops a second dialog from stacking while one is already up.
                        if (aliceIconDialogController.mIsConfirmAliceIconShowing) {
                            return;
                        }
                        if (accessibilityManagerHelper.isPresent()) {
                            // The announcement is sent before the finishing check, so it goes out
                            // even when no dialog is shown.
                            accessibilityManagerHelper.get().sendMessage(activity.getString(R.string.dialog_shown_description));
                        }
                        DialogClickListener positiveListener = new DialogClickListener(5, activity, aliceIconDialogController);
                        AliceShortcutRequester$NegativeListener negativeListener = new AliceShortcutRequester$NegativeListener(aliceIconDialogController);
                        boolean isShowing = true;
                        // A finishing activity gets no dialog, and the flag stays false, so a
                        // later run can try again.
                        if (activity.isFinishing()) {
                            isShowing = false;
                        } else {
                            Resources resources = activity.getResources();
                            StyledAlertDialogBuilder styledAlertDialogBuilder = new StyledAlertDialogBuilder(activity);
                            styledAlertDialogBuilder.setMessage(resources.getString(R.string.dialog_add_alice_icon_title));
                            styledAlertDialogBuilder.alertDialogBuilder.setPositiveButton(resources.getString(R.string.dialog_add_alice_icon_yes), positiveListener);
                            styledAlertDialogBuilder.alertDialogBuilder.setNegativeButton(resources.getString(R.string.dialog_add_alice_icon_no), negativeListener);
                            // Cancelling the dialog goes to the same negative listener as the No
                            // button, so both count as a refusal.
                            styledAlertDialogBuilder.alertDialogBuilder.setOnCancelListener(new DialogCancelListener(negativeListener, 0));
                            styledAlertDialogBuilder.show();
                        }
                        // Set only after show, so the duplicate guard above sees true from then
                        // on.
                        aliceIconDialogController.mIsConfirmAliceIconShowing = isShowing;
                        return;
                    }
                    String mId = ((ShortcutInfoCompat) it.next()).getId();
                    if (!mId.equals("alicePinnedShortcut")) {
                        if (mId.equals("aliceDynamicShortcut")) {
                            ((AppPreferencesManagerImpl) aliceIconDialogController.mAppPreferencesManagerProvider.get()).setAliceIconPerformed();
                            return;
                        }
                    } else {
                        ((AppPreferencesManagerImpl) aliceIconDialogController.mAppPreferencesManagerProvider.get()).setAliceIconPerformed();
                        return;
                    }
                }
        }
    }
}
