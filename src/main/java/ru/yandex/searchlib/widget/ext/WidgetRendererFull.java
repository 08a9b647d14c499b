/*
 * Builds the RemoteViews for the full home-screen widget: a search line, one row per configured
 * element line with a background picked from the transparency setting, settings and refresh click
 * targets, and a bottom line with the region title and last update time. render produces the whole
 * widget. renderPartially returns a fresh root layout where only the views touched by a given
 * action are set, for incremental updates. Layout lines are read from the shared layout holder and
 * resolved to elements on every call, so changes there show on the next render. Subclasses change
 * the look by overriding the root layout, line rendering, click targets and the search line
 * renderer.
 */
package ru.yandex.searchlib.widget.ext;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import com.yandex.alice.icon.AliceIconPreferences;
import com.yandex.yazeka.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.region.RegionImpl;
import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;
import ru.yandex.searchlib.widget.WidgetInfoProvider;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.preferences.TransparencyUtils;

import yads.WidgetLayout;
import yads.AudioFocusListener;
import yads.ThemeHelper;

public class WidgetRendererFull implements WidgetRenderer {
    /**
     * Draws the search line; it is built through the overridable factory so subclasses can supply
     * their own kind.
     */
    public final AudioFocusListener mSearchLineRenderer;
    /**
     * Its target holds the WidgetLayout whose lines, each a list of element ids, decide which rows
     * are drawn and in what order.
     */
    public final PushHandler mWidgetElementsLayout;
    public final WidgetElementProviderImpl mWidgetElementProvider;
    public final WidgetInfoProvider mWidgetInfoProvider;
    public final WidgetSettings mWidgetTransparencyProvider;
    /**
     * Supplies the region shown in the bottom line and is built from the statistics parameters.
     */
    public final ThemeHelper mRegionProvider;
    public final WidgetFeaturesConfig mWidgetFeaturesConfig;

    public WidgetRendererFull(PushHandler widgetElementsLayout, WidgetElementProviderImpl widgetElementProvider, WidgetInfoProvider widgetInfoProvider, WidgetSettings widgetTransparencyProvider, TrendSettings trendSettings, WidgetFeaturesConfig widgetFeaturesConfig, Map<String, Object> statParams) {
        // Runs before the other fields are assigned, so overrides must work only from their
        // parameters.
        this.mSearchLineRenderer = createSearchLineRenderer(trendSettings, widgetTransparencyProvider, widgetFeaturesConfig, statParams, widgetInfoProvider);
        this.mWidgetElementsLayout = widgetElementsLayout;
        this.mWidgetElementProvider = widgetElementProvider;
        this.mWidgetTransparencyProvider = widgetTransparencyProvider;
        this.mWidgetInfoProvider = widgetInfoProvider;
        this.mWidgetFeaturesConfig = widgetFeaturesConfig;
        this.mRegionProvider = new ThemeHelper(statParams);
    }

    public AudioFocusListener createSearchLineRenderer(TrendSettings trendSettings, WidgetSettings widgetTransparencyProvider, WidgetFeaturesConfig widgetFeaturesConfig, Map<String, Object> statParams, WidgetInfoProvider widgetInfoProvider) {
        return new AudioFocusListener(widgetTransparencyProvider, trendSettings, widgetFeaturesConfig, statParams, widgetInfoProvider, false);
    }

    public RemoteViews getWidgetRootLayout(Context context) {
        return new RemoteViews(context.getPackageName(), R.layout.searchlib_widget);
    }

    @Override
    public final RemoteViews render(Context context, int widgetId) {
        RemoteViews remoteViews = getWidgetRootLayout(context);
        // Emptied first so the container holds only the rows that renderLines adds.
        remoteViews.removeAllViews(R.id.searchlib_lines_container);
        renderLines(widgetId, context, remoteViews);
        // Settings deep link carrying the widget id, with request code 0 and flag 67108864, which
        // is PendingIntent.FLAG_IMMUTABLE.
        applyPrefsAction(remoteViews, PendingIntent.getActivity(context, 0, new Intent(context, LaunchActivity.class).setData(WidgetDeepLinkBuilder.getBaseUri().path("settings").appendQueryParameter("widgetId", String.valueOf(widgetId)).build()), 67108864));
        applyRefreshAction(remoteViews, this.mWidgetInfoProvider.getRefreshInformersAction(context, widgetId));
        applyBottomLine(widgetId, context, remoteViews);
        return remoteViews;
    }

