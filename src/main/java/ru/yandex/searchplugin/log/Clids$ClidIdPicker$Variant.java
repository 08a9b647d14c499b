/*
 * Picker with two fixed outcomes chosen by classId: 0 returns null, and any other value returns
 * clid1003. Clids registers 0 for LABEL and 1 for WIDGET.
 */
package ru.yandex.searchplugin.log;

import androidx.collection.SimpleArrayMap;

public final class Clids$ClidIdPicker$Variant implements Clids$ClidIdPicker {
    public final int classId;

    public Clids$ClidIdPicker$Variant(int i) {
        this.classId = i;
    }

    @Override // ru.yandex.searchplugin.log.Clids$ClidIdPicker
    public final String pick() {
        switch (this.classId) {
            case 0:
                SimpleArrayMap simpleArrayMap = Clids.ENTRY_POINT_TYPE_TO_CLID_ID_PICKER;
                return null;
            default:
                SimpleArrayMap simpleArrayMap2 = Clids.ENTRY_POINT_TYPE_TO_CLID_ID_PICKER;
                return "clid1003";
        }
    }
}
