/*
 * Provider whose result depends on $r8$classId. With 0 it returns the object from the Lazy, after
 * a cast. With any other value it reads an OmnibarLayout from the Lazy and returns its measured
 * height in pixels, falling back to the predicted height while the measured one is zero.
 */
package ru.yandex.searchplugin.dagger;

import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout;
import com.yandex.yatagan.Lazy;

import javax.inject.Provider;

import ru.yandex.searchplugin.menu.model.api.book.BottomSheetBookPlayer$Creator;

public final /* synthetic */ class MainActivityBottomSheetModule$$ExternalSyntheticLambda0 implements Provider {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Lazy f$0;

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.$r8$classId) {
            case 0:
                return ((BottomSheetBookPlayer$Creator) this.f$0.get());
            default:
                OmnibarLayout omnibarLayout = (OmnibarLayout) this.f$0.get();
                // Example: measured 0 and predicted 56 returns 56; measured 48 returns 48 without
                // reading the prediction.
                if (omnibarLayout.getHeightPx() != 0) {
                    return Integer.valueOf(omnibarLayout.getHeightPx());
                }
                return Integer.valueOf(omnibarLayout.getPredictedHeightPx());
        }
    }

    public /* synthetic */ MainActivityBottomSheetModule$$ExternalSyntheticLambda0(Lazy provider, int i) {
        this.$r8$classId = i;
        this.f$0 = provider;
    }
}
