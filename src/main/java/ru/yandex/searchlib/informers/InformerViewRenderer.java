package ru.yandex.searchlib.informers;

import android.content.Context;
import android.widget.RemoteViews;

/**
 * A class responsible to form {@link android.widget.RemoteViews} for informer.
 */
public interface InformerViewRenderer {
    /**
     * Check that this informer can be shown.
     *
     * @return true if this informer can be shown.
     */
    boolean canBeShown();

    /**
     * Add this informer to passed views.
     *
     * @param context {@link Context}.
     * @param views {@link RemoteViews} to add the informer to.
     * @param isRedesign true if redesigned layout, otherwise false.
     */
    void show(Context context, RemoteViews views, boolean isRedesign);
}
