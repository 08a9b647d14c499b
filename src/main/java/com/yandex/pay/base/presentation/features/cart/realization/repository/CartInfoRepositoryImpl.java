package com.yandex.pay.base.presentation.features.cart.realization.repository;

import com.yandex.pay.base.data.repositories.StateRepository;

/**
 * Holds the cart info state, starting from obj; kind, the holder kind (7), is not used. The state
 * type is in no file, so it is held untyped (as DivBaseBlock's kind 7 held it).
 */
public final class CartInfoRepositoryImpl extends StateRepository<Object> {
    public CartInfoRepositoryImpl(Object obj, int kind) {
        super(obj);
    }
}
