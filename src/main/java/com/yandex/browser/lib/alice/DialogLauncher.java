/*
 * Builds the explicit intent that opens BroAliceActivity and hands it to AliceLauncherImpl to
 * launch. The launch parameters' bundle becomes the base extras, and the image-search, full-mode,
 * cloud-mode, initial-text and language options are added on top; the deeplink-or-suggest marker
 * is always true.
 */
package com.yandex.browser.lib.alice;

import android.content.Context;
import android.content.Intent;

import com.yandex.browser.config.FeatureHelpersKt;
import com.yandex.browser.di.LibBroAppModule$Companion$$ExternalSyntheticLambda0;
import com.yandex.browser.speech.alice.BroAliceActivity;

import ru.yandex.searchplugin.AliceLauncherImpl;

import yads.qv2;

public final class DialogLauncher {
    public final AliceLauncherImpl mAliceLauncher;

    /**
     * Only the launcher is kept; the module lambda argument is not stored.
     */
    public DialogLauncher(AliceLauncherImpl aliceLauncher, LibBroAppModule$Companion$$ExternalSyntheticLambda0 moduleLambda) {
        this.mAliceLauncher = aliceLauncher;
    }

    public final void startIntent(Context context, qv2 dialogLaunchParams, boolean forImageSearch, boolean forFullAlice, int cloudMode, String initialText, String language) {
        // replaceExtras runs before the putExtra calls, so the named extras overwrite any
        // same-named keys from the bundle. The cloud mode int is stored as the name modeName
        // returns.
        Intent putExtra = new Intent(context, BroAliceActivity.class).setFlags(65536).setAction("com.yandex.alicenger.Alice.OPEN").setFlags(65536).replaceExtras(dialogLaunchParams.toBundle()).putExtra("EXTRA_STARTED_FOR_IMAGE_SEARCH", forImageSearch).putExtra("EXTRA_STARTED_FOR_FULL_ALICE", forFullAlice).putExtra("EXTRA_STARTED_FOR_CLOUD_MODE", FeatureHelpersKt.modeName(cloudMode)).putExtra("EXTRA_STARTED_FOR_INITIAL_TEXT", initialText).putExtra("EXTRA_STARTED_FROM_DEEPLINK_OR_SUGGEST", true);
        // The language extra is added only when a language is given, so a null language leaves the
        // key absent rather than set to null.
        if (language != null) {
            putExtra.putExtra("EXTRA_STARTED_FOR_LANGUAGE", language);
        }
        // launchAlice is static, so the mAliceLauncher field is not used to start the activity.
        AliceLauncherImpl.launchAlice(context, putExtra);
    }
}
