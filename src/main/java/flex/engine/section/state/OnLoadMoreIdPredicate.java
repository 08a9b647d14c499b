/*
 * Supplies one shared, stateless Function1 whose invoke returns false for whatever element it
 * receives.
 */
package flex.engine.section.state;

import kotlin.jvm.functions.Function1;

// Predicate that rejects every element.
public final class OnLoadMoreIdPredicate implements Function1 {

    public static final OnLoadMoreIdPredicate INSTANCE = new OnLoadMoreIdPredicate();

    @Override
    public final Object invoke(Object element) {
        return Boolean.FALSE;
    }
}
