package ru.yandex.searchlib.widget.ext.preferences;

/**
 * A screen that rebuilds its list when the configuration activity resets the preview settings
 * (kept in BaseConfigurationActivity.mPreviewSettingsChangeListeners while started).
 */
public interface WidgetPreviewSettingsChangeListener {
}
