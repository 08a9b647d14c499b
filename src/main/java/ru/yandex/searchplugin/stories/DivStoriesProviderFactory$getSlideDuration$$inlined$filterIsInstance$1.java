/*
 * Singleton Function1 predicate that returns Boolean.TRUE only for IntegerVariable instances and
 * FALSE for anything else, including null, since instanceof is false for null.
 */
package ru.yandex.searchplugin.stories;

import com.yandex.div2.IntegerVariable;

import kotlin.jvm.functions.Function1;

public final class DivStoriesProviderFactory$getSlideDuration$$inlined$filterIsInstance$1 implements Function1 {
    public static final DivStoriesProviderFactory$getSlideDuration$$inlined$filterIsInstance$1 INSTANCE = new DivStoriesProviderFactory$getSlideDuration$$inlined$filterIsInstance$1();

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof IntegerVariable);
    }
}
