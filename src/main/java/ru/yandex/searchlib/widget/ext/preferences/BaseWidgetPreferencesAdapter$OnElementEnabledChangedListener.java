/*
 * Callback for a row's enabled switch, given the row's position and its new checked state.
 */
package ru.yandex.searchlib.widget.ext.preferences;

public interface BaseWidgetPreferencesAdapter$OnElementEnabledChangedListener
{
    void onElementEnabledChanged(int position, boolean isChecked);
}
