/*
 * Passes a lambda that cancels a Cancelable when kind is 1, otherwise closes a Closeable.
 */
package com.yandex.messenger.websdk.internal.utils;

import com.yandex.div.DivTabsBlock;

public final class AutoClosing extends DivTabsBlock.Item.Title {
    public AutoClosing(int kind) {
        super(new AutoClosing$$ExternalSyntheticLambda0(kind == 1 ? 28 : 0));
    }
}
