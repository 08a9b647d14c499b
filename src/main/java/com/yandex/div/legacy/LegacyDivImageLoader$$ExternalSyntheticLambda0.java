package com.yandex.div.legacy;

import com.yandex.images.NetImageCreator;

/**
 * The handle of a legacy div image load: cancel() cancels the creator's pending load. kind tells
 * which loadImage made it (1 into a view, 0 into a listener); both cancel the same way.
 */
public final class LegacyDivImageLoader$$ExternalSyntheticLambda0 {
    public final NetImageCreator creator;
    public final int kind;

    public LegacyDivImageLoader$$ExternalSyntheticLambda0(NetImageCreator creator, int kind) {
        this.creator = creator;
        this.kind = kind;
    }

    public final void cancel() {
        creator.cancel();
    }
}
