package com.google.crypto.tink;

/**
 * A merged object that the code only creates (always as kind 27) and passes on: no file reads a
 * member of it, so it holds nothing but its kind.
 */
public final class Registry$$ExternalSyntheticBUOutline0 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ Registry$$ExternalSyntheticBUOutline0(int i) {
        this.$r8$classId = i;
    }
}
