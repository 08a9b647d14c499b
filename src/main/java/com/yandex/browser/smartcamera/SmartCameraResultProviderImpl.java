/*
 * Handles the result of an image search started for the smart camera and passes it back to Alice.
 * onActivityResult accepts only request code 1037 with RESULT_OK (-1) and a non-null
 * ImageSearchResult extra. onImageSearchResult then calls activate with RETURN_FROM_IMAGE_SEARCH,
 * calls setAliceStateDispatcher(false), and reopens Alice either through a stored return intent or
 * in resuming-session mode.
 */
package com.yandex.browser.smartcamera;

import android.content.Intent;

import com.yandex.auth.browser.LibBroPassportOpenUrlHandler;
import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.lifecycle.ActivityResult;
import com.yandex.browser.lib.alice.AliceIntentProvider;
import com.yandex.browser.speech.alice.AssistantLauncher;
import com.yandex.browser.speech.alice.activation.AliceActivationController;
import com.yandex.browser.startup.CallbackHolder;
import com.yandex.imagesearch.ImageSearchResult;

import ru.yandex.searchplugin.dialog.DialogOpenMode;

public final class SmartCameraResultProviderImpl implements ActivityResult {
    public final AliceActivationController aliceActivationController;
    public final CallbackHolder smartCameraNavigateBack;
    public final LibBroPassportOpenUrlHandler passportOpenUrlHandler;

    public SmartCameraResultProviderImpl(AliceActivationController aliceActivationController, CallbackHolder callbackHolder, LibBroPassportOpenUrlHandler libBroPassportOpenUrlHandler) {
        this.aliceActivationController = aliceActivationController;
        this.smartCameraNavigateBack = callbackHolder;
        this.passportOpenUrlHandler = libBroPassportOpenUrlHandler;
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityResult
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ImageSearchResult imageSearchResult = null;
        // Any other request code, a cancelled result or a missing extra is ignored without any
        // callback.
        if (requestCode == 1037 && resultCode == -1) {
            if (intent != null) {
                imageSearchResult = (ImageSearchResult) intent.getParcelableExtra("intent.params.result");
            }
            if (imageSearchResult != null) {
                onImageSearchResult(imageSearchResult);
            }
        }
    }

    public final void onImageSearchResult(ImageSearchResult result) {
        ((Activator) this.smartCameraNavigateBack.callback).activate(ActivationEntry.RETURN_FROM_IMAGE_SEARCH, null);
        AliceActivationController aliceActivationController = this.aliceActivationController;
        aliceActivationController.setAliceStateDispatcher(false);
        AssistantLauncher launcher = (AssistantLauncher) aliceActivationController.mAssistantLauncherLazy.get();
        AliceIntentProvider mIntentProvider = launcher.mIntentProvider;
        // Take the pending return intent so it is used only once.
        Intent aliceReturnIntent = mIntentProvider.mAliceReturnIntent;
        mIntentProvider.mAliceReturnIntent = null;
        // The resume-on-close flag is cleared together with the intent, whichever path follows.
        mIntentProvider.mShouldResumeOnCloseButtonPressed = false;
        if (aliceReturnIntent != null) {
            aliceReturnIntent.putExtra("EXTRA_STARTED_FOR_FULL_ALICE", true);
        }
        // Without a stored intent, the result goes into a new Alice dialog; with one, the result
        // is attached as an extra and that same intent is started for a result.
        if (aliceReturnIntent == null) {
            launcher.openAliceWithMode(DialogOpenMode.RESUMING_SESSION, "superapp_return_from_smart_camera", result);
            return;
        }
        aliceReturnIntent.putExtra("Alice.IMAGE_SEARCH_RESULT", result);
        launcher.mAliceLauncher.startForResult(aliceReturnIntent);
    }
}
