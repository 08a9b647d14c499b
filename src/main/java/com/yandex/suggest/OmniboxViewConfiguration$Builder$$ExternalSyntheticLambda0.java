package com.yandex.suggest;

import java.util.function.Supplier;

/**
 * A fixed list of hint string ids for {@link OmniboxViewConfiguration.Builder#mTextInputHintListSupplier}.
 */
public final class OmniboxViewConfiguration$Builder$$ExternalSyntheticLambda0 implements Supplier<int[]> {
    public final int[] hintResIds;

    public OmniboxViewConfiguration$Builder$$ExternalSyntheticLambda0(int[] hintResIds) {
        this.hintResIds = hintResIds;
    }

    @Override
    public int[] get() {
        return hintResIds;
    }
}
