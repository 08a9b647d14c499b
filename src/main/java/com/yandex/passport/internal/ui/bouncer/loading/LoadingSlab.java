/*
 * Pairs a LoadingUi with a wish source: the wish source goes to AbstractLoadingSlab, and
 * getLoadingSlabUi() and getUi() both return the same LoadingUi instance.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import com.evraro.visum.ui.Ui;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

public final class LoadingSlab extends AbstractLoadingSlab {
    public final LoadingUi ui;

    public LoadingSlab(LoadingUi ui, BouncerWishSource wishSource) {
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
