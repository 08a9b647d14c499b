/*
 * Decides whether the zero-zero suggests may be offered for a scope type and key by chaining the
 * general zero-suggest predicate with a one-time flag kept in common preferences.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero.zerozero;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.suggest.composite.predicate.PredicateSuggestsSource;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero.YazekaZeroSuggestSource;
public final class YazekaZeroZeroSuggestSource$Predicate implements PredicateSuggestsSource.Predicate {
    public final YazekaZeroSuggestSource.Predicate zeroSuggestPredicate;
    public final Optional<YazekaZeroZeroSuggestStateHolder> zeroZeroStateHolder;

    public YazekaZeroZeroSuggestSource$Predicate(final YazekaZeroSuggestSource.Predicate zeroSuggestPredicate,
                                                 final Optional<YazekaZeroZeroSuggestStateHolder> zeroZeroStateHolder) {
        this.zeroSuggestPredicate = zeroSuggestPredicate;
        this.zeroZeroStateHolder = zeroZeroStateHolder;
    }

    @Override
    public boolean test(final int scopeType, final String key) {
        // Short-circuits, so the preference is read only when the general zero-suggest rule
        // already allows the scope.
        if (!this.zeroSuggestPredicate.test(scopeType, key)) {
            return false;
        }
        // the state holder must be present
        this.zeroZeroStateHolder.get();
        // The flag defaults to false, so the suggests keep showing until the state holder's
        // visibility observer writes true once the suggest view is hidden. From then on this
        // returns false.
        return !CommonPreferences.getBoolean("yazeka_zero_zero_suggest_shown", false);
    }
}
