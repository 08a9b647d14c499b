/*
 * Lazily inflates the collapsed bottom bar from a stub in the phone root layout and predicts its
 * height for layout code that needs it before measurement. The layout variant is chosen by a flag
 * at inflation time. Height prediction reads the live view when it exists and falls back to a
 * dimension resource.
 */
package com.yandex.browser.tabs.search2bro;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.net.RequestBuilderImpl;
import com.yandex.browser.tabs.controls.PredictableViewProvider;
import com.yandex.browser.ui.rootlayout.RootLayoutHolder;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout;
import com.yandex.yazeka.R;

public final class Search2BroCollapsedBottomBarViewProvider extends BaseViewProvider implements PredictableViewProvider {
    public ImageView mArrowView;
    public final int mDefaultHeight;
    public final RootLayoutHolder mRootLayoutHolder;

    public Search2BroCollapsedBottomBarViewProvider(PhoneRootLayout rootLayoutHolder, Resources resources) {
        this.mRootLayoutHolder = rootLayoutHolder;
        this.mDefaultHeight = resources.getDimensionPixelSize(R.dimen.search2bro_bottom_bar_collapsed_height);
    }

    @Override
    public final View doCreate() {
        // A ViewStub must get its layout resource before inflate(), and it is removed from its
        // parent once inflated, so the lookup here only succeeds on the first inflation.
        ViewStub viewStub = (ViewStub) this.mRootLayoutHolder.getViewGroup().findViewById(R.id.search2bro_bottom_bar_collapsed_stub);
        if (Features.ISLAND_BOTTOM_BAR.isEnabled()) {
            viewStub.setLayoutResource(R.layout.search2bro_bottom_bar_collapsed_empty);
        } else {
            viewStub.setLayoutResource(R.layout.search2bro_bottom_bar_collapsed_linear);
        }
        View inflate = viewStub.inflate();
        // The arrow is looked up in whichever layout was inflated.
        this.mArrowView = (ImageView) inflate.findViewById(R.id.search2bro_collapsed_bottom_bar_arrow);
        return inflate;
    }

    @Override
    public final void setPredictionListener(RequestBuilderImpl listener) {
    }

    @Override
    public final int predictHeight() {
        // Before inflation no view with this id is in the root, and the default height is
        // returned.
        View findViewById = this.mRootLayoutHolder.getViewGroup().findViewById(R.id.search2bro_bottom_bar_collapsed);
        if (findViewById == null) {
            return this.mDefaultHeight;
        }
        // A view not yet laid out reports 0, so the default acts as a floor: with a default of 24,
        // height 0 gives 24 and height 40 gives 40.
        return Math.max(findViewById.getHeight(), this.mDefaultHeight);
    }

    @Override
    public final boolean getShouldListenToLayout() {
        return true;
    }
}
