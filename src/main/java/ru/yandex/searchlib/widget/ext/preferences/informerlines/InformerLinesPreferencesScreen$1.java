package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import android.content.Context;

import ru.yandex.searchlib.widget.ext.preferences.BaseWidgetPreferencesAdapter$OnElementsLineClickListener;

/**
 * The line-click listener the screen hands its adapter. A click on a line is handled by
 * PipVideoControls$DestroyAwareClickListener (kind 2), which reads these captured values.
 */
public final class InformerLinesPreferencesScreen$1 implements BaseWidgetPreferencesAdapter$OnElementsLineClickListener {
    public final InformerLinesPreferencesScreen this$0;
    public final InformerLinesPreviewSettings val$previewSettings;
    public final Context val$context;
    public final int val$appWidgetId;
    public final String[] val$lineNames;

    public InformerLinesPreferencesScreen$1(InformerLinesPreferencesScreen screen,
            InformerLinesPreviewSettings previewSettings, Context context, int appWidgetId,
            String[] lineNames) {
        this$0 = screen;
        val$previewSettings = previewSettings;
        val$context = context;
        val$appWidgetId = appWidgetId;
        val$lineNames = lineNames;
    }
}
