/*
 * Acts as one of two unrelated holder providers, chosen by $r8$classId, and gives its three
 * untyped fields a different meaning in each mode. Mode 0 maps suggest types 3, 1008 and 1009 to
 * holder type 1 and builds text, shimmer or onboarding holders for them. Any other mode maps only
 * type 1006 to holder type 1 and builds an ads holder, reading the fields as callback dispatcher,
 * click handler and Context. Types with no holder get holder type 0 and a null holder.
 */
package com.yandex.browser.lib.contextsearch.suggest;

import android.content.Context;

import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState;
import com.yandex.browser.ui.OrientationController;
import com.yandex.mobile.ads.nativeads.NativeAdsClickHandler;
import com.yandex.suggest.adapter.BaseSuggestViewHolder;
import com.yandex.suggest.adapter.SuggestViewHolderProvider;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestCallbackDispatcher;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestViewHolder;

public final class ContextSearchWrappedHolderProvider implements SuggestViewHolderProvider {
    /**
     * Mode switch used by both methods: 0 selects the context-search holders, and any other value
     * selects the ads holder.
     */
    public final int $r8$classId;
    public final Object contextProvider;
    public final Object bottomSheetState;
    public final Object orientationController;

    public ContextSearchWrappedHolderProvider(Object obj, Object obj2, Object obj3, int i) {
        this.$r8$classId = i;
        this.contextProvider = obj;
        this.bottomSheetState = obj2;
        this.orientationController = obj3;
    }

    @Override // com.yandex.suggest.adapter.SuggestViewHolderProvider
    public final int getHolderType(int type) {
        switch (this.$r8$classId) {
            case 0:
                // Example: 1008 gives 1 and 5 gives 0, so holder type 1 marks exactly the types
                // provideHolder builds in this mode.
                return (type == 3 || type == 1008 || type == 1009) ? 1 : 0;
            default:
                return type == 1006 ? 1 : 0;
        }
    }

    @Override // com.yandex.suggest.adapter.SuggestViewHolderProvider
    public final BaseSuggestViewHolder provideHolder(int type) {
        switch (this.$r8$classId) {
            case 0:
                // In mode 0, contextProvider must be an ActualContextProvider or this cast throws.
                ActualContextProvider qrStreamController = (ActualContextProvider) this.contextProvider;
                if (type == 3) {
                    return new ContextSearchTextViewHolder(qrStreamController, (OrientationController) this.orientationController);
                }
                if (type == 1008) {
                    return new ShimmerSuggestViewHolder(qrStreamController, (ContextSearchBottomSheetState) this.bottomSheetState);
                }
                // Unknown types fall through to null, matching holder type 0 from getHolderType.
                if (type != 1009) {
                    return null;
                }
                return new OnboardingViewHolder();
            default:
                if (type != 1006) {
                    return null;
                }
                // In this mode the casts reuse the fields positionally, so the constructor
                // arguments must be a dispatcher, a click handler and a Context, in that order, or
                // a ClassCastException follows.
                return new AdsInZeroSuggestViewHolder((AdsInZeroSuggestCallbackDispatcher) this.contextProvider, (NativeAdsClickHandler) this.bottomSheetState, (Context) this.orientationController);
        }
    }
}