    /**
     * Draws the search line first, then one row per layout line in layout order; a line with no
     * matching element is skipped without leaving a gap.
     */
    public void renderLines(int widgetId, Context context, RemoteViews widgetRemoteView) {
        this.mSearchLineRenderer.renderViews(widgetId, context, widgetRemoteView);
        List<List<String>> lines = (List) ((WidgetLayout) this.mWidgetElementsLayout.target).lines;
        for (int i = 0; i < lines.size(); i++) {
            List<String> line = (List) lines.get(i);
            WidgetElement element = this.mWidgetElementProvider.getElement(line);
            if (element != null) {
                RemoteViews widgetLineRemoteView = new RemoteViews(context.getPackageName(), R.layout.searchlib_widget_full_line_element_container);
                RemoteViews elementRemoteView = element.getView(context);
                element.renderView(widgetId, context, elementRemoteView);
                widgetLineRemoteView.addView(R.id.searchlib_widget_line, elementRemoteView);
                // Read again for each row, so every row uses the current setting.
                int transparency = this.mWidgetTransparencyProvider.getTransparency(context);
                // Transparency percent is mapped to one of 11 backgrounds
                int backgroundIndex = 10;
                // Integer division maps percent to a level: 47 becomes 4 and 100 becomes 10.
                // Values from 110 up keep index 10, values down to -9 truncate to 0, and lower
                // ones take the first branch, so the index always stays within 0..10.
                int transparencyLevel = transparency / 10;
                Uris.throwExceptionOnWrongRange(0, 10, "Wrong range");
                if (transparencyLevel < 0) {
                    backgroundIndex = 0;
                } else if (transparencyLevel <= 10) {
                    backgroundIndex = transparencyLevel;
                }
                widgetLineRemoteView.setInt(R.id.searchlib_widget_line, "setBackgroundResource", TransparencyUtils.TRANSPARENCY_BACKGROUNDS[backgroundIndex]);
                widgetRemoteView.addView(R.id.searchlib_lines_container, widgetLineRemoteView);
            }
        }
    }

    /**
     * Re-renders elements directly into the given views instead of building new rows, so it suits
     * only views that already hold them. A null list means every line; otherwise a line is redrawn
     * only if it shares at least one id with the list, so an empty list redraws none. The bottom
     * line is refreshed in every case.
     */
    public final void renderInformers(Context context, RemoteViews remoteViews, int widgetId, List<String> elementsToUpdate) {
        List<List<String>> lines = (List) ((WidgetLayout) this.mWidgetElementsLayout.target).lines;
        for (List<String> line : lines) {
            if (elementsToUpdate == null || !Collections.disjoint(line, elementsToUpdate)) {
                WidgetElement element = this.mWidgetElementProvider.getElement(line);
                if (element != null) {
                    element.renderView(widgetId, context, remoteViews);
                }
            }
        }
        applyBottomLine(widgetId, context, remoteViews);
    }

