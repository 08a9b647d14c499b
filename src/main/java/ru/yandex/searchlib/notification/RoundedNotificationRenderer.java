/*
 * Renders the notification bar in one of two looks, chosen by the constructor. The colour mode
 * constructor sets kind 0, a rounded bar with a dark or light layout. The no-argument constructor
 * sets kind 1, a yellow bordered bar. Every overridden hook switches on mKind and either draws
 * that look's extras or defers to DeviceBan. In kind 0 mStyle holds the colour mode string and the
 * informer factory map is filled at once. In kind 1 mStyle is a bare lock object and the map is
 * filled lazily on the first request.
 */
package ru.yandex.searchlib.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RemoteViews;

import androidx.collection.ArrayMap;

import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Map;

import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.main.BarRatesInformerViewRenderer;
import ru.yandex.searchlib.informers.main.BarTrafficInformerViewRenderer;
import ru.yandex.searchlib.informers.main.BarWeatherInformerViewRenderer;
import ru.yandex.searchlib.informers.main.GreyBarRatesRendererFactory;
import ru.yandex.searchlib.informers.main.MainInformers;
import ru.yandex.searchlib.informers.main.RoundedTrafficRendererFactory;
import ru.yandex.searchlib.informers.trend.TrendWithHintViewRenderer;
import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchlib.widget.ext.preferences.WidgetPreviewInformersSampleTrendData;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;

public final class RoundedNotificationRenderer extends DeviceBan {

    private static final String SIMPLE_DARK = "dark";

    /**
     * Read as a String only on kind 0 paths. In kind 1 it serves only as the monitor that guards
     * the lazy map fill.
     */
    public final Object mStyle;
    public final ArrayMap mViewRendererFactoryMap;
    // 0: rounded bar with a color mode, 1: yellow bordered bar
    private final int mKind;

    public RoundedNotificationRenderer(final String colorMode) {
        mKind = 0;
        // Sized to the informer id count. The constructor then puts three entries under the keys
        // weather, traffic and currency.
        mViewRendererFactoryMap = new ArrayMap<>(MainInformers.INFORMER_IDS.size());
        mStyle = colorMode;
        // The weather and currency factories get the colour mode through their mColorMode field,
        // while the traffic factory takes it through its constructor.
        RoundedTrafficRendererFactory weatherFactory = new RoundedTrafficRendererFactory(5);
        weatherFactory.mColorMode = colorMode;
        mViewRendererFactoryMap.put("weather", weatherFactory);
        mViewRendererFactoryMap.put("traffic", new RoundedTrafficRendererFactory(colorMode, 0));
        RoundedTrafficRendererFactory currencyFactory = new RoundedTrafficRendererFactory(4);
        currencyFactory.mColorMode = colorMode;
        mViewRendererFactoryMap.put("currency", currencyFactory);
    }

    public RoundedNotificationRenderer() {
        mKind = 1;
        mViewRendererFactoryMap = new ArrayMap<>(MainInformers.INFORMER_IDS.size());
        // A fresh object rather than a string, so kind 1 has a private lock for
        // getInformerRendererFactories.
        mStyle = new Object();
    }

    @Override
    public final int getLayoutId() {
        // Kind 1 always uses the yellow bordered layout. Kind 0 uses the dark rounded layout only
        // for the exact string "dark"; any other mode, such as "light", falls through to the light
        // layout.
        switch (mKind) {
            case 1:
                return R.layout.searchlib_yandex_bar_yellow_bordered;
            default:
                switch (((String) mStyle)) {
                    case SIMPLE_DARK:
                        return R.layout.searchlib_yandex_bar_dark_rounded;
                    default:
                        return R.layout.searchlib_yandex_bar_light_rounded;
                }
        }
    }

    @Override
    public final ArrayMap getInformerRendererFactories() {
        switch (mKind) {
            case 1:
                // The lock keeps two concurrent first callers from both filling the map. The
                // emptiness check makes the fill happen once, and later calls return the same
                // filled map.
                synchronized (mStyle) {
                    if (mViewRendererFactoryMap.isEmpty()) {
                        mViewRendererFactoryMap.put("traffic", new GreyBarRatesRendererFactory(4));
                        mViewRendererFactoryMap.put("weather", new GreyBarRatesRendererFactory(5));
                        mViewRendererFactoryMap.put("currency", new GreyBarRatesRendererFactory(3));
                    }
                    return mViewRendererFactoryMap;
                }
            default:
                // Kind 0 filled the map in its constructor, so this path needs no lock and no
                // fill.
                return mViewRendererFactoryMap;
        }
    }

