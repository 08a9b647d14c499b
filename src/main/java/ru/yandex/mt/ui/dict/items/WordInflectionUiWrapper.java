/*
 * Common view over inflection wrappers that returns the wrapped inflection model.
 */
package ru.yandex.mt.ui.dict.items;

import ru.yandex.mt.word_dictionary.models.WordInflectionNew;

public interface WordInflectionUiWrapper {
    WordInflectionNew getItem();
}
