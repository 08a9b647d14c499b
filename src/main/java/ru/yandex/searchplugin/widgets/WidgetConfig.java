package ru.yandex.searchplugin.widgets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * What a search widget is built from: its layout, its size name, the views that get their own
 * intents (a null id means the widget has no such view) and the placeholder text.
 */
public final class WidgetConfig {
    public final int layoutId;
    @NonNull
    public final String widgetSize;
    /** Switches the voice icon; the voice search widget reads it as a VoiceIconSwitcher. */
    public final Object voiceIconSwitcher;
    /** Opens the main page. */
    @Nullable
    public final Integer logoId;
    /** Starts the assistant by voice. */
    public final int voiceButtonId;
    /** Starts image search. */
    @Nullable
    public final Integer cameraButtonId;
    /** Opens the suggest to type a query. */
    public final int clickAreaId;
    /** Shows the placeholder text, when the widget has such a view. */
    @Nullable
    public final Integer textId;
    @Nullable
    public final Integer placeholderRes;
    /** Goes into the widget's intents as their source. */
    @Nullable
    public final String clid;

    public WidgetConfig(int layoutId, @NonNull String widgetSize, Object voiceIconSwitcher,
            @Nullable Integer logoId, int voiceButtonId, @Nullable Integer cameraButtonId,
            int clickAreaId, @Nullable Integer textId, @Nullable Integer placeholderRes,
            @Nullable String clid) {
        this.layoutId = layoutId;
        this.widgetSize = widgetSize;
        this.voiceIconSwitcher = voiceIconSwitcher;
        this.logoId = logoId;
        this.voiceButtonId = voiceButtonId;
        this.cameraButtonId = cameraButtonId;
        this.clickAreaId = clickAreaId;
        this.textId = textId;
        this.placeholderRes = placeholderRes;
        this.clid = clid;
    }
}