    @Override
    public void applySettingsButton(final Context context, final RemoteViews views, final UiConfig uiConfig, final PendingIntent prefsIntent) {
        switch (mKind) {
            case 1:
                views.setOnClickPendingIntent(R.id.prefs_container, prefsIntent);

                // In kind 1 the settings label and its accessibility text exclude each other. When
                // the label is hidden, the container gets the configure string as its content
                // description. When the label is shown, the description is empty, since the
                // visible label already names the control.
                int textVisibility = getPrefsTextVisibility(context);
                views.setViewVisibility(R.id.prefs_text, getPrefsTextVisibility(context));
                views.setContentDescription(R.id.prefs_container, textVisibility != View.VISIBLE ? context.getString(R.string.searchlib_bar_configure_text) : "");
                break;
            default:
                super.applySettingsButton(context, views, uiConfig, prefsIntent);
        }
    }

    @Override
    public void applyVoiceIntent(final RemoteViews views, final PendingIntent voiceIntent) {
        switch (mKind) {
            case 1:
                // Both the button and the surrounding voice area start voice input.
                views.setOnClickPendingIntent(R.id.yandex_bar_voice_btn, voiceIntent);
                views.setOnClickPendingIntent(R.id.voice_extended_area, voiceIntent);
                break;
            default:
                super.applyVoiceIntent(views, voiceIntent);
        }
    }

