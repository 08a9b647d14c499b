/*
 * Gathers small, unrelated implementations of several app interfaces in one class. It maps player
 * event types to short strings, turns strings into Uris, and builds the settings intent for the
 * notification bar. It also forwards notification-settings changes to the shared logs provider,
 * supplies the welcome splash layout, and picks the widget's voice-search icon and labels. The
 * methods share no state; each works only from its arguments and app resources.
 */
package ru.yandex.video.ab.interactor.strategy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.yandex.browser.webview.BroWebViewJsApiAccessibility;
import com.yandex.suggest.UrlConverter;
import com.yandex.yazeka.R;

import flex.command.Command;
import flex.utils.android.DimensionKt;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.splash.BaseSplashActivity;
import ru.yandex.searchplugin.modernsettings.SettingsActivity;
import ru.yandex.searchplugin.morda.standalone.welcome.splash.WelcomeLayoutProvider;
import ru.yandex.searchplugin.notifications.utils.NotificationLifecycleLoggerProvider$NotificationLifecycleLogger;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.widgets.VoiceIconSwitcher;
import ru.yandex.video.player.impl.tracking.event.EventType;

import yads.bl0$$ExternalSyntheticLambda0;

public final class MostRecent implements WelcomeLayoutProvider, UrlConverter, NotificationLifecycleLoggerProvider$NotificationLifecycleLogger, UiConfig, BroWebViewJsApiAccessibility, VoiceIconSwitcher, Callback {
    /**
     * Returns a lowercase name for ERROR, EVENT and FATAL_ERROR. Any other type reaches the
     * default branch, which calls bl0$$ExternalSyntheticLambda0.m() and then returns null.
     */
    public static String getEventType(EventType eventType) {
        switch (eventType) {
            case ERROR:
                return "error";
            case EVENT:
                return "event";
            case FATAL_ERROR:
                return "fatal";
            default:
                bl0$$ExternalSyntheticLambda0.m();
                return null;
        }
    }

    @Override // com.yandex.suggest.UrlConverter
    public Uri convertToUri(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String scheme = uri.getScheme();
                if ("chrome".equals(scheme) || "browser".equals(scheme) || "yandex".equals(scheme) || "ftp".equals(scheme)) {
                    return Uri.parse(url);
                }
            }
        }
        if (DimensionKt.isEmpty(url) || !DimensionKt.isUrl(url.trim())) {
            return null;
        }
        return Uri.parse(url);
    }

    @Override // ru.yandex.searchlib.UiConfig
    public Intent createBarPrefsIntent(LaunchActivity activity) {
        // Opens settings at the notification-bar key. setFlags replaces any flags the intent
        // already had.
        return SettingsActivity.getSettingsIntent(activity, R.string.settings_key_notification_bar).setFlags(268435456);
    }

    @Override // ru.yandex.searchlib.UiConfig
    public Intent createSplashPrefsIntent(BaseSplashActivity baseSplashActivity) {
        // There is no splash settings intent, which matches showPrefsButtonOnSplashScreen
        // returning false.
        return null;
    }

    @Override // ru.yandex.searchplugin.notifications.utils.NotificationLifecycleLoggerProvider$NotificationLifecycleLogger
    public void logNotificationSettingsChangedEvent(String name, String value, boolean enabled) {
        Command.getLogsProvider().logNotificationSettingsChangedEvent(name, value, enabled);
    }

    /**
     * Both callback methods ignore the call's outcome.
     */
    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
    }

    @Override // ru.yandex.searchplugin.morda.standalone.welcome.splash.WelcomeLayoutProvider
    public int provide() {
        return R.layout.welcome_splash_yazeka;
    }

    @Override // com.yandex.browser.webview.BroWebViewJsApiAccessibility
    public boolean shouldAttachJsApi() {
        return false;
    }

    @Override // ru.yandex.searchlib.UiConfig
    public boolean showPrefsButtonOnBar() {
        return true;
    }

    @Override // ru.yandex.searchlib.UiConfig
    public boolean showPrefsButtonOnSplashScreen() {
        return false;
    }

    @Override // ru.yandex.searchplugin.widgets.VoiceIconSwitcher
    public void switchVoiceIcon(RemoteViews remoteViews, AppPreferencesManagerImpl appPreferencesManagerImpl, Context context) {
        if (appPreferencesManagerImpl.isDialogEnabled()) {
            remoteViews.setImageViewResource(R.id.widget_voice_search_icon, R.mipmap.ic_alice_launcher);
            remoteViews.setTextViewText(R.id.widget_voice_search_title, context.getString(R.string.alice_label));
            return;
        }
        remoteViews.setImageViewResource(R.id.widget_voice_search_icon, R.mipmap.microphone);
        remoteViews.setContentDescription(R.id.widget_voice_search_icon, context.getString(R.string.descr_sentry_speech_button));
        remoteViews.setTextViewText(R.id.widget_voice_search_title, context.getString(R.string.voice_label));
    }
}
