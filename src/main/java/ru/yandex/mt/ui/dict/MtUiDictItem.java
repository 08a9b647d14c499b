package ru.yandex.mt.ui.dict;

/**
 * An item of the dictionary list.
 */
public interface MtUiDictItem {
}
