/*
 * Renders the "squared" search-bar notification layout in a light or default colour mode. It
 * extends DeviceBan and adds steps after the superclass's content and settings-button drawing.
 * Those steps add a preferences/hide control with width-dependent text, route the left click area
 * to one informer, and tint the input and root background in light mode. It also supplies a lazily
 * built, lock-guarded map of informer renderer factories keyed by informer id.
 */
package ru.yandex.searchlib.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RemoteViews;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Map;

import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.main.BarRatesInformerViewRendererFactory$Renderer;
import ru.yandex.searchlib.informers.main.BarTrafficInformerViewRendererFactory$Renderer;
import ru.yandex.searchlib.informers.main.BarWeatherInformerViewRendererFactory$Renderer;
import ru.yandex.searchlib.informers.main.MainInformers;
import ru.yandex.searchlib.informers.main.RoundedTrafficRendererFactory;
import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;

public class SquaredNotificationRenderer extends DeviceBan {
    /**
     * Sized to the main informer id count and filled on first use by getInformerRendererFactories,
     * always under mRenderersLock.
     */
    public final ArrayMap mInformerRendererFactories =
            new ArrayMap<>(MainInformers.INFORMER_IDS.size());
    public final Object mRenderersLock = new Object();
    /**
     * Only "light" is matched explicitly; any other value, including null on Java's switch, falls
     * to default styling.
     */
    public final String mColorMode;

    public SquaredNotificationRenderer(final String colorMode) {
        mColorMode = colorMode;
    }

    @Override
    public final void applySettingsButton(final Context context, final RemoteViews rv, final UiConfig uiConfig, PendingIntent settingsButtonIntent) {
        super.applySettingsButton(context, rv, uiConfig, settingsButtonIntent);

        // The click intent and text are set even when the container is hidden.
        final boolean preferencesButtonsVisible = uiConfig.showPrefsButtonOnBar();

        rv.setViewVisibility(R.id.prefs_container, preferencesButtonsVisible ? View.VISIBLE : View.GONE);
        rv.setOnClickPendingIntent(R.id.prefs_container, settingsButtonIntent);
        // Text can be empty on narrow or Xiaomi devices, leaving only the cross icon.
        rv.setTextViewText(R.id.prefs_text, getPrefsText(context));

        switch (mColorMode) {
            case "light":
                rv.setTextColor(R.id.prefs_text,
                        ContextCompat.getColor(context, R.color.searchlib_bar_text_settings_light));
                rv.setImageViewResource(R.id.prefs_button, R.drawable.searchlib_bar_prefs_cross_light);
                break;
            default:
                rv.setTextColor(R.id.prefs_text,
                        ContextCompat.getColor(context, R.color.searchlib_bar_text));
                rv.setImageViewResource(R.id.prefs_button, R.drawable.searchlib_bar_prefs_cross);
                break;
        }
    }

    @Override
    public void applyVoiceIntent(final RemoteViews rv, final PendingIntent voiceIntent) {
        rv.setOnClickPendingIntent(R.id.yandex_bar_voice_btn, voiceIntent);
        rv.setOnClickPendingIntent(R.id.yandex_bar_voice_container, voiceIntent);
    }

