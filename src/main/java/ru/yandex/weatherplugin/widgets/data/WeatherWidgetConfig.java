/*
 * Holds one home-screen weather widget's settings, kept in a private SharedPreferences group under
 * keys made of a prefix plus the widget id, together with sizes taken from the AppWidgetManager
 * options for that id. State, background mode and alpha are read lazily on first get and then
 * cached in fields, while region id and name are loaded once by initRegionSettings. Callers may
 * change the public fields and then call commit, which writes every cached value back in a single
 * apply and resets the four debug flags to false.
 */
package ru.yandex.weatherplugin.widgets.data;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.yazeka.R;

import ru.yandex.weatherplugin.widgets.utils.WeatherUiUtils;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

public final class WeatherWidgetConfig {

    private static final String PREFS_GROUP = "weather_widgets";
    /**
     * Each key prefix is joined with the widget id, so widget 7 stores its background under
     * "background_7" and each widget keeps separate values.
     */
    private static final String K_BACKGROUND = "background_";
    private static final String K_BACKGROUND_ALPHA = "background_alpha_";
    private static final String K_ALWAYS = "debug_always_fact_";
    private static final String K_NOWCAST = "debug_always_nowcast_";
    private static final String K_GEO_ERROR = "debug_should_fail_on_geo_receive_";
    private static final String K_DATA_ERROR = "debug_should_fail_on_data_collect_";
    private static final String K_WIDGET_REGION_ID = "region_id_";
    private static final String K_WIDGET_REGION_NAME = "region_name_";
    private static final String K_WIDGET_STATE = "widget_state_";

    /**
     * Heights are fixed constants, while widths come from the widget's options bundle.
     */
    private static final int MAX_HEIGHT_DP = 142;
    private static final int MIN_HEIGHT_DP = 112;
    private static final int WIDTH_PREVIEW_DP = 350;

    @NonNull
    public final Context mContext;

    @NonNull
    public final SharedPreferences mPrefs;

    public final int mWidgetId;
    public final int mMaxHeight;
    public final int mMinHeight;
    public final int mMaxWidth;
    public final int mMinWidth;
    public final int mMaxAlpha;
    public final boolean mIsPreviewMode;

    /**
     * For both mBackgroundMode and mState, zero means not yet read from preferences.
     */
    public int mBackgroundMode;
    public int mState;
    /**
     * Null means the alpha has not been read yet.
     */
    public Integer mBackgroundAlpha;
    public String mRegionName;
    /**
     * -1 means no region id, both here and as the preferences default.
     */
    public int mRegionId = -1;
    public boolean mIsRegionSettingsAlreadyInit = false;


    @MainThread
    public WeatherWidgetConfig(@NonNull Context context, int widgetId, boolean isPreviewMode) {
        mPrefs = context.getSharedPreferences(PREFS_GROUP, Context.MODE_PRIVATE);
        mWidgetId = widgetId;
        mContext = context;
        mMaxAlpha = context.getResources().getInteger(R.integer.weather_widget_background_max_alpha);
        // If a width key is absent from the options bundle, getInt yields 0.
        Bundle widgetOptions = AppWidgetManager.getInstance(context).getAppWidgetOptions(widgetId);
        mMaxHeight = MAX_HEIGHT_DP;
        mMinHeight = MIN_HEIGHT_DP;
        mMaxWidth = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        mMinWidth = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        mIsPreviewMode = isPreviewMode;
    }

    public final int getState() {
        if (mState == 0) {
            // The state is stored as its number. A widget with no stored state reads "EMPTY",
            // which matches no number.
            final String state = mPrefs.getString(K_WIDGET_STATE + mWidgetId, "EMPTY");

            // unknown stored values fall back to the first state
            int result = 1;
            for (int value : ZoomStateImpl$$ExternalSyntheticOutline0.values(5)) {
                if (String.valueOf(value).equals(state)) {
                    result = value;
                    break;
                }
            }
            mState = result;
        }
        return mState;
    }

    /**
     * Preview always reports 350 dp; otherwise landscape uses the maximum width and portrait the
     * minimum.
     */
    public final int getWidthDp() {
        if (mIsPreviewMode) {
            return WIDTH_PREVIEW_DP;
        } else {
            boolean isLandscape = WeatherUiUtils.isLandscape(mContext);
            return isLandscape ? mMaxWidth : mMinWidth;
        }
    }