    @Override
    public final void drawContent(final Context context,
                               final AccountUserInfo userInfo,
                               final RemoteViews views,
                               final TrendSettings trendSettings,
                               final Map inAppNotifications,
                               final UiConfig uiConfig,
                               final InformersSettings informersSettings,
                               final ArrayList informersRenderersToShow,
                               final PendingIntent prefsIntent,
                               final PendingIntent voiceIntent,
                               final PendingIntent airIntent,
                               final PendingIntent explicitLinkIntent,
                               final PendingIntent trendSettingsIntent,
                               final NotificationConfig searchLibBridge,
                               final WidgetDeepLinkBuilder timersDeepLinkBuilder,
        final boolean createSmallView) {
        switch (mKind) {
            case 1:
                super.drawContent(context, userInfo, views, trendSettings, inAppNotifications, uiConfig, informersSettings,
                    informersRenderersToShow, prefsIntent, voiceIntent, airIntent, explicitLinkIntent, trendSettingsIntent,
                    searchLibBridge,
                    timersDeepLinkBuilder, createSmallView);

                // The search image button appears only when there is an explicit link intent for
                // it to open; otherwise it is hidden.
                if (explicitLinkIntent != null) {
                    views.setViewVisibility(R.id.yandex_bar_search_image_btn, View.VISIBLE);
                    views.setOnClickPendingIntent(R.id.yandex_bar_search_image_btn, explicitLinkIntent);
                } else {
                    views.setViewVisibility(R.id.yandex_bar_search_image_btn, View.GONE);
                }

                BarTrafficInformerViewRenderer trafficInformerViewRenderer = null;
                BarWeatherInformerViewRenderer weatherInformerViewRenderer = null;
                BarRatesInformerViewRenderer ratesInformerViewRenderer = null;
                // Scans every renderer to show. If two renderers of the same class appear, the
                // later one wins.
                for (Object item : informersRenderersToShow) {
                    InformerViewRenderer informerViewRenderer = (InformerViewRenderer) item;
                    if (informerViewRenderer instanceof BarTrafficInformerViewRenderer) {
                        trafficInformerViewRenderer = (BarTrafficInformerViewRenderer) informerViewRenderer;
                    } else if (informerViewRenderer instanceof BarWeatherInformerViewRenderer) {
                        weatherInformerViewRenderer = (BarWeatherInformerViewRenderer) informerViewRenderer;
                    } else if (informerViewRenderer instanceof BarRatesInformerViewRenderer) {
                        ratesInformerViewRenderer = (BarRatesInformerViewRenderer) informerViewRenderer;
                    }
                }

                // The left click area follows a fixed priority: traffic, then weather, then rates.
                // With weather and rates both shown, the weather intent is used. With only rates,
                // the rates renderer wires its own click target instead. With none of the three,
                // the area gets no intent.
                if (trafficInformerViewRenderer != null) {
                    views.setOnClickPendingIntent(R.id.left_click_area, trafficInformerViewRenderer.getPendingIntent(context));
                } else if (weatherInformerViewRenderer != null) {
                    views.setOnClickPendingIntent(R.id.left_click_area, weatherInformerViewRenderer.getPendingIntent(context));
                } else if (ratesInformerViewRenderer != null) {
                    ratesInformerViewRenderer.setupUsdClickOnCustomId(context, views);
                }
                break;
            case 0:
                // Cleared first because each draw adds the search line again. Without this,
                // redrawing into the same views would stack copies.
                views.removeAllViews(R.id.search_line_container);

                // The small or big search line and its matching shadow are chosen by the same
                // flag, so they always agree.
                views.addView(R.id.search_line_container, new RemoteViews(
                    context.getPackageName(),
                    createSmallView ? R.layout.searchlib_yandex_bar_rounded_searchline : R.layout.searchlib_yandex_bar_rounded_searchline_big
                ));

                views.setInt(R.id.search_line_container,
                    "setBackgroundResource",
                    createSmallView ? R.drawable.searchlib_bar_searchline_shadow : R.drawable.searchlib_bar_searchline_big_shadow);

                // RemoteViews replays actions in the order they were recorded, so the search line
                // is added before the base drawing in case that drawing targets views inside it.
                super.drawContent(context, userInfo, views, trendSettings, inAppNotifications, uiConfig, informersSettings,
                        informersRenderersToShow, prefsIntent, voiceIntent, airIntent, explicitLinkIntent, trendSettingsIntent,
                        searchLibBridge,
                        timersDeepLinkBuilder, createSmallView);

                // Set after the base drawing, so kind 0 never shows the search image button,
                // whatever the base drew.
                views.setViewVisibility(R.id.yandex_bar_search_image_btn, View.GONE);
                // Only the dark mode recolours the settings icon and the bar background. Any other
                // mode keeps the colours its layout already has.
                switch ((String) mStyle) {
                    case SIMPLE_DARK:
                        views.setInt(
                                R.id.prefs_button,
                                "setColorFilter",
                                context.getResources().getColor(R.color.searchlib_bar_rounded_dark_settings_color)
                        );
                        views.setInt(
                                R.id.searchlib_bar_container,
                                "setBackgroundResource",
                                R.color.searchlib_bar_background_dark
                        );
                }
                break;
        }
    }

    @Override
    public TrendWithHintViewRenderer getTrendRenderer(final WidgetPreviewInformersSampleTrendData data) {
        // Kind 0 shows trends through the hint renderer; kind 1 keeps the base renderer.
        switch (mKind) {
            case 0:
                return new TrendWithHintViewRenderer(data);
            default:
                return super.getTrendRenderer(data);
        }
    }

    @Override
    public final int getVoiceIcon() {
        switch (mKind) {
            case 0:
                return R.drawable.searchlib_bar_mic_rounded;
            default:
                return R.drawable.searchlib_bar_yellow_bordered_mic;
        }
    }

    @Override
    public int getAliceIcon() {
        switch (mKind) {
            case 0:
                return R.drawable.searchlib_bar_mic_alice;
            default:
                return super.getAliceIcon();
        }
    }

    /**
     * Returns GONE on Xiaomi devices. Otherwise it compares the screen width in dp, widthPixels
     * divided by density, against a threshold: 380 below Android 12 and 440 from Android 12 on.
     * For example, 1080 pixels at density 2.75 is about 392.7, so the label shows before Android
     * 12 and is hidden from it on.
     */
    public static int getPrefsTextVisibility(final Context context) {
        if (Uris.isXiaomiDevice()) {
            return View.GONE;
        }

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int dpi;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            dpi = 380;
        } else {
            dpi = 440;
        }
        return (metrics.widthPixels / metrics.density) >= dpi ? View.VISIBLE : View.GONE;
    }
}
