/*
 * Names the groups that dictionary items fall into, including an UNKNOWN value.
 */
package ru.yandex.mt.ui.dict;

public enum MtUiDictViewProvider$DictItemGroup {
        IDIOM,
        DICT,
        EXAMPLES,
        PARADIGM,
        RELATED_WORDS,
        UNKNOWN
    }
