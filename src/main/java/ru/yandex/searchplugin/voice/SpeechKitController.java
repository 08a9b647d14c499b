/*
 * Routes a voice-search request either to a full dialog screen or to plain speech recognition.
 * startSearch first asks the lazily supplied provider whether recognition is available, then
 * chooses a path from the dialog preference and the skipDialog flag. On the plain path it prefers
 * the optional voice search controller and falls back to startVoiceSearch. startVoiceSearch acts
 * on the microphone permission state: it launches the recognizer for a result, requests the
 * permission, explains why it is needed, or points the user to settings, and hands the caller's
 * runnable to the dialogs' cancel and dismiss listeners.
 */
package ru.yandex.searchplugin.voice;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.core.app.ActivityCompat;
import androidx.core.os.BundleCompatApp;

import com.yandex.alice.SpeechKitInitializer;
import com.yandex.alice.SpeechKitInitializerImpl;
import com.yandex.android.permissions.PermissionHelper;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.assertionui.AssertionDialogDismissListener;
import com.yandex.browser.config.Config;
import com.yandex.browser.lib.alice.DialogLauncher;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.speech.NeonVoiceSearchControllerImpl;
import com.yandex.browser.speech.alice.BroAliceActivity;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.Objects;

import kotlin.TuplesAppKt;

import org.threeten.bp.chrono.ChronoPeriodApp;

import ru.yandex.searchplugin.AliceLauncherImpl;
import ru.yandex.searchplugin.alicekit.RecognitionAvailabilityProvider;
import ru.yandex.searchplugin.dialog.DialogOpenMode;
import ru.yandex.searchplugin.permission.PermissionDialogClickListener;
import ru.yandex.searchplugin.permission.PermissionRequestState;
import ru.yandex.searchplugin.push.PushException;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.utils.DialogCancelListener;
import ru.yandex.searchplugin.utils.DialogClickListener;
import ru.yandex.searchplugin.utils.ShowableDialog;
import ru.yandex.searchplugin.utils.SpeechKitLanguageHelper;
import ru.yandex.searchplugin.utils.StyledAlertDialogBuilder;
import ru.yandex.speechkit.OnlineModel;
import ru.yandex.speechkit.gui.RecognizerActivity;

import yads.DialogClickListeners$$ExternalSyntheticLambda0;
import yads.DialogLaunchParams;
import yads.PermissionRequester$$ExternalSyntheticLambda1;

public final class SpeechKitController {
    public final AppPreferencesManagerImpl mAppPreferencesManager;
    public final DialogLauncher mDialogLauncher;
    /**
     * get() is called at the start of every startSearch call, and its value must be a
     * RecognitionAvailabilityProvider or the cast fails.
     */
    public final Lazy mRecognitionAvailability;
    public final SpeechKitInitializer mSpeechKitInitializer;
    /**
     * When present, its value must be a NeonVoiceSearchControllerImpl, and it takes over plain
     * voice search from startVoiceSearch.
     */
    public final Optional mNeonVoiceSearchController;

    public SpeechKitController(AppPreferencesManagerImpl appPreferencesManager, DialogLauncher dialogLauncher, Lazy recognitionAvailability, SpeechKitInitializerImpl speechKitInitializer, Optional neonVoiceSearchController) {
        this.mAppPreferencesManager = appPreferencesManager;
        this.mDialogLauncher = dialogLauncher;
        this.mRecognitionAvailability = recognitionAvailability;
        this.mSpeechKitInitializer = speechKitInitializer;
        this.mNeonVoiceSearchController = neonVoiceSearchController;
    }

