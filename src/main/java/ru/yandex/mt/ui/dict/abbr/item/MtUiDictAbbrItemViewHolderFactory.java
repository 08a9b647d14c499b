package ru.yandex.mt.ui.dict.abbr.item;

/**
 * The dictionary's abbreviation item view-holder factory. The translate components create it once
 * and hand it to the translation dialog and the abbreviation carousel adapter, which only store it;
 * no file calls a member of it.
 */
public final class MtUiDictAbbrItemViewHolderFactory {
}