    public final int getHeightPx() {
        boolean isLandscape = WeatherUiUtils.isLandscape(mContext);
        // Height is chosen the opposite way to width: landscape gets the smaller 112 dp, portrait
        // 142 dp.
        return dpToPx(isLandscape ? mMinHeight : mMaxHeight);
    }

    public final int getBackgroundAlpha() {
        if (mBackgroundAlpha == null) {
            // With nothing stored, the alpha defaults to the resource maximum read in the
            // constructor.
            mBackgroundAlpha = mPrefs.getInt(K_BACKGROUND_ALPHA + mWidgetId, mMaxAlpha);
        }
        return mBackgroundAlpha;
    }

    // background modes: 1 image, 2 dark, 3 light, 4 system
    public final int getBackgroundMode() {
        // A null or unrecognised stored name throws, as the enum lookup does; the mode is read
        // once and then kept.
        if (mBackgroundMode == 0) {
            final String mode = mPrefs.getString(K_BACKGROUND + mWidgetId, "IMAGE");

            int backgroundMode;
            if (mode == null) {
                mx$$ExternalSyntheticLambda0.m$1("Name is null");
                backgroundMode = 0;
            } else if (mode.equals("IMAGE")) {
                backgroundMode = 1;
            } else if (mode.equals("DARK")) {
                backgroundMode = 2;
            } else if (mode.equals("LIGHT")) {
                backgroundMode = 3;
            } else if (mode.equals("SYSTEM")) {
                backgroundMode = 4;
            } else {
                bl0$$ExternalSyntheticLambda0.m$1(
                        "No enum constant ru.yandex.weatherplugin.widgets.data.WidgetBackgroundMode."
                                .concat(mode));
                backgroundMode = 0;
            }
            mBackgroundMode = backgroundMode;
        }
        return mBackgroundMode;
    }

    @MainThread
    public final void initRegionSettings() {
        // The flag makes later calls return at once, so preferences are read at most once per
        // instance.
        if (mIsRegionSettingsAlreadyInit) {
            return;
        }

        int widgetId = mWidgetId;
        // Only fields that are still unset are filled, so a name or id assigned before this call
        // is kept rather than overwritten.
        if (mRegionName == null) {
            mRegionName = mPrefs.getString(K_WIDGET_REGION_NAME + widgetId, null);
        }
        if (mRegionId == -1) {
            mRegionId = mPrefs.getInt(K_WIDGET_REGION_ID + widgetId, -1);
        }
        // Set even when preferences hold nothing, so a missing region is not looked up again.
        mIsRegionSettingsAlreadyInit = true;
    }

    public final boolean isRegionDetectingAutomatically() {
        initRegionSettings();
        initRegionSettings();
        // The region counts as automatic when either the name or the id is missing.
        return mRegionName == null || mRegionId == -1;
    }

    public final void commit() {
        final String backgroundMode;
        // getBackgroundMode loads the stored mode if it was never read, so an untouched mode is
        // written back unchanged; any value outside 1 to 4 throws NullPointerException.
        switch (getBackgroundMode()) {
            case 1:
                backgroundMode = "IMAGE";
                break;
            case 2:
                backgroundMode = "DARK";
                break;
            case 3:
                backgroundMode = "LIGHT";
                break;
            case 4:
                backgroundMode = "SYSTEM";
                break;
            default:
                throw null;
        }
        SharedPreferences.Editor editor = mPrefs.edit()
                .putString(K_BACKGROUND + mWidgetId, backgroundMode)
                .putInt(K_BACKGROUND_ALPHA + mWidgetId, getBackgroundAlpha())
                .putBoolean(K_ALWAYS + mWidgetId, false)
                .putBoolean(K_NOWCAST + mWidgetId, false)
                .putBoolean(K_GEO_ERROR + mWidgetId, false)
                .putBoolean(K_DATA_ERROR + mWidgetId, false);
        // Loading the region first means unset fields take their stored values instead of writing
        // -1 or null over them; putString with null removes the name key.
        initRegionSettings();
        editor.putInt(K_WIDGET_REGION_ID + mWidgetId, mRegionId)
                .putString(K_WIDGET_REGION_NAME + mWidgetId, mRegionName)
                .putString(K_WIDGET_STATE + mWidgetId, String.valueOf(getState()))
                .apply();
    }

    public static int dpToPx(int dp) {
        // The cast applies to density alone, so a fractional density is truncated first: density
        // 2.75 becomes 2, and 142 dp gives 284 px; the system display metrics are used, not
        // mContext's.
        return (int) Resources.getSystem().getDisplayMetrics().density * dp;
    }
}
