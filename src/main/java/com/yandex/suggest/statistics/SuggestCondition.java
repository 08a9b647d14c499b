package com.yandex.suggest.statistics;

import com.yandex.suggest.helpers.Predicate;
import com.yandex.suggest.model.BaseSuggest;

/**
 * The test a suggest must pass to be counted.
 */
public interface SuggestCondition extends Predicate<BaseSuggest> {
}
