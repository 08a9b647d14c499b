/*
 * Plain inflection wrapper that only holds an inflection model and returns it unchanged.
 */
package ru.yandex.mt.ui.dict.items;

import ru.yandex.mt.word_dictionary.models.WordInflectionNew;

public final class WordInflectionUiWrapperDefault implements WordInflectionUiWrapper {
    public final WordInflectionNew item;

    public WordInflectionUiWrapperDefault(WordInflectionNew item) {
        this.item = item;
    }

    @Override
    public final WordInflectionNew getItem() {
        // Returns the same object held in item.
        return item;
    }
}
