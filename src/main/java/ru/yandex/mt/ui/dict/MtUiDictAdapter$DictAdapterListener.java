package ru.yandex.mt.ui.dict;

/**
 * The dictionary list's owner, handed to the item holders and the abbreviation carousel of the
 * dictionary adapter.
 */
public interface MtUiDictAdapter$DictAdapterListener {
}