    /**
     * forceRecognizer and fromHeadset only choose the dialog open mode, and fromHeadset wins when
     * both are true; skipDialog forces the plain voice-search path even when the dialog is
     * enabled.
     */
    public final void startSearch(Activity activity, String launchSource, boolean forceRecognizer, boolean fromHeadset, boolean skipDialog) {
        // Without recognition, a long toast is shown and nothing is launched.
        if (!((RecognitionAvailabilityProvider) this.mRecognitionAvailability.get()).isRecognitionAvailable()) {
            new PushException("Tried to start search while speechkit wasn't ready");
            Toast.makeText(activity, R.string.voice_search_error_speechkit_not_initialized, 1).show();
            return;
        }
        boolean voiceSearchOnly = skipDialog;
        if (skipDialog) {
            Config.isSearchApp();
        }
        // Example: with the dialog enabled and skipDialog false, control goes on to the dialog
        // launch; a disabled dialog or skipDialog true ends the method in this branch.
        if (!this.mAppPreferencesManager.isDialogEnabled() || voiceSearchOnly) {
            Optional optional = this.mNeonVoiceSearchController;
            if (optional.isPresent()) {
                ((NeonVoiceSearchControllerImpl) optional.get()).openVoiceSearch(11);
                return;
            } else {
                // Passes null as the runnable, so the permission dialogs opened from here get no
                // callback of the caller's.
                startVoiceSearch(activity, 1001, null);
                return;
            }
        }
        // Example: fromHeadset and forceRecognizer both true gives FROM_HEADSET; both false gives
        // DEFAULT.
        DialogOpenMode dialogOpenMode = fromHeadset ? DialogOpenMode.FROM_HEADSET : forceRecognizer ? DialogOpenMode.FORCE_RECOGNIZER : DialogOpenMode.DEFAULT;
        // Only the exact strings EXTERNAL and ASSIST map to a source; any other value, including
        // null, leaves it null, and Objects.equals keeps a null launchSource from throwing.
        String source = Objects.equals(launchSource, "EXTERNAL") ? "superapp_external" : Objects.equals(launchSource, "ASSIST") ? "superapp_assist" : null;
        DialogLaunchParams dialogLaunchParams = new DialogLaunchParams();
        dialogLaunchParams.openMode = dialogOpenMode;
        dialogLaunchParams.source = source;
        Intent intent = new Intent(activity, BroAliceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.setAction("com.yandex.alicenger.Alice.OPEN");
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // replaceExtras drops any extras already on the intent, so the image-search extra has to
        // be added after this line.
        intent.replaceExtras(dialogLaunchParams.toBundle());
        intent.putExtra("EXTRA_STARTED_FOR_IMAGE_SEARCH", false);
        // The dialog activity is launched only if the patched intent verifies; otherwise the
        // method ends with no feedback.
        if (Device.patchIntentAndVerify(intent)) {
            AliceLauncherImpl.launchAlice(activity, intent);
        }
    }

    /**
     * requestCode serves both the recognizer's activity result and the permission request, so the
     * caller gets the same code back in either callback.
     */
    public final void startVoiceSearch(Activity activity, int requestCode, Runnable runnable) {
        String[] permissions = PermissionHelper.MICROPHONE;
        // The permission state is reduced to its enum ordinal; ordinals 0 to 3 are handled below,
        // and any other value does nothing.
        int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(ChronoPeriodApp.getPermissionsState(activity, permissions));
        if (ordinal == 0) {
            // SpeechKit is initialized right before the recognizer starts, and only on this path.
            this.mSpeechKitInitializer.initialize();
            Intent intent = new Intent(activity, RecognizerActivity.class);
            Yatagan$YazekaAppMainApplicationComponent applicationComponent = (Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent();
            // The recognition language comes from the application component's preferences manager,
            // not from mAppPreferencesManager.
            intent.putExtra("ru.yandex.speechkit.gui.language", SpeechKitLanguageHelper.getRecognitionLanguageCode(applicationComponent.getAppPreferencesManager(), applicationComponent.cacheStartupManager()));
            intent.putExtra("ru.yandex.speechkit.gui.model", OnlineModel.QUERIES.getName());
            intent.putExtra("ru.yandex.speechkit.gui.show_partial_results", true);
            intent.putExtra("ru.yandex.speechkit.gui.show_hypotheses", false);
            intent.putExtra("ru.yandex.speechkit.gui.night_theme", false);
            intent.putExtra("ru.yandex.speechkit.gui.enable_punctuation", false);
            Device.logIntent(intent);
            activity.startActivityForResult(intent, requestCode);
        } else if (ordinal == 1 || ordinal == 2) {
            // If the permissions turn out to be held already, the method returns without starting
            // the recognizer.
            if (BundleCompatApp.hasAllPermissions(activity.getApplicationContext(), permissions)) {
                return;
            }
            // Only the first permission in the array decides whether the rationale dialog is
            // shown.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
                // Built from the activity, the permissions and the same request code, and run by
                // the OK button's listener.
                PermissionRequester$$ExternalSyntheticLambda1 requestPermissionsAction = new PermissionRequester$$ExternalSyntheticLambda1(activity, permissions, requestCode, 26);
                StyledAlertDialogBuilder styledAlertDialogBuilder = new StyledAlertDialogBuilder(activity);
                styledAlertDialogBuilder.setMessage(R.string.microphone_pressed_permission_rationale);
                DialogClickListeners$$ExternalSyntheticLambda0 okClickListener = new DialogClickListeners$$ExternalSyntheticLambda0(requestPermissionsAction, 23);
                AlertDialog.Builder alertDialogBuilder = styledAlertDialogBuilder.alertDialogBuilder;
                alertDialogBuilder.setPositiveButton(R.string.dialog_ok, okClickListener);
                // Both the Cancel button and cancelling the dialog are given the caller's
                // runnable.
                alertDialogBuilder.setNegativeButton(R.string.dialog_cancel, new PermissionDialogClickListener(runnable, 0));
                alertDialogBuilder.setOnCancelListener(new DialogCancelListener(runnable, 17));
                ShowableDialog prefsProvider = styledAlertDialogBuilder.create();
                AlertDialog alertDialog = (AlertDialog) prefsProvider.dialog;
                // A touch outside cancels the dialog, which runs the cancel listener set above.
                alertDialog.setCanceledOnTouchOutside(true);
                prefsProvider.show();
                return;
            }
            // Once the system request is issued, the tracker records these permissions as having a
            // dialog on screen.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
            ((Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent()).cacheSystemPermissionTracker().setPermissionsRequestedState(permissions, PermissionRequestState.DIALOG_ON_SCREEN);
        } else if (ordinal != 3) {
        } else {
            // The runnable goes to a dismiss listener, which Android calls however the dialog
            // closes, including through either button.
            AssertionDialogDismissListener dismissListener = new AssertionDialogDismissListener(runnable, 12);
            PermissionDialogClickListener cancelListener = new PermissionDialogClickListener(runnable, 1);
            StyledAlertDialogBuilder styledAlertDialogBuilder2 = new StyledAlertDialogBuilder(activity);
            styledAlertDialogBuilder2.setMessage(R.string.user_disabled_microphone_permission);
            // The settings button listener is given the activity and the same cancel listener used
            // by the Cancel button.
            DialogClickListener openSettingsListener = new DialogClickListener(7, activity, cancelListener);
            AlertDialog.Builder alertDialogBuilder2 = styledAlertDialogBuilder2.alertDialogBuilder;
            alertDialogBuilder2.setPositiveButton(R.string.open_settings, openSettingsListener);
            alertDialogBuilder2.setNegativeButton(R.string.dialog_cancel, cancelListener);
            alertDialogBuilder2.setOnDismissListener(dismissListener);
            styledAlertDialogBuilder2.show();
        }
    }
}
