/*
 * Supplies a value derived from a fragment when invoked. The selector fixed at construction picks
 * what is returned: 0 gives the fragment cast to DialogFragment, 1 gives that DialogFragment's
 * view lifecycle owner, and any other value gives the fragment's view lifecycle owner.
 */
package com.yandex.pay.core.mvi.viewmodel;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ViewBindingBoilerplateKt$$ExternalSyntheticLambda1 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Fragment f$0;

    @Override
    public final Object invoke() {
        // Cases 0 and 1 throw ClassCastException unless f$0 is a DialogFragment; the default case
        // works for any Fragment.
        switch (this.$r8$classId) {
            case 0:
                return (DialogFragment) this.f$0;
            case 1:
                return ((DialogFragment) this.f$0).getViewLifecycleOwner();
            default:
                return this.f$0.getViewLifecycleOwner();
        }
    }

    /**
     * The fragment comes first and the selector second.
     */
    public /* synthetic */ ViewBindingBoilerplateKt$$ExternalSyntheticLambda1(Fragment fragment, int i) {
        this.$r8$classId = i;
        this.f$0 = fragment;
    }
}
