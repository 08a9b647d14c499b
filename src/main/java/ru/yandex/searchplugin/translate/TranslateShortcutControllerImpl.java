/*
 * Builds the shortcut resolver from the activity and shortcuts manager and shows the "add
 * translate shortcut" dialog. showShortcut first records in the resolver's preferences that the
 * shortcut was suggested and when, which feeds the attempt windows. It then logs a SHOW action and
 * starts AddAppShortcutActivity with an AppShortcutUiData. That data holds the "translate" id, a
 * JSON map of localized shortcut names, the dialog texts, an icon and a deeplink that reopens the
 * given site.
 */
package ru.yandex.searchplugin.translate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.yandex.android.websearch.util.SmallTimeExecutorModule$2;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.morda.NetworkRequest;
import com.yandex.yazeka.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.json.JSONObject;

import ru.yandex.searchplugin.shortcuts.manager.BaseAppShortcutsManagerImpl;
import ru.yandex.searchplugin.shortcuts.ui.AddAppShortcutActivity;
import ru.yandex.searchplugin.shortcuts.ui.entity.AppShortcutUiData;
import ru.yandex.searchplugin.translate.searchapp.TranslateLogsProviderImpl;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.web.uri.custom.YandexDeeplinkUriHandler;

public final class TranslateShortcutControllerImpl {
    public final Activity activity;
    /**
     * Its preferences hold the attempt counter, the ignore flag and the show times. Its url field
     * is read elsewhere as the shortcuts manager passed here.
     */
    public final NetworkRequest translateShortcutResolver;
    public final TranslateLogsProviderImpl logsProvider;
    public final SmallTimeExecutorModule$2 smallTimeExecutor;

    public TranslateShortcutControllerImpl(YandexBrowserMainActivity activity, BaseAppShortcutsManagerImpl shortcutsManager,
                                   TranslateLogsProviderImpl logsProvider, SmallTimeExecutorModule$2 smallTimeExecutor) {
        this.activity = activity;
        this.logsProvider = logsProvider;
        this.smallTimeExecutor = smallTimeExecutor;

        this.translateShortcutResolver = new NetworkRequest(activity, shortcutsManager);
    }

    public final void showShortcut(Uri uri) {
        NetworkRequest networkRequest = this.translateShortcutResolver;
        // Each value goes through its own editor and apply. Writing the current time as
        // "shortcut_last_show_time" restarts the 7-day and 30-day windows checked before the next
        // offer.
        SharedPreferences.Editor suggestedEditor = networkRequest.getPreferences().edit();
        suggestedEditor.putBoolean("shortcut_was_suggested", true);
        suggestedEditor.apply();
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor showTimeEditor = networkRequest.getPreferences().edit();
        showTimeEditor.putLong("shortcut_last_show_time", currentTimeMillis);
        showTimeEditor.apply();
        this.logsProvider.logger.logUiAction("translator_shortcut_dialog", "SHOW", "TRANSLATE");
        Context context = this.activity;
        Map<String, String> localizedNames = MapsKt.mapOf(

                new Pair<>("ru", context.getString(R.string.translate_shortcut_name_ru)),
                new Pair<>("en", context.getString(R.string.translate_shortcut_name_en)),
                new Pair<>("uk", context.getString(R.string.translate_shortcut_name_uk)),
                new Pair<>("kk", context.getString(R.string.translate_shortcut_name_kk)),
                new Pair<>("tr", context.getString(R.string.translate_shortcut_name_tr)),
                new Pair<>("uz", context.getString(R.string.translate_shortcut_name_uz)));

        // JSONObject turns the map into one object keyed by language code, such as "ru" and "en",
        // with each value being the localized name read from resources.
        String nameTranslations = new JSONObject(localizedNames).toString();

        String dialogTitle = context.getString(R.string.translate_shortcut_dialog_title);
        String dialogDescription = context.getString(R.string.translate_shortcut_dialog_description);
        // Only the scheme and encoded authority of the incoming uri are kept, so path, query and
        // fragment are dropped. searchapp_from_source is then set to "shortcut", replacing any
        // earlier value.
        Uri uri2 = TranslateUtils.setUriParam(new Uri.Builder().scheme(uri.getScheme()).authority(uri.getEncodedAuthority()).build(), "searchapp_from_source", "shortcut");

        // The shortcut target is a translate: uri with an empty authority and a url query
        // parameter holding the trimmed site uri. YandexDeeplinkUriHandler.getDeeplink wraps it
        // with the "TRANSLATE_SHORTCUT" source, and its string form goes into the dialog data.
        Device.startActivity(
                context,

                new Intent(context, AddAppShortcutActivity.class).putExtra(
                        "EXTRA_APP_SHORTCUT_UI_DATA",
                        new AppShortcutUiData("translate", nameTranslations, dialogTitle, R.drawable.translate_shortcut_icon, dialogDescription,
                                YandexDeeplinkUriHandler.getDeeplink(context, new Uri.Builder().scheme("translate").authority("").appendQueryParameter("url", uri2.toString()).build().toString(), "TRANSLATE_SHORTCUT").toString())));
    }
}
