/*
 * An adapter entry carrying a section's title string instead of an item.
 */
package ru.yandex.mt.ui;

import yads.tq;

public final class MtUiSectionAdapter$TitleAdapterItem extends tq {
    public final String title;

    public MtUiSectionAdapter$TitleAdapterItem(String str) {
        super(1, 20);
        this.title = str;
    }
}
