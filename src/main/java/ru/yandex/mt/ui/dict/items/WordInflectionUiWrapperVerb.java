/*
 * Wrapper for verb inflections that returns the verb model as a general inflection and keeps a
 * mutable selected tab index.
 */
package ru.yandex.mt.ui.dict.items;

import ru.yandex.mt.word_dictionary.models.WordInflectionNew;
import ru.yandex.mt.word_dictionary.models.WordInflectionVerb;

public final class WordInflectionUiWrapperVerb implements WordInflectionUiWrapper {
    public final WordInflectionVerb item;
    public int selectedTab;

    public WordInflectionUiWrapperVerb(WordInflectionVerb item) {
        this.item = item;
        // The selected tab starts at 1 and can be changed later because the field is not final.
        selectedTab = 1;
    }

    @Override
    public final WordInflectionNew getItem() {
        // The verb model is returned through the base inflection type required by the interface.
        return item;
    }
}
