package com.yandex.suggest.decorator;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Конструктор составного {@link SuggestDecorator} с произвольным
 * количеством самых разных декораторов.
 */
public class SuggestDecoratorBuilder {
    @NonNull
    public final ArrayList<BaseSuggestDecorator> mDecorators = new ArrayList<>();

    /**
     * @return составного декоратора, включающего в себя перечисленные
     */
    @NonNull
    public final SuggestDecorator build() {
        final int numDecorator = mDecorators.size();
        // With no decorators a DumbSuggestDecorator is returned, and with exactly one that
        // decorator is returned unwrapped; only two or more are wrapped in a composite.
        switch (numDecorator) {
            case 0:
                return new DumbSuggestDecorator();
            case 1:
                return mDecorators.get(0);
            default:
                return new CompositeSuggestDecorator(mDecorators);
        }
    }
}
