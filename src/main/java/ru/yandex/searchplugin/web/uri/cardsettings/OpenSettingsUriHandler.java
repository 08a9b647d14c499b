/*
 * Opens a settings screen chosen by the screen query parameter of an opensettings URI, using the
 * context held by ContextfulUriHandler. Without that parameter the root settings intent is
 * started. Recognised values start a specific activity or go through SettingsOpenHelper and return
 * HANDLED_IN_FOREIGN_ACTIVITY. quasar, an empty value and unknown values return plain HANDLED.
 * Some branches depend on other inputs: quasar on the optional provider, push on the topic
 * parameter, sync-reminders on the isBrowser flag, and about on the navigation object's context.
 */
package ru.yandex.searchplugin.web.uri.cardsettings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;


import com.yandex.android.utils.UriUtils;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.iot.CustomQuasarOpenHandlerImpl;
import com.yandex.browser.preferences.SettingsOpenHelper;
import com.yandex.browser.preferences.activities.RegionSettingsActivity;
import com.yandex.browser.preferences.fragments.VoiceAssistantsFragments;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import javax.inject.Provider;

import ru.yandex.mt.file_repository.FileRepositoryImpl$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.AboutActivity;
import ru.yandex.searchplugin.datasync.SyncSettingsActivity;
import ru.yandex.searchplugin.modernsettings.SettingsActivity;
import ru.yandex.searchplugin.settings.PushSubscriptionSettingsActivity;
import ru.yandex.searchplugin.settings.bridge.SearchAppSettingsNavigationImpl;
import ru.yandex.searchplugin.utils.Device;

public final class OpenSettingsUriHandler extends ContextfulUriHandler {

    /**
     * Its value is cast to a Provider and may be null, in which case the quasar screen opens
     * nothing.
     */
    @NonNull
    public final Optional mCustomQuasarOpenHandler;

    /**
     * Read only for its context, which becomes the component context of the about intent.
     */
    @NonNull
    public final SearchAppSettingsNavigationImpl mSearchAppSettingsNavigation;

    public OpenSettingsUriHandler(@NonNull final Context context,
                               @NonNull final Optional customQuasarOpenHandler,
                               @NonNull final FileRepositoryImpl$$ExternalSyntheticLambda0 dependency1,
                               @NonNull final FileRepositoryImpl$$ExternalSyntheticLambda0 dependency2,
                               @NonNull final FileRepositoryImpl$$ExternalSyntheticLambda0 dependency3,
                               @NonNull final FileRepositoryImpl$$ExternalSyntheticLambda0 dependency4,
                               @NonNull final SearchAppSettingsNavigationImpl searchAppSettingsNavigation) {
        super(context);
        mCustomQuasarOpenHandler = customQuasarOpenHandler;
        mSearchAppSettingsNavigation = searchAppSettingsNavigation;
    }

    @Override
    public final String[] getSchemes() {
        return new String[]{"opensettings"};
    }