    @Override
    public final RemoteViews renderPartially(Context context, int widgetId, String action, Bundle data) {
        RemoteViews remoteViews = getWidgetRootLayout(context);
        WidgetElementProviderImpl widgetElementProvider = this.mWidgetElementProvider;
        List elementIdsToUpdate;
        switch (action) {
            case "ru.yandex.searchlib.widget.UPDATE_TIME":
                WidgetElement timeElement = widgetElementProvider.getElement("Time");
                if (timeElement != null) {
                    timeElement.renderView(widgetId, context, remoteViews);
                    break;
                }
                break;
            case "ru.yandex.searchlib.widget.UPDATE_BATTERY":
                WidgetElement batteryElement = widgetElementProvider.getElement("Battery");
                if (batteryElement != null) {
                    batteryElement.renderView(widgetId, context, remoteViews);
                    break;
                }
                break;
            // Both end an informer refresh: the search line and all informers are redrawn, and the
            // refresh button returns in place of the progress bar.
            case "ru.yandex.searchlib.widget.UPDATE_INFORMERS":
            case "ru.yandex.searchlib.widget.CANCEL_INFORMERS_UPDATE":
                this.mSearchLineRenderer.renderViews(widgetId, context, remoteViews);
                renderInformers(context, remoteViews, widgetId, null);
                renderRefreshButton(context, remoteViews, widgetId, false);
                break;
            // Shows the progress bar while informers load and refreshes the time and battery
            // readings, which do not depend on that load.
            case "ru.yandex.searchlib.widget.UPDATE_INFORMERS_STARTED":
                renderRefreshButton(context, remoteViews, widgetId, true);
                WidgetElement batteryElement2 = widgetElementProvider.getElement("Battery");
                if (batteryElement2 != null) {
                    batteryElement2.renderView(widgetId, context, remoteViews);
                }
                WidgetElement timeElement2 = widgetElementProvider.getElement("Time");
                if (timeElement2 != null) {
                    timeElement2.renderView(widgetId, context, remoteViews);
                    break;
                }
                break;
            case "ru.yandex.searchlib.widget.UPDATE_SPECIFIC_INFORMERS":
                // A missing extra or a null array leaves the list null, which redraws every line.
                elementIdsToUpdate = null;
                if (data != null && data.containsKey("elementsToUpdate")) {
                    String[] elementIdsStrArray = data.getStringArray("elementsToUpdate");
                    if (elementIdsStrArray != null) {
                        elementIdsToUpdate = Arrays.asList(elementIdsStrArray);
                    }
                }
                renderInformers(context, remoteViews, widgetId, elementIdsToUpdate);
                break;
            case "ru.yandex.searchlib.widget.STOP_TROBER_SPINNING":
                renderRefreshButton(context, remoteViews, widgetId, false);
                break;
            default:
                break;
        }
        return remoteViews;
    }

    public void applyPrefsAction(RemoteViews remoteViews, PendingIntent action) {
        remoteViews.setOnClickPendingIntent(R.id.prefs_button, action);
        remoteViews.setOnClickPendingIntent(R.id.region, action);
    }

    public void applyRefreshAction(RemoteViews remoteViews, PendingIntent action) {
        remoteViews.setOnClickPendingIntent(R.id.refresh_button, action);
        remoteViews.setOnClickPendingIntent(R.id.last_update_time, action);
    }

    /**
     * The region title is shown only when the config allows it and a region is known; otherwise
     * the text is set to null. The update time follows the same pattern. When a region is shown,
     * the full date-and-time label is swapped for the time-only one if both would not fit side by
     * side.
     */
    public final void applyBottomLine(int widgetId, Context context, RemoteViews remoteViews) {
        String lastUpdateTime;
        RegionImpl region = this.mRegionProvider.getRegion();
        WidgetFeaturesConfig widgetFeaturesConfig = this.mWidgetFeaturesConfig;
        boolean showBottomRegion = widgetFeaturesConfig.isShowRegion() && region != null;
        String str;
        if (showBottomRegion) {
            str = region.mTitle;
        } else {
            str = null;
        }
        remoteViews.setTextViewText(R.id.region, str);
        if (!widgetFeaturesConfig.isShowUpdateTime()) {
            lastUpdateTime = null;
        } else if (!showBottomRegion) {
            lastUpdateTime = getUpdateTime(context, widgetId, true);
        } else {
            lastUpdateTime = getUpdateTime(context, widgetId, true);
            String regionName = region.mTitle;
            // The width saved for this widget is preferred. -1 means none was saved, so the size
            // is measured, and if that is still -1 a length rule on the region title decides
            // instead.
            int maxWidth = Battery.get(context).getInt(Battery.getKey(widgetId, "max_width"), -1);
            if (maxWidth == -1) {
                maxWidth = WidgetUtils.getWidgetSize(context, widgetId).x;
            }
            if (maxWidth != -1) {
                // Use the short time format when region and full update time do not fit in one line
                Resources resources = context.getResources();
                // Each width is divided by density to turn pixels into dp, and the comparison
                // treats maxWidth as dp. Extra horizontal padding is added only on Xiaomi devices.
                float addedSystemMargin = Uris.isXiaomiDevice()
                        ? resources.getDimension(R.dimen.searchlib_widget_system_xiaomi_horizontal_padding) / resources.getDisplayMetrics().density
                        : 0.0f;
                float textSize = (float) resources.getDimensionPixelSize(R.dimen.searchlib_widget_font_size_small);
                Paint lastUpdatePaint = new Paint();
                lastUpdatePaint.setTextSize(textSize);
                float fullWidth = lastUpdatePaint.measureText(regionName) / resources.getDisplayMetrics().density;
                fullWidth = lastUpdatePaint.measureText(lastUpdateTime) / resources.getDisplayMetrics().density + fullWidth;
                fullWidth = resources.getDimension(R.dimen.searchlib_widget_last_update_margin_horizontal) / resources.getDisplayMetrics().density + fullWidth;
                fullWidth = resources.getDimension(R.dimen.searchlib_widget_region_margin_horizontal) / resources.getDisplayMetrics().density + fullWidth;
                // The full label is kept only if the width is strictly larger than both texts plus
                // all margins. For example, at density 2, texts of 120 and 180 px give 60 + 90 dp,
                // and with 20 dp of margins the sum is 170. A 170 dp widget then gets the short
                // format, while a 171 dp one keeps the date.
                if (!(maxWidth > resources.getDimension(R.dimen.searchlib_widget_bottom_line_text_margin_horizontal) / resources.getDisplayMetrics().density
                        + fullWidth + addedSystemMargin)) {
                    lastUpdateTime = getUpdateTime(context, widgetId, false);
                }
            } else if (regionName.length() > 14) {
                lastUpdateTime = getUpdateTime(context, widgetId, false);
            }
        }
        remoteViews.setTextViewText(R.id.last_update_time, lastUpdateTime);
    }

