package ru.yandex.searchlib.widget.ext.preferences.informerlines;

/**
 * The widget preference screens' delegate (the widget-preferences role of the merged
 * jason.statham.JasonCodeRunner, moved here with its bodies unchanged): printer holds the context,
 * debugger the BaseConfigurationActivity and context the WidgetConfigurationActivity.
 */
public final class PreferenceScreenDelegate {
    public Object printer;
    public Object debugger;
    public Object context;

    /**
     * Throws IllegalStateException when no activity is attached.
     */
    public final InformerLinesPreviewSettings getInformerLinesPreviewSettings() {
        ensureNonNull((WidgetConfigurationActivity) this.context);
        return (InformerLinesPreviewSettings) ((WidgetConfigurationActivity) this.context).getWidgetPreviewSettings();
    }

    public static void ensureNonNull(Object value) {
        if (value != null) {
            return;
        }
        throw new IllegalStateException("Called before onAttach or after onDetach");
    }
}
