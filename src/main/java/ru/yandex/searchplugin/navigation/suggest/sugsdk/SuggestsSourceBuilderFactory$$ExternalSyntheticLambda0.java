/*
 * Query predicate whose behaviour is picked by an integer chosen at construction.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import com.yandex.suggest.composite.predicate.PredicateSuggestsSource;
import com.yandex.suggest.model.SuggestHelper;

public final class SuggestsSourceBuilderFactory$$ExternalSyntheticLambda0 implements PredicateSuggestsSource.Predicate {
    public final int $r8$classId;

    @Override // com.yandex.suggest.composite.predicate.PredicateSuggestsSource.Predicate
    public final boolean test(int i, String query) {
        // classId 0 matches only empty queries; 1 and every other value match only non-empty ones.
        // So test(0, "") is true, and test(5, "") is false.
        switch (this.$r8$classId) {
            case 0:
                return SuggestHelper.isQueryEmpty(query);
            case 1:
                return !SuggestHelper.isQueryEmpty(query);
            default:
                return !SuggestHelper.isQueryEmpty(query);
        }
    }

    public SuggestsSourceBuilderFactory$$ExternalSyntheticLambda0(int classId) {
        this.$r8$classId = classId;
    }
}
