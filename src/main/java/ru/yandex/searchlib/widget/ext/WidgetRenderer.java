/*
 * Produces widget RemoteViews, either fully for a widget id or partially for one action and its
 * data.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

public interface WidgetRenderer {
    RemoteViews render(Context context, int i);

    RemoteViews renderPartially(Context context, int i, String str, Bundle bundle);
}
