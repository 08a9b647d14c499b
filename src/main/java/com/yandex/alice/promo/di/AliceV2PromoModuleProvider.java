/*
 * A single Provider class that serves two values from one ViewGroup, chosen by the kind given at
 * construction: either the group itself or its bottom padding.
 */
package com.yandex.alice.promo.di;

import android.view.ViewGroup;

import javax.inject.Provider;

public final class AliceV2PromoModuleProvider implements Provider {
    // 0 provides the group itself, any other value its bottom padding
    public final int kind;
    public final ViewGroup group;

    public AliceV2PromoModuleProvider(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.group = viewGroup;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = this.kind;
        ViewGroup viewGroup = this.group;
        switch (i) {
            case 0:
                return viewGroup;
            default:
                // The padding is read on each get call, not at construction, and is returned boxed
                // as an Integer.
                return Integer.valueOf(viewGroup.getPaddingBottom());
        }
    }
}
