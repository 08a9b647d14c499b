/*
 * Holds one lazily built value whose supplier depends on classId: 1 selects one lambda, and any
 * other value selects another lambda that receives this instance.
 */
package ru.yandex.searchplugin.experiments;

import com.yandex.browser.books.base.AnimationUtilsKt$$ExternalSyntheticLambda1;

import kotlin.LazyKt;
import kotlin.Lazy;

import ru.yandex.searchplugin.menu.AvatarManager$$ExternalSyntheticLambda0;

public final class ExperimentFlagsInventory {
    /**
     * LazyKt.lazy defers calling the supplier until the value is first accessed, then keeps that
     * result.
     */
    public final Lazy lazyExperimentFlagsRegistry;

    public ExperimentFlagsInventory(int classId) {
        switch (classId) {
            case 1:
                this.lazyExperimentFlagsRegistry = LazyKt.lazy(new AnimationUtilsKt$$ExternalSyntheticLambda1(8));
                return;
            default:
                this.lazyExperimentFlagsRegistry = LazyKt.lazy(new AvatarManager$$ExternalSyntheticLambda0(this, 26));
                return;
        }
    }
}