    @Override
    public final UriHandlerResult handleUri(final Uri uri, final Bundle extras) {
        final boolean hasScreenParam;
        // Checking opacity first avoids getQueryParameterNames on opaque URIs such as
        // opensettings:x, for which android.net.Uri throws UnsupportedOperationException.
        if (uri.isOpaque()) {
            uri.toString();
            // Opaque URIs have no query parameters
            hasScreenParam = false;
        } else {
            hasScreenParam = uri.getQueryParameterNames().contains("screen");
        }
        // Without a screen parameter, the intent from getSettingsIntent with 0 is started.
        if (!hasScreenParam) {
            final Intent intent = SettingsActivity.getSettingsIntent(mContext, 0);
            Device.safeStartActivity(mContext, intent, true);
            return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
        }
        final String what = UriUtils.getQueryParameterSafe(uri, "screen");
        // An empty value, as in the screen= example, skips the switch and returns HANDLED without
        // starting anything.
        if (!TextUtils.isEmpty(what)) {
            switch (what) {
                case "quasar":
                    if (extras != null) {
                        extras.getInt("EXTRA_URI_HANDLER_FROM", -1);
                    }
                    // The Optional's value is read directly; when it is absent nothing opens, and
                    // the break leads to HANDLED rather than HANDLED_IN_FOREIGN_ACTIVITY.
                    final Provider<?> customQuasarOpenHandlerProvider = (Provider<?>) mCustomQuasarOpenHandler.value;
                    if (customQuasarOpenHandlerProvider != null) {
                        ((CustomQuasarOpenHandlerImpl) customQuasarOpenHandlerProvider.get()).openQuasar(null);
                    }
                    break;
                // feed starts SyncSettingsActivity directly instead of going through
                // getSettingsIntent.
                case "feed": {
                    Device.safeStartActivity(mContext, new Intent(mContext, SyncSettingsActivity.class), true);
                    return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
                }
                // The alice, voice-search and history cases differ only in the string resource
                // given to getSettingsIntent. Each sets EXTRA_PREFERENCE_PERFORM_CLICK to false.
                case "alice": {
                    final Intent intent = SettingsActivity.getSettingsIntent(mContext,
                            R.string.settings_alice_group);
                    intent.putExtra("EXTRA_PREFERENCE_PERFORM_CLICK", false);
                    Device.safeStartActivity(mContext, intent, true);
                    return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
                }
                case "voice-search": {
                    final Intent intent = SettingsActivity.getSettingsIntent(mContext,
                            R.string.settings_voice_search_group);
                    intent.putExtra("EXTRA_PREFERENCE_PERFORM_CLICK", false);
                    Device.safeStartActivity(mContext, intent, true);
                    return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
                }
                case "history": {
                    final Intent intent = SettingsActivity.getSettingsIntent(mContext,
                            R.string.settings_key_save_search_history);
                    intent.putExtra("EXTRA_PREFERENCE_PERFORM_CLICK", false);
                    Device.safeStartActivity(mContext, intent, true);
                    return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
                }
                // theme and sync delegate to SettingsOpenHelper; theme passes "deeplink" as a
                // source string, while sync passes only the context.
                case "theme":
                    SettingsOpenHelper.openDarkThemeSettings(mContext, "deeplink");
                    return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
                case "city": {
                    final Intent intent = new Intent(mContext, RegionSettingsActivity.class);
                    Device.safeStartActivity(mContext, intent, true);
                    return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
                }
                case "sync": {
                    SettingsOpenHelper.openSynchronizationSettings(mContext);
                    return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
                }
                case "push": {
                    final String pushSubscriptionTopic = UriUtils.getQueryParameterSafe(uri, "topic");
                    final Intent intent = new Intent(mContext, PushSubscriptionSettingsActivity.class);
                    // The topic extra is added only when it is non-empty, so screen=push&topic=
                    // opens the activity with no topic extra.
                    if (!TextUtils.isEmpty(pushSubscriptionTopic)) {
                        intent.putExtra("topic", pushSubscriptionTopic);
                    }
                    Device.safeStartActivity(mContext, intent, true);
                    return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
                }
                case "sync-reminders": {
                    // The isBrowser flag chooses between opening the voice assistants fragment
                    // class by name and the other openSettings overload with 13; both paths return
                    // the same result.
                    if (SuperAppFeatureHelperKt.isBrowser) {
                        SettingsOpenHelper.openSettings(0, 0, mContext, "deeplink",
                                VoiceAssistantsFragments.obtainVoiceAssistantsFragmentClass().getName());
                        return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
                    }
                    SettingsOpenHelper.openSettings(mContext, "deeplink", null, 13, 0, false, null);
                    return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
                }
                case "about":
                    // The intent's component is built from the navigation object's context, while
                    // the activity is started through mContext.
                    Device.safeStartActivity(mContext,
                            new Intent(mSearchAppSettingsNavigation.context, AboutActivity.class), true);
                    return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
                // Unrecognised names, such as screen=unknown, are reported as HANDLED even though
                // nothing is started.
                default:
                    return UriHandlerResult.HANDLED;
            }
        }
        // Reached by an empty screen value and by the quasar case after its break.
        return UriHandlerResult.HANDLED;
    }

}
