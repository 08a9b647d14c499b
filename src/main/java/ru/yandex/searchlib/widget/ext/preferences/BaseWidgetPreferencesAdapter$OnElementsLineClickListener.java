/*
 * Listener type for element-line clicks; it declares no methods.
 */
package ru.yandex.searchlib.widget.ext.preferences;

public interface BaseWidgetPreferencesAdapter$OnElementsLineClickListener
{
}
