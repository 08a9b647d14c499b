/*
 * Holds one preference list element of any type with a mutable enabled flag that the adapter
 * changes on toggle and swap.
 */
package ru.yandex.searchlib.widget.ext.preferences;

public abstract class BaseInformerPreferenceElementModel {
    public final Object mElement;
    public boolean mIsEnabled;

    public BaseInformerPreferenceElementModel(final Object element, final boolean isEnabled) {
        mElement = element;
        mIsEnabled = isEnabled;
    }
}
