/*
 * Builds the RemoteViews for a resizable search-bar widget. A static initializer picks the root
 * layout and the theme-keyed resource maps once per process, using redesign variants when the
 * widget redesign flag is on. createConfig packs the layout and view ids into a WidgetConfig.
 * buildRemoteViews reads the widget's minimum width and stored theme, sets the themed background,
 * then appends children to the container in this order: logo and message through addLeftViews, an
 * optional camera button, and the voice part from buildVoiceIcon. A theme with no map entry falls
 * back to a neutral resource, or to the layout's own text colour.
 */
package ru.yandex.searchplugin.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.yandex.alicekit.core.utils.SizeKt;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;


import ru.yandex.searchplugin.choicescreen.ChoiceScreenFlagOverrides;
import ru.yandex.searchplugin.runtime.LibraryLoadTask;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public abstract class ResizableWidgetHelper {

    /**
     * Set once during class initialization, so a later change of the redesign flag leaves this
     * value as it is until the class is initialized again in a new process.
     */
    public static final int layoutId;
    public static final int containerId;
    public static final int textId;
    public static final int cameraButtonId;
    public static final int voiceButtonId;

    /**
     * Maps a theme name to a background drawable. The "system" key exists only in the redesign
     * variant, so without the redesign "system" falls back to the default background.
     */
    @NonNull
    public static final Map<String, Integer> backgrounds;

    /**
     * Has no "system" entry in either variant, so a "system" theme leaves the message text in the
     * colour its layout defines.
     */
    @NonNull
    public static final Map<String, Integer> textColors;

    @NonNull
    public static final Map<String, Integer> cameraIcons;

    @NonNull
    public static final Map<String, Integer> micIcons;


    static {
        // Every redesign check in this block runs during class loading, so the layout and the
        // three redesign-dependent maps stay fixed while the class is loaded.
        if (Features.TURKISH_REDESIGN.isWidgetRedesignEnabled()) {
            layoutId = R.layout.widget_yandex_bar_tr_redesign;
        } else {
            layoutId = R.layout.widget_yandex_bar;
        }
        containerId = R.id.widget_yandex_bar_container;
        textId = R.id.widget_yandex_bar_message;
        cameraButtonId = R.id.widget_yandex_bar_camera_button;
        voiceButtonId = R.id.widget_yandex_bar_voice_button;

        if (Features.TURKISH_REDESIGN.isWidgetRedesignEnabled()) {
            backgrounds = MapsKt.mapOf(
                    new Pair<>("system", R.drawable.yandex_bar_resizable_bg_tr_redesign),
                    new Pair<>("light", R.drawable.yandex_bar_resizable_bg_light_tr_redesign),
                    new Pair<>("dark", R.drawable.yandex_bar_resizable_bg_dark_tr_redesign)
            );
        } else {
            backgrounds = MapsKt.mapOf(
                    new Pair<>("light", R.drawable.yandex_bar_resizable_bg_light),
                    new Pair<>("dark", R.drawable.yandex_bar_resizable_bg_dark)
            );
        }

        textColors = MapsKt.mapOf(
                new Pair<>("light", R.color.widget_yandex_bar_resizable_text_light),
                new Pair<>("dark", R.color.widget_yandex_bar_resizable_text_dark)
        );

        if (Features.TURKISH_REDESIGN.isWidgetRedesignEnabled()) {
            cameraIcons = MapsKt.mapOf(
                    new Pair<>("system", R.drawable.ic_yandex_bar_resizable_camera_tr_redesign),
                    new Pair<>("light", R.drawable.ic_yandex_bar_resizable_camera_light_tr_redesign),
                    new Pair<>("dark", R.drawable.ic_yandex_bar_resizable_camera_dark_tr_redesign)
            );
        } else {
            cameraIcons = MapsKt.mapOf(
                    new Pair<>("light", R.drawable.ic_yandex_bar_resizable_camera_light),
                    new Pair<>("dark", R.drawable.ic_yandex_bar_resizable_camera_dark)
            );
        }

        if (Features.TURKISH_REDESIGN.isWidgetRedesignEnabled()) {
            micIcons = MapsKt.mapOf(
                    new Pair<>("system", R.drawable.ic_yandex_bar_resizable_mic_tr_redesign),
                    new Pair<>("light", R.drawable.ic_yandex_bar_resizable_mic_light_tr_redesign),
                    new Pair<>("dark", R.drawable.ic_yandex_bar_resizable_mic_dark_tr_redesign)
            );
        } else {
            micIcons = MapsKt.mapOf(
                    new Pair<>("light", R.drawable.ic_yandex_bar_resizable_mic_light),
                    new Pair<>("dark", R.drawable.ic_yandex_bar_resizable_mic_dark)
            );
        }

    }

    /**
     * Creates a fresh LibraryLoadTask for each config. The arguments are positional: the logo,
     * voice, camera, click-area and text ids follow the layout and name. The placeholder reads
     * TURKISH_REDESIGN.isEnabled(), a different check from the isWidgetRedesignEnabled() used for
     * the layout, so the placeholder text and the layout can follow different flag states.
     */
    @NonNull
    public static final WidgetConfig createConfig(@NonNull String widgetName, @Nullable String widgetTheme) {
        LibraryLoadTask task = new LibraryLoadTask();

        return new WidgetConfig(layoutId,
                widgetName,
                task,
                R.id.widget_yandex_bar_logo,
                voiceButtonId,
                cameraButtonId,
                R.id.widget_yandex_bar_click_area,
                textId,
                Features.TURKISH_REDESIGN.isEnabled() ? R.string.turkish_redesign_widget_yandex_bar_search_placeholder : R.string.widget_yandex_bar_search_placeholder,
                widgetTheme
        );
    }

    @NonNull
    public static final RemoteViews buildRemoteViews(@NonNull Context context, @NonNull AppPreferencesManagerImpl appPreferencesManager, @NonNull Bundle options, @NonNull ChoiceScreenFlagOverrides choiceScreenFlagOverrides, @NonNull String widgetSize, @NonNull WidgetConfig config) {
        // OPTION_APPWIDGET_MIN_WIDTH is in dp, so it is converted to pixels before it is compared
        // with the pixel dimensions below. A missing key gives 0, which selects the narrow layout.
        int widgetWidth = SizeKt.dpToPx(options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0));
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        // Clears the container first because every child below is appended. Without this step a
        // repeated update would stack a second logo, message and set of buttons.
        views.removeAllViews(containerId);

        SharedPreferences preferences = context.getSharedPreferences("resizable_app_widgets", Context.MODE_PRIVATE);
        // Only "2x1" reads the 2x1 theme key. Every other size string, including "4x1" and "4x1+",
        // reads the 4x1 key. The result is null when nothing was stored.
        String theme = preferences.getString(context.getString(widgetSize.equals("2x1") ? R.string.settings_key_widget_2x1_theme : R.string.settings_key_widget_4x1_theme), null);
        // When no theme is stored, every branch below yields "system", whatever the size or app
        // type.
        if (theme == null) {
            if (!widgetSize.equals("4x1")) {
                if (widgetSize.equals("4x1+")) {
                    if (Config.isSearchApp()) {
                        theme = "system";
                    } else {
                        theme = "system";
                    }
                } else {
                    theme = "system";
                }
            } else if (Config.isSearchApp()) {
                theme = "system";
            } else {
                theme = "system";
            }
        }

        // Example: with the redesign flag off, "system" is not a key, so the container gets
        // yandex_bar_resizable_bg, while "dark" gets the dark background.
        Integer backgroundRes = backgrounds.get(theme);
        views.setInt(containerId, "setBackgroundResource",
                backgroundRes != null ? backgroundRes
                        : R.drawable.yandex_bar_resizable_bg);

        // Below the first width threshold the widget shows the small logo, the message without
        // text and the small voice part, with no camera button.
        if (widgetWidth < context.getResources().getDimensionPixelSize(R.dimen.resizable_widget_min_width_to_show_right_buttons)) {
            addLeftViews(views, context, config, theme, R.layout.widget_yandex_bar_resizable_logo_small, false);
            views.addView(containerId, buildVoiceIcon(context, R.layout.widget_yandex_bar_resizable_alice_small, appPreferencesManager.isDialogEnabled(), theme));
        } else {
            // Text appears only at or above a second width threshold. Between the two thresholds
            // the regular logo and the buttons are shown, but the placeholder is neither set nor
            // made visible.
            boolean showText = widgetWidth >= context.getResources().getDimensionPixelSize(R.dimen.resizable_widget_min_width_to_show_text);
            addLeftViews(views, context, config, theme, R.layout.widget_yandex_bar_resizable_logo, showText);
            // The camera button is not shown in choice screen countries
            if (!choiceScreenFlagOverrides.isChoiceScreenCountry()) {
                RemoteViews cameraView = new RemoteViews(context.getPackageName(), R.layout.widget_yandex_bar_resizable_camera);
                Integer cameraIconRes = cameraIcons.get(theme);
                cameraView.setImageViewResource(cameraButtonId,
                        cameraIconRes != null ? cameraIconRes
                                : R.drawable.ic_yandex_bar_resizable_camera);
                // The content description is overridden only while SMART_CAMERA is disabled.
                // Otherwise the camera layout keeps its own description.
                if (Features.SMART_CAMERA.isDisabled()) {
                    cameraView.setContentDescription(cameraButtonId, context.getString(R.string.bro_image_search_button_content_description));
                }
                views.addView(containerId, cameraView);
            }
            views.addView(containerId, buildVoiceIcon(context, R.layout.widget_yandex_bar_resizable_alice, appPreferencesManager.isDialogEnabled(), theme));
        }
        return views;
    }

    /**
     * The layoutId parameter hides the static layoutId field, so the caller's small or regular
     * voice layout is inflated, not the root widget layout. With the dialog enabled, the inflated
     * layout is returned untouched.
     */
    @NonNull
    public static RemoteViews buildVoiceIcon(@NonNull Context context, int layoutId, boolean dialogEnabled, @NonNull String theme) {
        RemoteViews voicePart = new RemoteViews(context.getPackageName(), layoutId);
        // Without the dialog the layout's icon is replaced by the themed microphone
        if (!dialogEnabled) {
            Integer micIconRes = micIcons.get(theme);
            voicePart.setImageViewResource(voiceButtonId,
                    micIconRes != null ? micIconRes
                            : R.drawable.ic_yandex_bar_resizable_mic);
            voicePart.setContentDescription(voiceButtonId, context.getString(R.string.descr_sentry_speech_button));
        }
        return voicePart;
    }

    /**
     * Appends the logo and then the message view to the container, ahead of the camera and voice
     * parts that the caller adds next. The message gets the theme text colour whether or not its
     * text is shown.
     */
    public static void addLeftViews(@NonNull RemoteViews views, @NonNull Context context, @NonNull WidgetConfig config, @NonNull String theme, int logoLayoutId, boolean showText) {
        RemoteViews logoView = new RemoteViews(context.getPackageName(), logoLayoutId);
        views.addView(containerId, logoView);

        RemoteViews searchView = new RemoteViews(context.getPackageName(), R.layout.widget_yandex_bar_resizable_message);

        // When showText is false, nothing here changes the text or its visibility, so the message
        // layout's own defaults apply.
        if (showText) {
            Integer placeholderRes = (Integer) config.placeholderRes;
            searchView.setTextViewText(textId,
                    context.getString((placeholderRes != null)
                            ? placeholderRes
                            : R.string.widget_yandex_bar_search_placeholder));

            searchView.setViewVisibility(textId, View.VISIBLE);
        }

        Integer textColorRes = textColors.get(theme);
        if (textColorRes != null) {
            searchView.setTextColor(textId, ContextCompat.getColor(context, textColorRes));
        }

        views.addView(containerId, searchView);
    }

}
