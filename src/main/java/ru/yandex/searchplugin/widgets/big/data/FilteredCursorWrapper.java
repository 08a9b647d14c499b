/*
 * Abstract CursorWrapper base whose constructor wraps a null cursor.
 */
package ru.yandex.searchplugin.widgets.big.data;

import android.database.CursorWrapper;

public abstract class FilteredCursorWrapper extends CursorWrapper {

    protected FilteredCursorWrapper() {
        super(null);
    }
}