    @Override
    public final void drawContent(final Context context, final AccountUserInfo voiceEngine, final RemoteViews rv,
                            final TrendSettings trendSettings, final Map informersData, final UiConfig uiConfig, final InformersSettings informersSettings,
                            final ArrayList renderedInformers, final PendingIntent contentIntent,
                            final PendingIntent queryIntent, final PendingIntent searchButtonIntent,
                            final PendingIntent voiceButtonIntent,
                            final PendingIntent imageSearchButtonIntent,
                            final NotificationConfig notificationConfig, final WidgetDeepLinkBuilder deepLinkBuilder,
                            final boolean askForTurnOff) {
        // The final argument is fixed to true here rather than forwarding askForTurnOff.
        super.drawContent(context, voiceEngine, rv, trendSettings, informersData, uiConfig, informersSettings, renderedInformers,
                contentIntent, queryIntent, searchButtonIntent, voiceButtonIntent, imageSearchButtonIntent,
                notificationConfig, deepLinkBuilder, true);

        Object trafficRenderer = null;
        Object weatherRenderer = null;
        Object ratesRenderer = null;

        // If several renderers share a type, the last one in the list is kept.
        for (Object informer : renderedInformers) {
            final InformerViewRenderer i = (InformerViewRenderer) informer;
            if (i instanceof BarTrafficInformerViewRendererFactory$Renderer) {
                trafficRenderer = i;
            } else if (i instanceof BarWeatherInformerViewRendererFactory$Renderer) {
                weatherRenderer = i;
            } else if (i instanceof BarRatesInformerViewRendererFactory$Renderer) {
                ratesRenderer = i;
            }
        }

        // Priority for the left click area: traffic, then weather, then rates. Rates installs its
        // own click handler on the views rather than returning an intent.
        if (trafficRenderer != null) {
            rv.setOnClickPendingIntent(R.id.left_click_area,
                    ((BarTrafficInformerViewRendererFactory$Renderer) trafficRenderer).getPendingIntent(context));
        } else if (weatherRenderer != null) {
            rv.setOnClickPendingIntent(R.id.left_click_area,
                    ((BarWeatherInformerViewRendererFactory$Renderer) weatherRenderer).getPendingIntent(context));
        } else if (ratesRenderer != null) {
            ((BarRatesInformerViewRendererFactory$Renderer) ratesRenderer).setupUsdClickOnCustomId(context, rv);
        }

        // Only light mode restyles here; other modes keep the layout's own backgrounds.
        switch (mColorMode) {
            case "light":
                rv.setInt(R.id.search_line_input,
                        "setBackgroundResource",
                        R.drawable.searchlib_yandex_bar_input_light);
                rv.setInt(R.id.yandex_bar_root_view,
                        "setBackgroundColor",
                        context.getResources().getColor(R.color.searchlib_bar_background_white));
                break;
        }
    }

    @Override
    public final ArrayMap getInformerRendererFactories() {
        // Double use of the lock makes the fill happen once even under concurrent callers. The
        // returned map is the shared instance, not a copy. Each id gets a
        // RoundedTrafficRendererFactory with the colour mode and a distinct int argument.
        synchronized (mRenderersLock) {
            if (mInformerRendererFactories.isEmpty()) {
                mInformerRendererFactories.put(
                        "weather",
                        new RoundedTrafficRendererFactory(mColorMode, 3)
                );
                mInformerRendererFactories.put(
                        "traffic",
                        new RoundedTrafficRendererFactory(mColorMode, 2)
                );
                mInformerRendererFactories.put(
                        "currency",
                        new RoundedTrafficRendererFactory(mColorMode, 1)
                );
            }
            return mInformerRendererFactories;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.searchlib_yandex_bar;
    }

    /**
     * Returns "" when the screen is too narrow for any text or on Xiaomi devices. Otherwise it
     * returns the short text below the long threshold or when the long-text resource flag is off,
     * and the long text in all other cases. Widths are in dp, with thresholds raised by 60 dp from
     * API 31. Example: 1080 px at density 2.75 is about 392.7 dp. Below API 31 (limits 360/380)
     * that gives the long text if the flag allows, while on API 31+ (limits 420/440) it is under
     * 420, so "".
     */
    public String getPrefsText(Context context) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Resources resources = context.getResources();

        final boolean isLegacyResources = Build.VERSION.SDK_INT < 31;
        int shortTextMaxWidth = isLegacyResources ? 360 : 420;
        int longTextMaxWidth = isLegacyResources ? 380 : 440;

        final double dpWidth = metrics.widthPixels / metrics.density;

        if (dpWidth < shortTextMaxWidth || Uris.isXiaomiDevice()) {
            return "";
        }

        if (dpWidth < longTextMaxWidth || !resources.getBoolean(R.bool.searchlib_show_long_text)) {
            return resources.getString(R.string.searchlib_hide_bar_text_short);
        } else {
            return resources.getString(R.string.searchlib_hide_bar_text_long);
        }
    }
}
