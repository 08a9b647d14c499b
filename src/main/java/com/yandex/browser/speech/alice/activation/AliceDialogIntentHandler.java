/*
 * Turns incoming assistant intents into launches of BroAliceActivity. tryHandleIntent first
 * filters them with isAliceIntentScheme. If no tab is active and the Activator is idle, it
 * registers AliceActivationController's sentry observer. Shortcut intents, and intents whose
 * Storage has no data URI, go through AssistantLauncher.launch with fixed sources. Otherwise the
 * launch parameters are read from the URI and the activity is started directly through
 * AliceLauncher.
 */
package com.yandex.browser.speech.alice.activation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.room.RoomDatabaseAppKt;

import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.speech.alice.AssistantLauncher;
import com.yandex.browser.speech.alice.BroAliceActivity;
import com.yandex.browser.speech.alice.VoiceStateObserverAdapter;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.utils.DaggerKt;

import yads.DialogLaunchParams;

public final class AliceDialogIntentHandler {
    public final AssistantLauncher mAssistantLauncher;
    public final ActiveTabHolder mActiveTab;
    public final AliceActivationController mActivationController;

    public AliceDialogIntentHandler(AssistantLauncher assistantLauncher, ActiveTabHolder activeTabHolder, AliceActivationController aliceActivationController) {
        mAssistantLauncher = assistantLauncher;
        mActiveTab = activeTabHolder;
        mActivationController = aliceActivationController;
    }

    /**
     * Accepts a null intent. The data URI is replaced by its unwrapped form when
     * unwrapSpecificAppScheme returns one. The intent matches when the resulting URI has the
     * dialog scheme or the intent's action is OPEN.
     */
    public static boolean isAliceIntentScheme(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        String unwrapSpecificAppScheme = data != null ? DaggerKt.unwrapSpecificAppScheme(data) : null;
        Uri parse = unwrapSpecificAppScheme == null ? null : Uri.parse(unwrapSpecificAppScheme);
        if (parse != null) {
            data = parse;
        }
        return data != null && "dialog".equals(data.getScheme()) || (intent != null && "com.yandex.alicenger.Alice.OPEN".equals(intent.getAction()));
    }

    public final void tryHandleIntent(Storage storage) {
        AliceActivationController aliceActivationController;
        // The Storage object's mPreferences field carries the Intent here; anything else there
        // throws ClassCastException.
        Intent intent = (Intent) storage.mPreferences;
        if (!isAliceIntentScheme(intent)) {
            return;
        }
        // Because && short-circuits, the controller is assigned only when no tab is active; the
        // sentry observer is created once and reused after that.
        if (mActiveTab.value == null && !(aliceActivationController = mActivationController).mActivator.isActive()) {
            if (aliceActivationController.mActivateSentryObserver == null) {
                aliceActivationController.mActivateSentryObserver = new VoiceStateObserverAdapter(aliceActivationController, 7);
            }
            aliceActivationController.mStateDispatcher.addObserver(aliceActivationController.mActivateSentryObserver);
        }
        // z is true only when getShortcutSource returns 3 for an intent already known to match
        // isAliceIntentScheme.
        boolean z = intent != null && (isAliceIntentScheme(intent) || "com.yandex.alicenger.Alice.OPEN".equals(intent.getAction())) && 3 == RoomDatabaseAppKt.getShortcutSource(intent);
        AssistantLauncher assistantLauncher = mAssistantLauncher;
        if (z) {
            assistantLauncher.launch("superapp_shortcut");
            return;
        }
        // Uses the data URI from Storage, not the intent's; when it is null, a plain launch with
        // superapp_intent follows, which opens in DEFAULT mode.
        Uri data = storage.getData();
        if (data == null) {
            assistantLauncher.launch("superapp_intent");
            return;
        }
        Activity activity = assistantLauncher.mActivity;
        // Launch parameters come from the URI; replaceExtras then drops earlier extras, so the
        // three extras below must come after it.
        DialogLaunchParams fromUri = DialogLaunchParams.fromUri(data);
        Intent intent2 = new Intent(activity, BroAliceActivity.class);
        intent2.setFlags(65536);
        intent2.setAction("com.yandex.alicenger.Alice.OPEN");
        intent2.setFlags(65536);
        intent2.replaceExtras(fromUri.toBundle());
        // full_alice defaults to false when absent, and getQueryParameter returns null when
        // language is absent.
        intent2.putExtra("EXTRA_STARTED_FOR_FULL_ALICE", data.getBooleanQueryParameter("full_alice", false));
        intent2.putExtra("EXTRA_STARTED_FOR_LANGUAGE", data.getQueryParameter("language"));
        intent2.putExtra("EXTRA_STARTED_FROM_DEEPLINK_OR_SUGGEST", true);
        // Bypasses openAliceWithMode, so the animation check and the first-launch flag update do
        // not happen on this path.
        assistantLauncher.mAliceLauncher.startForResult(intent2);
    }
}
