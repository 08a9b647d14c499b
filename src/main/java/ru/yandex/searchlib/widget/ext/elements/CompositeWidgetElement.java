/*
 * Groups child elements into one widget line: getView inflates a layout and nests each child's
 * view, and renderView lets each child draw into the shared RemoteViews. Only id, name, view and
 * render are supported; asking for a fixed position, icon or preview background throws
 * UnsupportedOperationException.
 */
package ru.yandex.searchlib.widget.ext.elements;

import android.content.Context;
import android.widget.RemoteViews;

import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeWidgetElement implements WidgetElement {
    public final String mId;
    public final int mLayoutRes;
    public final String mName;
    /**
     * Kept by reference rather than copied, so later changes to the list show in getView and
     * renderView; null entries are allowed and skipped in both.
     */
    public final ArrayList mWidgetElements;

    public CompositeWidgetElement(String str, String str2, ArrayList arrayList, int i) {
        this.mId = str;
        this.mName = str2;
        this.mWidgetElements = arrayList;
        this.mLayoutRes = i;
    }

    @Override
    public final int getFixedPosition() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getIcon() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String getId() {
        return this.mId;
    }

    @Override
    public final String getName(Context context) {
        return this.mName;
    }

    @Override
    public final int getPreviewBackground(Context context) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final RemoteViews getView(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), this.mLayoutRes);
        Iterator it = this.mWidgetElements.iterator();
        while (it.hasNext()) {
            WidgetElement widgetElement = (WidgetElement) it.next();
            if (widgetElement != null) {
                // Children are added in list order to the searchlib_widget_elements_line view,
                // which the layout in mLayoutRes has to contain.
                remoteViews.addView(R.id.searchlib_widget_elements_line, widgetElement.getView(context));
            }
        }
        return remoteViews;
    }

    @Override
    public final void renderView(int i, Context context, RemoteViews remoteViews) {
        Iterator it = this.mWidgetElements.iterator();
        while (it.hasNext()) {
            WidgetElement widgetElement = (WidgetElement) it.next();
            if (widgetElement != null) {
                // Each child gets the same int and the whole RemoteViews, and sets its own views
                // by their ids.
                widgetElement.renderView(i, context, remoteViews);
            }
        }
    }
}
