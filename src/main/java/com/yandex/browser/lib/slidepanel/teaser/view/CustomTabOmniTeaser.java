/*
 * Shows and hides a div teaser held by a popup view provider in a custom tab, and keeps the
 * single-tab layout's bottom offset equal to the teaser height. show makes the view visible, binds
 * data and the action handler, and cancels tooltips. It then sets the offset, either at once or
 * after layout. hide reverses this only if the view is prepared: it hides the view, logs
 * visibility, cancels tooltips and sets the offset back to 0. Every read of divView$delegate is
 * null-checked, so calls made before the Div2View exists only change visibility.
 */
package com.yandex.browser.lib.slidepanel.teaser.view;

import com.yandex.browser.lib.slidepanel.divpopup.DivPopupViewProvider;
import com.yandex.browser.lib.tab.TabCoroutineScope;
import com.yandex.browser.singletab.SingleTabLayoutView;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.div.DivDataTag;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivData;
import com.yandex.smartcamera.promo.div.PromoDivActionHandler;
import com.yandex.yatagan.Optional;

public final class CustomTabOmniTeaser extends SingleTeaserView {
    public final DivPopupViewProvider viewProvider;
    /**
     * May be empty. Its value is then null, and all bottom offset updates are skipped.
     */
    public final Optional offsetController;

    public CustomTabOmniTeaser(DivPopupViewProvider bottomSheetViewProvider, OrientationController orientationController, TabCoroutineScope tabCoroutineScope, ExternalOptional externalOptional) {
        super(orientationController, tabCoroutineScope);
        this.viewProvider = bottomSheetViewProvider;
        this.offsetController = externalOptional.optional;
    }

    @Override
    public void hide() {
        DivPopupViewProvider bottomSheetViewProvider = this.viewProvider;
        // hide does nothing unless isViewPrepared reports true, whereas show calls getView without
        // this check.
        if (bottomSheetViewProvider.isViewPrepared()) {
            // 8 is GONE, so the teaser stops taking layout space as well as being invisible.
            bottomSheetViewProvider.getView().setVisibility(8);
            Div2View div2View = (Div2View) bottomSheetViewProvider.divView$delegate;
            if (div2View != null) {
                // Visibility logging is attempted right after the view is hidden.
                div2View.tryLogVisibility();
            }
            Div2View div2View2 = (Div2View) bottomSheetViewProvider.divView$delegate;
            if (div2View2 != null) {
                div2View2.cancelTooltips();
            }
            SingleTabLayoutView singleTabLayoutView = (SingleTabLayoutView) this.offsetController.value;
            if (singleTabLayoutView != null) {
                // Clears the offset that show applied, so the tab content extends to the bottom
                // again.
                singleTabLayoutView.setBottomOffset(0);
            }
        }
    }

    @Override
    public void show(DivData data, DivDataTag tag, PromoDivActionHandler actionHandler) {
        DivPopupViewProvider bottomSheetViewProvider = this.viewProvider;
        // 0 is VISIBLE. The view is shown before the data is bound.
        bottomSheetViewProvider.getView().setVisibility(0);
        Div2View div2View = (Div2View) bottomSheetViewProvider.divView$delegate;
        if (div2View != null) {
            div2View.setData(tag, data);
        }
        Div2View div2View2 = (Div2View) bottomSheetViewProvider.divView$delegate;
        if (div2View2 != null) {
            div2View2.setActionHandler(actionHandler);
        }
        Div2View div2View3 = (Div2View) bottomSheetViewProvider.divView$delegate;
        if (div2View3 != null) {
            div2View3.cancelTooltips();
        }
        Div2View div2View4 = (Div2View) bottomSheetViewProvider.divView$delegate;
        if (div2View4 != null) {
            // Offset the tab layout by the teaser height once it has been laid out
            if (!div2View4.isLaidOut() || div2View4.isLayoutRequested()) {
                div2View4.addOnLayoutChangeListener(new CustomTabOmniTeaser$BottomOffsetListener(this));
            } else {
                SingleTabLayoutView singleTabLayoutView = (SingleTabLayoutView) this.offsetController.value;
                if (singleTabLayoutView != null) {
                    // For example, a teaser laid out at 180 px tall sets the tab layout's bottom
                    // offset to 180.
                    singleTabLayoutView.setBottomOffset(div2View4.getHeight());
                }
            }
        }
    }

    @Override
    public void onOrientationChanged() {
        // A rotation cancels any open tooltips on the teaser's Div2View, if one exists yet.
        Div2View div2View = (Div2View) this.viewProvider.divView$delegate;
        if (div2View != null) {
            div2View.cancelTooltips();
        }
    }
}
