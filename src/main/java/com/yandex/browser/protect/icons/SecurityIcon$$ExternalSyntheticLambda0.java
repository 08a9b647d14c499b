/*
 * Routes theme-change callbacks from the theme controller to one of many UI targets through a
 * single listener class. The constructor stores a target object and an integer id, and each
 * onThemeUpdate call switches on that id, casts the target to the matching type and calls its
 * refresh method. Ids 0 to 16 each have their own branch, and any other id, negative ones
 * included, falls to the bottom navigation toolbar branch. SecurityIcon registers id 0 in its
 * constructor, so every theme change rebuilds its image.
 */
package com.yandex.browser.protect.icons;

import com.yandex.browser.commonmenu.widgets.sync.SyncModelAdapter$rebindWidgetsListener$1;
import com.yandex.browser.customtab.CustomTabFindInPageViewController;
import com.yandex.browser.inside.controller.InsideController;
import com.yandex.browser.inside.controller.InsideEvent$PageReload;
import com.yandex.browser.lib.setdefault.state.DefaultStateFetcher;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.browser.omnibar.bars.address.phone.Search2BroTitlebarBackgroundController;
import com.yandex.browser.omnibar.bars.address.theme.ThemeController$OnThemeUpdateListener;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconDrawable2024;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconWithPromoDrawable;
import com.yandex.browser.omnibar.bars.address.view.Search2BroTitleViewController;
import com.yandex.browser.omnibar.menu.widgets.powersaving.PowerSavingWidgetModel;
import com.yandex.browser.omnibar.menu.widgets.synchronization.SynchronizationWidgetModel;
import com.yandex.browser.progress.GenericProgressController;
import com.yandex.browser.tabs.fab.alicereader.FabAliceReaderViewController;
import com.yandex.browser.tabs.fab.scroll.FabScrollController;
import com.yandex.browser.tabs.search2bro.buttons.ImageViewOmniboxButtonBase;

import java.util.Iterator;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.alice.AliceAwytSuggestViewHolder;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.alice.AliceHistorySuggestViewHolder;

/* Shared theme listener; the id selects which target gets the theme update. */
public final class SecurityIcon$$ExternalSyntheticLambda0 implements ThemeController$OnThemeUpdateListener {
    /**
     * Fixed at construction and read on every callback to choose the branch, so one instance
     * always updates the same kind of target.
     */
    public final int switching_field;
    /**
     * The target must have the type that its id's branch casts to; a mismatch is not caught here
     * and throws ClassCastException on the first theme update, not at construction.
     */
    public final Object f$0;

    public SecurityIcon$$ExternalSyntheticLambda0(Object obj, int i) {
        this.switching_field = i;
        this.f$0 = obj;
    }

    /**
     * Several branches ignore the theme argument and re-read state from their target. Only the
     * default branch uses the boolean flag.
     */
    @Override
    public final void onThemeUpdate(ColorTheme colorTheme, boolean z) {
        switch (this.switching_field) {
            case 0:
                ((SecurityIcon) this.f$0).updateImage$1();
                return;
            case 1:
                ((CustomTabFindInPageViewController) this.f$0).setTextColorForTheme(colorTheme);
                return;
            case 2:
                ((InsideController) this.f$0).handleEventForActiveTab(new InsideEvent$PageReload());
                return;
            case 3:
                ((DefaultStateFetcher) this.f$0).updateTheme();
                return;
            case 4:
                ((Search2BroTitlebarBackgroundController) this.f$0).updateState(colorTheme);
                return;
            case 5:
                // Feeds the new theme into a coroutine producer channel. trySendBlocking blocks
                // the calling thread until the channel accepts the element or is closed, so a full
                // channel stalls the theme update for every later listener.
                ChannelsKt.trySendBlocking((ProducerScope) this.f$0, colorTheme);
                return;
            case 6: {
                TrayIconDrawable2024 drawable = (TrayIconDrawable2024) this.f$0;
                // Picks the colour pair from the drawable's current active flag. Active uses the
                // active colour plus a background colour, and inactive uses the plain tray colour
                // with a null background.
                if (drawable.active) {
                    drawable.active = true;
                    drawable.setColors(drawable.getAddressBarStrategy().getTrayIconActiveColor(),
                            drawable.getAddressBarStrategy().getTrayIconBackgroundColor());
                } else {
                    drawable.active = false;
                    drawable.setColors(drawable.getAddressBarStrategy().getTrayIconColor(), null);
                }
                return;
            }
            case 7: {
                TrayIconWithPromoDrawable drawable = (TrayIconWithPromoDrawable) this.f$0;
                // The drawable's own active flag decides whether it is redrawn in its activated or
                // its default configuration.
                if (drawable.active) {
                    drawable.setActivated();
                } else {
                    drawable.setDefaultConfigure();
                }
                return;
            }
            case 8: {
                Search2BroTitleViewController controller = (Search2BroTitleViewController) this.f$0;
                // Runs in this order: colours are extracted from the theme, then the title text
                // colour is updated, then the protect icon provider is notified, but only if one
                // is present.
                controller.extractColor(colorTheme);
                controller.updateTitleViewTextColor();
                controller.mProtectIconProvider.ifPresent(new WebViewLambda5(controller, 7));
                return;
            }
            case 9:
                ((PowerSavingWidgetModel) this.f$0).notifyChanged();
                return;
            case 10: {
                // Calls onChanged on each registered observer in the order the observers
                // collection iterates.
                Iterator iterator = ((SynchronizationWidgetModel) this.f$0).mObservers.iterator();
                while (iterator.hasNext()) {
                    ((SyncModelAdapter$rebindWidgetsListener$1) iterator.next()).onChanged();
                }
                return;
            }
            case 11:
                ((GenericProgressController) this.f$0).updateProgressDrawable();
                return;
            case 12:
                ((FabAliceReaderViewController) this.f$0).applyTheme(colorTheme.mStrategy.getFabStrategy());
                return;
            case 13:
                ((FabScrollController) this.f$0).applyTheme(colorTheme.mStrategy.getFabStrategy());
                return;
            case 14:
                ((ImageViewOmniboxButtonBase) this.f$0).applyTheme(colorTheme);
                return;
            case 15:
                ((AliceAwytSuggestViewHolder) this.f$0).onThemeUpdated();
                return;
            case 16:
                ((AliceHistorySuggestViewHolder) this.f$0).onThemeUpdated$1();
                return;
            default:
                ((BottomNavigationToolbar) this.f$0).switchTheme(colorTheme, z);
                return;
        }
    }
}
