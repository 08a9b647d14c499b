/*
 * Limits how often the neuromenu promo appears. Expand and collapse events from the optional menu
 * event dispatcher set and clear isShown and atLeastOneItemShown. As a result,
 * onPromoNeuromenuItemShown updates the stored show count once per expansion when a dispatcher is
 * present. shouldShowPromo compares the stored click and show counts with limits read from the
 * SUMMARIZATION_2 feature config.
 */
package com.yandex.browser.menu;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.perf.MiscHelpers;
import com.yandex.browser.root.MainRoot$3;
import com.yandex.omnibarmenu.SimpleMenuEventObserver;
import com.yandex.omnibarmenu.sliding.MenuEventDispatcher;
import com.yandex.yatagan.Optional;

public final class NeuromenuPromoController extends SimpleMenuEventObserver {
    public final Optional menuEventDispatcher;
    public boolean atLeastOneItemShown;
    public boolean isShown;

    public NeuromenuPromoController(MainRoot$3 root, Optional menuEventDispatcher) {
        this.menuEventDispatcher = menuEventDispatcher;
        Observable value = (MenuEventDispatcher) menuEventDispatcher.value;
        if (value != null) {
            value.addObserver(this);
        }
    }

    @Override
    public final void onCollapsed() {
        this.isShown = false;
        this.atLeastOneItemShown = false;
    }

    public final void onPromoNeuromenuItemShown() {
        // Example: the menu expands and three promo items are shown; the count is updated once.
        // Without a dispatcher, isShown stays false but this check is skipped, so every call
        // counts.
        if (this.menuEventDispatcher.isPresent() && (!this.isShown || this.atLeastOneItemShown)) {
            return;
        }
        MiscHelpers.addToPreference(0, 1, "neuromenu_promo_shown_count", "neuromenu_promo_shown_count");
        CommonPreferences.getInt("neuromenu_promo_shown_count", 0);
        this.atLeastOneItemShown = true;
    }

    @Override
    public final void onStartExpanding() {
        this.isShown = true;
    }

    public final boolean shouldShowPromo() {
        int clicksCount = CommonPreferences.getInt("neuromenu_promo_click_count", 0);
        TabletFeature feature = Features.SUMMARIZATION_2;
        // Both limits must hold, and a zero stored count against a zero limit fails because 0 < 0
        // is false. For example, 2 clicks of 3 allowed with 5 shows of 5 allowed returns false.
        boolean belowClickLimit = clicksCount < ConfigCore.getParam_kN8jCws(feature, "promo_neuromenu_max_click_count", 0);
        int shownCount = CommonPreferences.getInt("neuromenu_promo_shown_count", 0);
        boolean belowShowLimit = shownCount < ConfigCore.getParam_kN8jCws(feature, "promo_neuromenu_max_shows_count", 0);
        return belowClickLimit && belowShowLimit;
    }
}
