/*
 * Subclasses DivBaseBlock and passes both constructor arguments unchanged to its constructor.
 */
package com.yandex.pay.base.data.repositories.operations;

import com.yandex.div.DivBaseBlock;

public final class OperationsRepositoryImpl extends DivBaseBlock {

    public OperationsRepositoryImpl(Object o, int p) {
        super(o, p);
    }
}
