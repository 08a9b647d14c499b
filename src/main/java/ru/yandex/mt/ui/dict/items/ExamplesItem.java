/*
 * Row for a word example that carries its text, optional descriptions, tabs, icon resources and
 * source example. A Kotlin-style bit mask tells the constructor which optional arguments to
 * replace with defaults. The text doubles as the TitleItem title.
 */
package ru.yandex.mt.ui.dict.items;

import android.text.SpannableString;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.yandex.mt.ui.dict.BaseDictItem;
import ru.yandex.mt.word_examples.WordExamplesResult;

public final class ExamplesItem extends BaseDictItem implements TitleItem {
    public final int itemViewType;
    public final SpannableString text;
    public final SpannableString description;
    public final SpannableString translatedDescription;
    public final List<SpannableString> tabs;
    public final Integer icon;
    public final Integer iconContentDescription;
    public final WordExamplesResult.Example originalExample;
    public String toast;

    // defaultsMask: установленный бит означает, что вместо аргумента берётся значение по умолчанию
    public ExamplesItem(
        int itemViewType,
        SpannableString text,
        ArrayList<SpannableString> tabs,
        SpannableString description,
        SpannableString translatedDescription,
        Integer icon,
        Integer iconContentDescription,
        WordExamplesResult.Example originalExample,
        int defaultsMask
    ) {
        super(itemViewType);
        // The view type is also kept here so that toString can print it.
        this.itemViewType = itemViewType;
        this.text = text;
        // Each mask bit overrides one argument: 0x80 empties tabs, 0x100 to 0x800 null the
        // description, translation, icon and icon description, and 0x4000 nulls the example. For
        // example, mask 0x180 yields an empty tab list and a null description, while the other
        // arguments pass through. The text and view type are always taken as given.
        this.tabs = (defaultsMask & 0x80) != 0 ? CollectionsKt.emptyList() : tabs;
        this.description = (defaultsMask & 0x100) != 0 ? null : description;
        this.translatedDescription = (defaultsMask & 0x200) != 0 ? null : translatedDescription;
        this.icon = (defaultsMask & 0x400) != 0 ? null : icon;
        this.iconContentDescription = (defaultsMask & 0x800) != 0 ? null : iconContentDescription;
        // The toast starts null and is the only field left mutable, so it can be set after
        // construction.
        this.toast = null;
        this.originalExample = (defaultsMask & 0x4000) != 0 ? null : originalExample;
    }

    @Override
    public final SpannableString getTitle() {
        return text;
    }

    @Override
    public final String toString() {
        // Only the view type is printed, so two items with different texts render the same string.
        return "ExamplesItem[ "
            + "itemViewType = " + itemViewType
            + " ]";
    }
}
