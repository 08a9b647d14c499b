/*
 * Supplies the omnibar menu item that starts article summarization and keeps its enabled,
 * highlight and icon state in step with summarization availability and an optional neuromenu
 * promo. The constructor subscribes to the availability LiveData for the activity's lifecycle and
 * fixes the icon colouring from the promo state. onBind() recomputes highlight and enabled state
 * on each bind. create() builds the item, picking an alternate drawable while the promo is to be
 * shown.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.menu.BrowserMenuTabProvider;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.menu.NeuromenuPromoController;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;
import androidx.lifecycle.SafeLiveDataKt$sam$androidx_lifecycle_Observer$0;
import com.yandex.browser.summarization.internal.data.model.SummarizationStateInternalModel;
import com.yandex.browser.summarization.internal.data.model.article.SummarizationArticleDataModelImpl;
import com.yandex.divpro.di.ViewModule;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import com.yandex.browser.summarization.internal.data.model.article.SummarizationArticleAvailability;

public final class SummarizationArticleMenuItemController extends LazyOmnibarMenuItemProvider {

    public final OmnibarMenuResourceProvider resourceProvider;
    public final SummarizationStateInternalModel stateModel;
    public final SummarizationArticleDataModelImpl summarizationAvailability;
    public final Optional summarizationIconProvider;
    public final MenuTabProvider menuTabProvider;
    public final Optional neuromenuPromoController;

    public SummarizationArticleMenuItemController(OmnibarMenuResourceProvider resourceProvider, ViewModule module, SummarizationStateInternalModel stateModel, SummarizationArticleDataModelImpl summarizationAvailability, Optional summarizationIconProvider, BrowserMenuTabProvider menuTabProvider, Optional neuromenuPromoController, YandexBrowserMainActivity yandexBrowserMainActivity) {
        this.resourceProvider = resourceProvider;
        this.stateModel = stateModel;
        this.summarizationAvailability = summarizationAvailability;
        this.summarizationIconProvider = summarizationIconProvider;
        this.menuTabProvider = menuTabProvider;
        this.neuromenuPromoController = neuromenuPromoController;
        // The observer lives only as long as the given activity's lifecycle, so availability
        // updates stop when the activity is destroyed.
        summarizationAvailability.isAvailable.observe(yandexBrowserMainActivity, new SafeLiveDataKt$sam$androidx_lifecycle_Observer$0(new DivPopup$$ExternalSyntheticLambda0(this, 13), 9));
        // An absent Optional yields a null value, so without a promo controller the icon keeps its
        // non-default colouring.
        NeuromenuPromoController promoController = (NeuromenuPromoController) neuromenuPromoController.value;
        ((MutableOmnibarMenuItem) get()).setUseDefaultColorForIcon(promoController != null && promoController.shouldShowPromo());
    }

    public final void onBind() {
        boolean highlight;
        boolean available = SummarizationArticleAvailability.isAvailable(summarizationAvailability);
        MutableOmnibarMenuItem mutableOmnibarMenuItem = (MutableOmnibarMenuItem) get();
        // Highlight needs all three: summarization available, the clicked flag unset (it defaults
        // to false), and no promo controller at all. Any promo controller, even one not showing
        // its promo, suppresses highlighting; for example, available with no stored flag and an
        // empty Optional gives true.
        if (available && !CommonPreferences.getBoolean("summarization_item_clicked", false) && !neuromenuPromoController.isPresent()) {
            highlight = true;
        } else {
            highlight = false;
        }
        // Listeners are notified only when the highlight actually flips, so repeated binds with
        // unchanged state cause no redundant updates.
        if (mutableOmnibarMenuItem.getHighlight() != highlight) {
            mutableOmnibarMenuItem.setHighlight(highlight);
            mutableOmnibarMenuItem.notifyChanged();
        }
        ((MutableOmnibarMenuItem) get()).setEnabled(available);
        NeuromenuPromoController promoController = (NeuromenuPromoController) neuromenuPromoController.value;
        if (promoController != null) {
            // setEnabled runs first, so getEnabled() here reflects the current availability and a
            // promo impression is recorded only for an enabled item.
            if (promoController.shouldShowPromo() && ((MutableOmnibarMenuItem) get()).getEnabled()) {
                promoController.onPromoNeuromenuItemShown();
            }
        }
    }

    @Override
    public final Object create() {
        OmnibarMenuResourceProvider omnibarMenuResourceProvider = this.resourceProvider;
        String string = omnibarMenuResourceProvider.getString(1119);
        int iconId = 92;
        NeuromenuPromoController promoController = (NeuromenuPromoController) neuromenuPromoController.value;
        // The alternate drawable is chosen under the same promo check the constructor uses for
        // icon colouring, keeping both consistent.
        if (promoController != null && promoController.shouldShowPromo()) {
            iconId = 93;
        }
        return new MutableOmnibarMenuItem(string, omnibarMenuResourceProvider.getDrawable(iconId), "summarization", new StaticMenuItemClickListener(this, 1), false, Integer.valueOf(R.string.bro_summarization_info), new SummarizationArticleMenuItemRunnable(this, 0), new SummarizationArticleMenuItemRunnable(this, 1));
    }
}
