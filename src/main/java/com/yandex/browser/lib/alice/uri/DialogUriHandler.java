/*
 * Turns "dialog" scheme URIs into a launch of the dialog screen through DialogLauncher. handleUri
 * declines every URI when the handler is disabled. Otherwise it builds launch parameters from the
 * URI, reads optional query flags and resolves a cloud mode by name. It then passes everything to
 * startIntent and reports the URI as handled in another activity.
 */
package com.yandex.browser.lib.alice.uri;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.android.utils.UriUtils;
import com.yandex.browser.config.FeatureHelpersKt;
import com.yandex.browser.lib.alice.DialogLauncher;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import java.util.Locale;

import ru.yandex.searchplugin.dialog.DialogOpenMode;

import yads.DialogLaunchParams;

public final class DialogUriHandler extends ContextfulUriHandler {
    public static final String[] SCHEMES = {"dialog"};
    public final boolean mIsEnabled;
    public final DialogLauncher mDialogLauncher;

    public DialogUriHandler(Context context, DialogLauncher dialogLauncher, boolean isEnabled) {
        super(context);
        mDialogLauncher = dialogLauncher;
        mIsEnabled = isEnabled;
    }

    @Override
    public final String[] getSchemes() {
        return SCHEMES;
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        // With the constructor flag false, the URI is left for other handlers to take.
        if (!mIsEnabled) {
            return UriHandlerResult.NOT_HANDLED;
        }
        DialogLaunchParams fromUri = DialogLaunchParams.fromUri(uri);
        int cloudMode = 0;
        // A true "dialog_no_recognition" overrides whatever open mode fromUri parsed; false or
        // absent keeps it.
        if (uri.getBooleanQueryParameter("dialog_no_recognition", false)) {
            fromUri.openMode = DialogOpenMode.NO_GREETING_NO_INPUT;
        }
        // Boolean.parseBoolean gives false for null or any text other than "true" in any case, so
        // a missing parameter means no image search.
        boolean parseBoolean = Boolean.parseBoolean(UriUtils.getQueryParameterSafe(uri, "image_search"));
        Context context = mContext;
        // Android's getBooleanQueryParameter reads "false" or "0" as false, any other value as
        // true, and an absent key as the default false.
        boolean fullAlice = uri.getBooleanQueryParameter("full_alice", false);
        String cloudModeParameter = uri.getQueryParameter("cloud_mode");
        // Match the requested cloud mode by name, ignoring case
        for (int mode : ZoomStateImpl$$ExternalSyntheticOutline0.values(2)) {
            String modeName = FeatureHelpersKt.modeName(mode);
            Locale locale = Locale.ROOT;
            // Both sides are lowercased in Locale.ROOT so the match does not depend on the device
            // locale. A null parameter compares against null, never matches, and leaves cloudMode
            // at 0.
            if (modeName.toLowerCase(locale).equals(
                    cloudModeParameter != null ? cloudModeParameter.toLowerCase(locale) : null)) {
                cloudMode = mode;
                break;
            }
        }
        // Unknown or missing mode falls back to the first one
        int resolvedCloudMode = cloudMode == 0 ? 1 : cloudMode;
        String initialText = uri.getQueryParameter("initial_text");
        String language = uri.getQueryParameter("language");
        // initialText and language are forwarded as they are, null when absent.
        mDialogLauncher.startIntent(context, fromUri, parseBoolean, fullAlice,
                                    resolvedCloudMode,
                                    initialText,
                                    language);
        return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
    }
}
