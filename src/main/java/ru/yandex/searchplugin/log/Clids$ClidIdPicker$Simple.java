/*
 * Picker that always returns the clid id string given to its constructor, which may be null.
 */
package ru.yandex.searchplugin.log;

public final class Clids$ClidIdPicker$Simple implements Clids$ClidIdPicker {
    public final String mClidId;

    public Clids$ClidIdPicker$Simple(String str) {
        this.mClidId = str;
    }

    @Override // ru.yandex.searchplugin.log.Clids$ClidIdPicker
    public final String pick() {
        return this.mClidId;
    }
}