    /**
     * Swaps the refresh button and progress bar: animated hides the button (8, View.GONE) and
     * shows the progress bar (0, View.VISIBLE), and the reverse when not animated. While animated
     * the click targets get null; otherwise they get the refresh informers action again.
     */
    public final void renderRefreshButton(Context context, RemoteViews remoteViews, int widgetId, boolean animated) {
        int i;
        int i2 = 0;
        int i3 = R.id.refresh_button;
        if (animated) {
            i = 8;
        } else {
            i = 0;
        }
        remoteViews.setViewVisibility(i3, i);
        int i4 = R.id.progress_bar;
        if (!animated) {
            i2 = 8;
        }
        remoteViews.setViewVisibility(i4, i2);
        applyRefreshAction(remoteViews, animated ? null : this.mWidgetInfoProvider.getRefreshInformersAction(context, widgetId));
    }

    /**
     * Formats with the 24- or 12-hour pattern chosen by the system setting, prefixed by the date
     * pattern and delimiter when includeDate is set. Widget id -1 uses the current time. Any other
     * id reads the last successful update from local preferences, and a stored value of 0 or less,
     * including the default when nothing is stored, gives the stub string.
     */
    public static String getUpdateTime(Context context, int widgetId, boolean includeDate) {
        Long updateTimeMs;
        if (widgetId == -1) {
            updateTimeMs = System.currentTimeMillis();
        } else {
            BackgroundLoggerWrapper backgroundLoggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
            long widgetUpdateTime = ((AliceIconPreferences) SearchLibCommon.impl().mLocalPreferencesHelper.openPreferences().context).mPreferences
                    .getLong("yandex_bar_last_successful_update", 0L);
            if (widgetUpdateTime > 0) {
                updateTimeMs = widgetUpdateTime;
            } else {
                updateTimeMs = null;
            }
        }
        if (updateTimeMs == null) {
            return context.getString(R.string.searchlib_widget_last_update_stub);
        }
        String timeFormat;
        if (DateFormat.is24HourFormat(context)) {
            timeFormat = context.getString(R.string.searchlib_widget_time_format_24);
        } else {
            timeFormat = context.getString(R.string.searchlib_widget_time_format_12);
        }
        if (includeDate) {
            timeFormat = context.getString(R.string.searchlib_widget_last_update_date_format) + context.getString(R.string.searchlib_widget_last_update_delimiter) + timeFormat;
        }
        return DateFormat.format(timeFormat, new Date(updateTimeMs.longValue())).toString();
    }
}
