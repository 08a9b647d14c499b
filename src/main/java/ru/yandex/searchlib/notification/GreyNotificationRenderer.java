/*
 * Draws the grey style of the search bar notification into RemoteViews, on top of the base drawing
 * in DeviceBan. It supplies its own layout, mic icons, voice click targets and a lazily built map
 * from informer id to renderer factory. drawContent runs the base drawing first and then changes
 * it in three ways: it sets the solid input background, shows or hides the image search button,
 * and binds the left click area from the bar informer renderers in the list passed in.
 */
package ru.yandex.searchlib.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.collection.ArrayMap;

import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Iterator;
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
import ru.yandex.searchplugin.morda.div.AccountUserInfo;

public final class GreyNotificationRenderer extends DeviceBan {
    /**
     * Filled on the first call of getInformerRendererFactories and never cleared; its size is
     * taken from MainInformers.INFORMER_IDS.
     */
    public final ArrayMap mInformerRendererFactories = new ArrayMap(MainInformers.INFORMER_IDS.size());
    /**
     * Held while the map is checked and filled, so the empty check and the three puts happen as
     * one step.
     */
    public final Object mRenderersLock = new Object();
    /**
     * When true, drawContent swaps the input field background for the solid drawable.
     */
    public final boolean mSolidStyle;

    public GreyNotificationRenderer(boolean mSolidStyle) {
        this.mSolidStyle = mSolidStyle;
    }

    @Override
    public final void applyVoiceIntent(RemoteViews remoteViews, PendingIntent pendingIntent) {
        remoteViews.setOnClickPendingIntent(R.id.yandex_bar_voice_btn, pendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.voice_extended_area, pendingIntent);
    }

    @Override
    public final int getAliceIcon() {
        return R.drawable.searchlib_grey_bar_mic_alice;
    }

    @Override
    public final ArrayMap getInformerRendererFactories() {
        ArrayMap arrayMap;
        synchronized (this.mRenderersLock) {
            if (this.mInformerRendererFactories.isEmpty()) {
                this.mInformerRendererFactories.put("traffic", new GreyBarRatesRendererFactory(1));
                this.mInformerRendererFactories.put("weather", new GreyBarRatesRendererFactory(2));
                this.mInformerRendererFactories.put("currency", new GreyBarRatesRendererFactory(0));
            }
            arrayMap = this.mInformerRendererFactories;
        }
        return arrayMap;
    }

    @Override
    public final int getLayoutId() {
        // SDK_INT below 31 (before Android 12) selects the cropped layout; 31 and above use the
        // full grey bar layout.
        return Build.VERSION.SDK_INT < 31 ? R.layout.searchlib_yandex_grey_bar_cropped : R.layout.searchlib_yandex_grey_bar;
    }

    @Override
    public final int getVoiceIcon() {
        return R.drawable.searchlib_grey_bar_mic;
    }

    @Override
    public final void drawContent(Context context, AccountUserInfo voiceEngine, RemoteViews remoteViews, TrendSettings trendSettings, Map map, UiConfig uiConfig, InformersSettings informersSettings, ArrayList arrayList, PendingIntent pendingIntent, PendingIntent pendingIntent2, PendingIntent pendingIntent3, PendingIntent pendingIntent4, PendingIntent pendingIntent5, NotificationConfig notificationConfig, WidgetDeepLinkBuilder widgetDeepLinkBuilder, boolean z) {
        super.drawContent(context, voiceEngine, remoteViews, trendSettings, map, uiConfig, informersSettings, arrayList, pendingIntent, pendingIntent2, pendingIntent3, pendingIntent4, pendingIntent5, notificationConfig, widgetDeepLinkBuilder, z);
        if (this.mSolidStyle) {
            // setInt with "setBackgroundResource" lets RemoteViews change the input view's
            // background by resource id.
            remoteViews.setInt(R.id.searchlib_bar_input, "setBackgroundResource", R.drawable.searchlib_grey_bar_solid_input);
        }
        // A null image search intent hides the button (GONE, 8); otherwise the button is made
        // VISIBLE (0) and given the intent.
        if (pendingIntent4 != null) {
            remoteViews.setViewVisibility(R.id.yandex_bar_search_image_btn, 0);
            remoteViews.setOnClickPendingIntent(R.id.yandex_bar_search_image_btn, pendingIntent4);
        } else {
            remoteViews.setViewVisibility(R.id.yandex_bar_search_image_btn, 8);
        }
        // Keeps the last renderer of each of the three bar types and skips any other renderer.
        // Example: the list [weather A, rates, weather B] yields weather B and the rates renderer,
        // with no traffic renderer.
        Iterator it = arrayList.iterator();
        BarTrafficInformerViewRenderer barTrafficInformerViewRenderer2 = null;
        BarWeatherInformerViewRenderer barWeatherInformerViewRenderer2 = null;
        BarRatesInformerViewRenderer barRatesInformerViewRenderer2 = null;
        while (it.hasNext()) {
            InformerViewRenderer informerViewRenderer = (InformerViewRenderer) it.next();
            if (informerViewRenderer instanceof BarTrafficInformerViewRenderer) {
                barTrafficInformerViewRenderer2 = (BarTrafficInformerViewRenderer) informerViewRenderer;
            } else if (informerViewRenderer instanceof BarWeatherInformerViewRenderer) {
                barWeatherInformerViewRenderer2 = (BarWeatherInformerViewRenderer) informerViewRenderer;
            } else if (informerViewRenderer instanceof BarRatesInformerViewRenderer) {
                barRatesInformerViewRenderer2 = (BarRatesInformerViewRenderer) informerViewRenderer;
            }
        }
        // The left area opens traffic first, then weather, then the rates informer.
        if (barTrafficInformerViewRenderer2 != null) {
            remoteViews.setOnClickPendingIntent(R.id.left_click_area, barTrafficInformerViewRenderer2.getPendingIntent(context));
        } else if (barWeatherInformerViewRenderer2 != null) {
            remoteViews.setOnClickPendingIntent(R.id.left_click_area, barWeatherInformerViewRenderer2.getPendingIntent(context));
        } else if (barRatesInformerViewRenderer2 != null) {
            // The rates renderer binds its own click on these views instead of this method setting
            // left_click_area. If the list holds none of the three types, no left area click is
            // set here.
            barRatesInformerViewRenderer2.setupUsdClickOnCustomId(context, remoteViews);
        }
    }
}
