/*
 * A final subclass of DivBaseBlock that adds no behaviour; its constructor hands the object and
 * the integer kind straight to the superclass constructor.
 */
package com.yandex.pay.base.presentation.features.cart.realization.repository;

import com.yandex.div.DivBaseBlock;

public final class CartInfoRepositoryImpl extends DivBaseBlock {
    public CartInfoRepositoryImpl(Object obj, int kind) {
        super(obj, kind);
    }
}
