/*
 * Works like the plain loading slab but with a LoadingWithBackgroundUi. The wish source is handed
 * to AbstractLoadingSlab, and getLoadingSlabUi() and getUi() both return the one view held in ui.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import com.evraro.visum.ui.Ui;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

public final class LoadingWithBackgroundSlab extends AbstractLoadingSlab {
    public final LoadingWithBackgroundUi ui;

    public LoadingWithBackgroundSlab(LoadingWithBackgroundUi ui, BouncerWishSource wishSource) {
        super(wishSource);
        this.ui = ui;
    }

    @Override
    public final AbstractLoadingSlab$LoadingSlabUi getLoadingSlabUi() {
        return ui;
    }

    @Override
    public final Ui getUi() {
        return ui;
    }
}
