package yads;

import java.util.ArrayList;
import java.util.List;
import ru.yandex.searchlib.widget.ext.preferences.BaseInformerPreferenceElementModel;
import ru.yandex.searchlib.widget.ext.preferences.BaseWidgetPreferencesAdapter;
import ru.yandex.searchlib.widget.ext.preferences.WidgetPreviewSettings;

/**
 * Listens to an informer list shown in a RecyclerView ({@link #a}): once the user has moved or
 * switched its rows, {@link #reinitElements()} writes the rows back into the preview settings.
 */
public abstract class EventReporter2 extends n53 {
    public EventReporter2(Object listView, int kind) {
        super(listView, kind);
    }

    public abstract void reinitElements();

    /**
     * Puts the adapter's rows, in their shown order, back as the settings' items; the rows that
     * are switched on give the enabled count (the adapter keeps them first).
     */
    public static void reinitElementsInner(BaseWidgetPreferencesAdapter adapter, WidgetPreviewSettings settings) {
        List<Object> items = new ArrayList<>(adapter.mElements.size());
        int enabledCount = 0;
        for (Object row : adapter.mElements) {
            BaseInformerPreferenceElementModel model = (BaseInformerPreferenceElementModel) row;
            items.add(model.mElement);
            if (model.mIsEnabled) {
                enabledCount++;
            }
        }
        settings.mItems = items;
        settings.mEnabledItemsCount = enabledCount;
    }
}
