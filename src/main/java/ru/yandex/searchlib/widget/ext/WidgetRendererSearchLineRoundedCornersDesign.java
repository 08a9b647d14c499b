/*
 * Renders the one-line rounded-corners search widget by supplying its root layout and filling in
 * the buttons on the right. When image search is available, the camera button is shown. Its icon
 * comes from the search-line config, or a default drawable if the config gives none. Its click
 * launches LaunchActivity with an imageSearchUi deep link that carries the widget id. The voice
 * button is then always drawn through the inherited renderVoiceSearchButton, using the
 * rounded-corners mic drawable.
 */
package ru.yandex.searchlib.widget.ext;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.yandex.yazeka.R;

import java.util.Map;

import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;
import ru.yandex.searchlib.widget.WidgetInfoProvider;

import melvirix.parser.exception.ParserState;

import yads.AudioFocusListener;

public final class WidgetRendererSearchLineRoundedCornersDesign extends AudioFocusListener {
    public final WidgetFeaturesConfig mWidgetFeaturesConfig;

    public WidgetRendererSearchLineRoundedCornersDesign(TrendSettings trendSettings, WidgetSettings widgetSettings, WidgetFeaturesConfig config, Map trendModeMap, WidgetInfoProvider widgetInfoProvider, boolean z) {
        super(widgetSettings, trendSettings, config, trendModeMap, widgetInfoProvider, z);
        this.mWidgetFeaturesConfig = config;
    }

    @Override
    public final int getRootLayout() {
        return R.layout.searchlib_widget_rounded_corners_design_one_line;
    }

    @Override
    public final void renderRightButtons(int i, Context context, RemoteViews remoteViews) {
        if (SearchLibCommon.impl().mIsImageSearchAvailable) {
            remoteViews.setViewVisibility(R.id.camera_btn, 0);
            ParserState searchLineConfig = this.mWidgetFeaturesConfig.searchLineConfig();
            // The config's expr value is used as a drawable resource id; a null config or a null
            // expr falls back to the default camera drawable.
            Integer cameraIcon = searchLineConfig != null ? (Integer) searchLineConfig.expr : null;
            remoteViews.setImageViewResource(R.id.camera_btn, cameraIcon != null ? cameraIcon.intValue() : R.drawable.searchlib_widget_camera);
            // Every widget uses request code 0, but the deep-link Uri differs per widget id, so
            // each widget gets its own PendingIntent. The flags are FLAG_IMMUTABLE and
            // FLAG_UPDATE_CURRENT.
            remoteViews.setOnClickPendingIntent(R.id.camera_btn, PendingIntent.getActivity(context, 0, new Intent(context, LaunchActivity.class).setData(WidgetDeepLinkBuilder.getBaseUri().path("imageSearchUi").appendQueryParameter("widgetId", String.valueOf(i)).build()), 0x4000000 | 0x8000000));
        }
        // getClass() throws NullPointerException when no voice engine is set, so the mic button is
        // rendered only after this check passes.
        SearchLibCommon.impl().mVoiceEngine.getClass();
        renderVoiceSearchButton(context, remoteViews, i, R.drawable.searchlib_widget_rounded_corners_design_mic);
    }
}
