/*
 * Holds the display state of the ad-blocking menu item, which updateItem recomputes: the icon, the
 * last blocked-ad count and the highlight mode. With no ads counted the icon is the default
 * drawable alone; otherwise it is that drawable layered under a lazily created counter badge. The
 * highlight comes from a one-shot flag on the optional promo controller, which updateItem reads
 * and then clears.
 */
package com.yandex.browser.menu.items.antiad;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.browser.morda.MordaAlicePromoLauncher$$ExternalSyntheticLambda0;
import com.yandex.browser.omnibar.bars.address.BlockedAdCountHolder;
import com.yandex.browser.protect.CounterDrawable;
import com.yandex.browser.subresource.AdHideWithAntishockPromoController;
import com.yandex.yatagan.Optional;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class AntiAdMenuItemDelegate {
    public final Context context;
    public final MenuTabProvider menuActiveTabProvider;
    public final BlockedAdCountHolder blockedAdCountHolder;
    public final AntiAdMenuItemShowingController antiAdMenuItemShowingController;
    public final Optional promoController;

    public final Drawable defaultIcon;
    /**
     * Created on first use with LazyThreadSafetyMode.NONE, so there is no locking and the first
     * access should come from a single thread. The same CounterDrawable instance is reused for
     * every count.
     */
    public final Object counterDrawable$delegate;

    /**
     * Starts at 0 to match currentIconDrawable starting as defaultIcon, so a first update with
     * zero ads changes nothing.
     */
    public int currentBlockedAdCount;
    public Drawable currentIconDrawable;
    public int currentHighlightMode;

    public AntiAdMenuItemDelegate(Context context,
                                  MenuTabProvider menuActiveTabProvider,
                                  BlockedAdCountHolder blockedAdCountHolder,
                                  AntiAdMenuItemShowingController antiAdMenuItemShowingController,
                                  Optional promoController,
                                  MenuResourceProvider menuResourceProvider) {
        this.context = context;
        this.menuActiveTabProvider = menuActiveTabProvider;
        this.blockedAdCountHolder = blockedAdCountHolder;
        this.antiAdMenuItemShowingController = antiAdMenuItemShowingController;
        this.promoController = promoController;

        defaultIcon = context.getDrawable(menuResourceProvider.getDrawableId(10));
        counterDrawable$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new MordaAlicePromoLauncher$$ExternalSyntheticLambda0(
                        this,
                        10
                )
        );

        currentIconDrawable = defaultIcon;
    }

    public void updateItem() {
        BrowserMenuTabController controller = menuActiveTabProvider.getActiveTabForMenu();
        // A missing tab, a non-web page or absent WebContents each count as 0 ads, which brings
        // back the plain icon.
        int blockedAdCount = (controller == null
                || !controller.isShowingWebPage()
                || controller.getWebContents() == null) ? 0 : blockedAdCountHolder.getCount();

        //update drawable
        if (blockedAdCount != currentBlockedAdCount) {
            // The icon is rebuilt only when the count changes. For example, going from 0 to 3 sets
            // the badge to 3 and wraps the default icon and badge in a new LayerDrawable. Staying
            // at 3 keeps the old drawable, and going from 3 to 0 falls back to defaultIcon.
            Drawable iconDrawable = defaultIcon;
            if (blockedAdCount != 0) {
                ((CounterDrawable) ((Lazy) counterDrawable$delegate).getValue()).setCount(blockedAdCount);
                //noinspection RedundantArrayCreation
                iconDrawable = new LayerDrawable(new Drawable[]{iconDrawable,
                        (CounterDrawable) ((Lazy) counterDrawable$delegate).getValue()});
            }
            currentIconDrawable = iconDrawable;
            currentBlockedAdCount = blockedAdCount;
        }

        //update pulse
        AdHideWithAntishockPromoController active = (AdHideWithAntishockPromoController) promoController.value;
        boolean pulse = false;
        // Reading the flag also resets mMenuWasHighlighted, so a highlight set once gives mode 2
        // for one update and 0 on the next. With no promo controller the mode is always 0.
        if (active != null) {
            boolean previousValue = active.mMenuWasHighlighted;
            active.mMenuWasHighlighted = false;
            pulse = previousValue;
        }

        currentHighlightMode = pulse ? 2 : 0;
    }

}
