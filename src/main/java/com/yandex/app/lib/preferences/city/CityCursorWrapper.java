/*
 * Wraps a city cursor and caches the positions of its name, region_id and subtitle columns once,
 * at construction.
 */
package com.yandex.app.lib.preferences.city;

import android.database.Cursor;
import android.database.CursorWrapper;

public final class CityCursorWrapper extends CursorWrapper {
    /**
     * Field initializers run after super(dataCursor), so the wrapped cursor already exists; a
     * missing column gives -1.
     */
    public final int columnNameIndex = getWrappedCursor().getColumnIndex("name");
    public final int columnRegionIndex = getWrappedCursor().getColumnIndex("region_id");
    public final int columnSubtitleIndex = getWrappedCursor().getColumnIndex("subtitle");

    public CityCursorWrapper(Cursor dataCursor) {
        super(dataCursor);
    }
}
