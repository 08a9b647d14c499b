package ru.yandex.searchlib.widget.ext.preferences;

import ru.yandex.searchlib.widget.ext.preferences.informerlines.InformerLinesPreferencesScreen;

/**
 * A row's switch changed: the adapter re-sorts its elements by the new enabled state and tells
 * the screen's model listener.
 */
public final class ElementEnabledSortListener implements BaseWidgetPreferencesAdapter$OnElementEnabledChangedListener {
    private final BaseWidgetPreferencesAdapter mAdapter;
    private final InformerLinesPreferencesScreen.LinesModelChangedListener mModelChangedListener;

    public ElementEnabledSortListener(BaseWidgetPreferencesAdapter adapter,
                                      InformerLinesPreferencesScreen.LinesModelChangedListener modelChangedListener) {
        mAdapter = adapter;
        mModelChangedListener = modelChangedListener;
    }

    @Override
    public void onElementEnabledChanged(int position, boolean isChecked) {
        mAdapter.sortEnabledElementsAndApplyChanges(position, isChecked, mModelChangedListener);
    }
}
