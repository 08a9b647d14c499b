/*
 * Wraps actions of SummarizationArticleMenuItemController as Runnables that the mutable menu item
 * can hold and invoke; the mode fixed at construction picks which action run performs.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.menu.NeuromenuPromoController;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;

public final class SummarizationArticleMenuItemRunnable implements Runnable {

    // 0 rebinds the item state, any other value refreshes the icon.
    public final int mode;

    public final SummarizationArticleMenuItemController controller;

    public SummarizationArticleMenuItemRunnable(SummarizationArticleMenuItemController summarizationArticleMenuItemController, int mode) {
        this.mode = mode;
        this.controller = summarizationArticleMenuItemController;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.controller.onBind();
                return;
            default:
                // The promo state is read separately for coloring and for the drawable, so both
                // follow the promo as it is when run executes. The drawable rule matches create():
                // 93 while the promo should show, 92 otherwise.
                MutableOmnibarMenuItem mutableOmnibarMenuItem = (MutableOmnibarMenuItem) this.controller.get();
                NeuromenuPromoController promoController = (NeuromenuPromoController) this.controller.neuromenuPromoController.value;
                mutableOmnibarMenuItem.setUseDefaultColorForIcon(promoController != null && promoController.shouldShowPromo());
                MutableOmnibarMenuItem mutableOmnibarMenuItem2 = (MutableOmnibarMenuItem) this.controller.get();
                OmnibarMenuResourceProvider omnibarMenuResourceProvider = this.controller.resourceProvider;
                NeuromenuPromoController promoController2 = (NeuromenuPromoController) this.controller.neuromenuPromoController.value;
                mutableOmnibarMenuItem2.setIcon(omnibarMenuResourceProvider.getDrawable((promoController2 != null && promoController2.shouldShowPromo()) ? 93 : 92));
                return;
        }
    }
}
