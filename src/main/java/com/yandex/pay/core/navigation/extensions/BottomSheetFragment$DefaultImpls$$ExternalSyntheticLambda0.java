/*
 * Defers a getBottomSheetContainerHolder lookup until invoke. The call is made on the stored
 * BottomSheetFragment with the stored fragment as argument, so the result follows any override in
 * that implementer.
 */
package com.yandex.pay.core.navigation.extensions;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class BottomSheetFragment$DefaultImpls$$ExternalSyntheticLambda0 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BottomSheetFragment f$0;
    public final /* synthetic */ Fragment f$1;

    @Override
    public final Object invoke() {
        // Both branches make the identical call, so the selector never changes the result, and
        // each invoke repeats the lookup instead of caching it.
        switch (this.$r8$classId) {
            case 0:
                return this.f$0.getBottomSheetContainerHolder(this.f$1);
            default:
                return this.f$0.getBottomSheetContainerHolder(this.f$1);
        }
    }

    /**
     * The argument order is bottom-sheet implementer, then fragment, then selector.
     */
    public /* synthetic */ BottomSheetFragment$DefaultImpls$$ExternalSyntheticLambda0(BottomSheetFragment bottomSheetFragment, Fragment fragment, int i) {
        this.$r8$classId = i;
        this.f$0 = bottomSheetFragment;
        this.f$1 = fragment;
    }
}
