/*
 * Moves the first suggest of type 1011 in a suggest result to a position read from feature config.
 * The mapper finds that suggest, works out a target index from the position, puts a HiddenSuggest
 * in the old slot and inserts the original at the target. A DEFAULT position, no 1011 suggest, a
 * target out of range or a target equal to the current slot leave the list as it is. Every path
 * returns the same result object.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.alice;

import com.yandex.browser.config.Alice;
import com.yandex.browser.config.AliceInSuggestFeature$SuggestPosition;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.ResultMapperSuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.HiddenSuggest;
import com.yandex.suggest.model.SuggestHelper;

import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class AliceServerAwytReducer implements ResultMapperSuggestsSource.Mapper {
    /**
     * Read once in the constructor, so later config changes don't affect this mapper.
     */
    public final AliceInSuggestFeature$SuggestPosition aliceSuggestsPosition;

    public AliceServerAwytReducer() {
        Alice aliceInSuggest = Features.ALICE_IN_SUGGEST;
        this.aliceSuggestsPosition = (AliceInSuggestFeature$SuggestPosition) ConfigCore.getEnumFromStringEnumParam(aliceInSuggest, "position",
                AliceInSuggestFeature$SuggestPosition.AFTER_WORDS,
                AliceInSuggestFeature$SuggestPosition.values());
    }

    // Moves the Alice suggest to the configured position, leaving a hidden suggest in its old slot.
    @Override
    public SuggestsSourceResult map(SuggestsSourceResult suggestsSourceResult) {
        SuggestsContainer result = suggestsSourceResult.mSuggestsContainer;
        if (this.aliceSuggestsPosition == AliceInSuggestFeature$SuggestPosition.DEFAULT) {
            return suggestsSourceResult;
        }
        List<BaseSuggest> suggests = result.mSuggests;
        int awytIndex = -1;
        int index = 0;
        // Only the first type-1011 suggest is found; any later ones stay where they are.
        for (BaseSuggest suggest : Collections.unmodifiableList(suggests)) {
            if (suggest.getType() == 1011) {
                awytIndex = index;
                break;
            }
            index++;
        }
        int suggestsCount = suggests.size();
        if (awytIndex == -1) {
            return suggestsSourceResult;
        }
        int targetIndex = 0;
        switch (this.aliceSuggestsPosition.ordinal()) {
            case 0:
                int lastWordIndex = -1;
                // Scanning backwards from the end makes the first match the last suggest that is a
                // word suggest or of type 12 or 1010.
                ListIterator listIterator = Collections.unmodifiableList(suggests).listIterator(suggests.size());
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        break;
                    } else {
                        BaseSuggest suggest2 = (BaseSuggest) listIterator.previous();
                        if (SuggestHelper.isWordSuggest(suggest2) || suggest2.getType() == 12 || suggest2.getType() == 1010) {
                            // After previous(), nextIndex() is the index of the element just
                            // returned. With no match, lastWordIndex stays -1 and the target
                            // becomes 0.
                            lastWordIndex = listIterator.nextIndex();
                            break;
                        }
                    }
                }
                targetIndex = lastWordIndex + 1;
                break;
            case 1:
                targetIndex = 0;
                break;
            case 2:
                targetIndex = suggests.size();
                break;
            case 3:
                targetIndex = -1;
                break;
        }
        // A target equal to the size means append. Example: [X(1011), w, w, nav] in case 0 gives
        // last word index 2 and target 3, so the list becomes [hidden, w, w, X, nav].
        if (targetIndex >= 0 && targetIndex <= suggestsCount && targetIndex != awytIndex) {
            List list = Collections.unmodifiableList(suggests);
            BaseSuggest target = (BaseSuggest) list.get(awytIndex);
            // Replacing instead of removing keeps every index, including targetIndex, valid for
            // the insertion below.
            result.replaceSuggest(awytIndex, new HiddenSuggest(target));
            List<BaseSuggest> singletonList = Collections.singletonList(target);
            result.addSuggestInternal(targetIndex, singletonList);
        }
        return suggestsSourceResult;
    }
}
