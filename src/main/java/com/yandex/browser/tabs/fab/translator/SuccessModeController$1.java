/*
 * Dispatches theme updates to one of several owners: switching_field picks a case, which casts the
 * stored owner to that case's type and reapplies colors, drawables or foreground flags from the
 * new ColorTheme's strategy. Case 0 serves SuccessModeController, which registers itself this way
 * in its constructor. Cases 1 through 10 each serve another controller, and any other value
 * updates TranslatorIconController. Owner and index must be paired correctly at construction,
 * because a mismatch only fails with a ClassCastException once a theme update arrives.
 */
package com.yandex.browser.tabs.fab.translator;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.customtab.CustomTabCloseButtonController;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.browser.omnibar.bars.address.menu.MenuButtonController;
import com.yandex.browser.omnibar.bars.address.phone.BottomTitlebarViewController;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.omnibar.bars.address.theme.ThemeController$OnThemeUpdateListener;
import com.yandex.browser.omnibar.bars.address.tray.icons.SummarizationIcon;
import com.yandex.browser.omnibar.bars.address.view.OmniboxScrollingController;
import com.yandex.browser.personalinfo.PortalLoginLauncher;
import com.yandex.browser.protect.AntiAdPromoCounterIconHelperImpl;
import com.yandex.browser.protect.icons.SimpleProtectIcon$$ExternalSyntheticLambda0;
import com.yandex.browser.theme.strategies.ColorThemeStrategy;

import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.serpline.SerpLineSuggestViewHolder;
import ru.yandex.searchplugin.translate.pagetranslator.translatoricon.TranslatorIconController;

import yads.AliceMenuActionsHandler;

// Shared theme listener; the class id selects which owner gets updated.
public final class SuccessModeController$1 implements ThemeController$OnThemeUpdateListener {
    public final int switching_field;
    /**
     * Held as Object; each case casts it to the type that case expects.
     */
    public final Object this$0;

    public SuccessModeController$1(Object owner, int i) {
        this.switching_field = i;
        this.this$0 = owner;
    }

    @Override
    public final void onThemeUpdate(ColorTheme currentGlobalTheme, boolean themeConfigurationIsChanged) {
        switch (this.switching_field) {
            case 0: {
                SuccessModeController controller = (SuccessModeController) this.this$0;
                // Skipped until the fab view is prepared, since updateTheme and
                // updateDrawablesState look up views inside it.
                if (controller.mFabTranslatorViewProvider.isViewPrepared()) {
                    controller.updateTheme(currentGlobalTheme.mStrategy.getFabStrategy());
                    // Must follow updateTheme, because setImageResource and setBackgroundResource
                    // replace the layered drawables, whose alphas must then be set again for the
                    // current fab type.
                    controller.updateDrawablesState();
                }
                return;
            }
            case 1: {
                PortalLoginLauncher launcher = (PortalLoginLauncher) this.this$0;
                // Per the casts, progressDialog holds the action button, authLauncher the theme
                // controller and onAuthSuccessCallback the context; a null button leaves nothing
                // to tint.
                ImageView actionButton = (ImageButton) launcher.progressDialog;
                if (actionButton != null) {
                    actionButton.setColorFilter(((SwitchThemeController) launcher.authLauncher).mCurrentTheme.mStrategy
                            .getCustomTabActionButtonColor((Context) launcher.onAuthSuccessCallback));
                }
                return;
            }
            case 2: {
                AssertionDialog dialog = (AssertionDialog) this.this$0;
                // As the casts show, dialog holds the title view, viewHolder the URL view and
                // callbacks the context.
                TextView titleView = (TextView) dialog.dialog;
                ColorThemeStrategy strategy = currentGlobalTheme.mStrategy;
                Context context = (Context) dialog.callbacks;
                titleView.setTextColor(strategy.getCustomTabTitleColor(context));
                ((TextView) dialog.viewHolder).setTextColor(currentGlobalTheme.mStrategy.getCustomTabUrlColor(context));
                return;
            }
            case 3: {
                CustomTabCloseButtonController controller = (CustomTabCloseButtonController) this.this$0;
                ImageView button = controller.mButton;
                // A custom icon keeps its own colors, so the tint is cleared instead of themed.
                if (controller.mIsCustomIcon) {
                    button.setColorFilter(null);
                } else {
                    button.setColorFilter(controller.mThemeController.mCurrentTheme.mStrategy.getCustomTabCloseButtonColor(controller.mContext));
                }
                return;
            }
            case 4: {
                MenuButtonController controller = (MenuButtonController) this.this$0;
                // Stored before updateTheme, which receives only the configuration-change flag.
                controller.mCurrentGlobalTheme = currentGlobalTheme;
                controller.updateTheme(themeConfigurationIsChanged);
                return;
            }
            case 5:
                ((BottomTitlebarViewController) this.this$0).updateTheme(currentGlobalTheme);
                return;
            case 6: {
                SummarizationIcon icon = (SummarizationIcon) this.this$0;
                // The flag is recorded even while hidden so it is ready for later use; only a
                // shown icon is reconfigured now.
                icon.hasDarkForeground = currentGlobalTheme.mStrategy.getAddressBarStrategy().hasDarkForeground();
                if (icon.mIsShown) {
                    icon.reconfigureIcon(icon.state);
                }
                return;
            }
            case 7:
                ((OmniboxScrollingController) this.this$0).omniboxScrollingLayout.updateTheme(currentGlobalTheme);
                return;
            case 8: {
                AliceMenuActionsHandler handler = (AliceMenuActionsHandler) this.this$0;
                // Reference comparison: appearance is rebuilt only when a different theme object
                // arrives.
                if (currentGlobalTheme != (ColorTheme) handler.currentTheme) {
                    handler.currentTheme = currentGlobalTheme;
                    handler.updateAppearance();
                }
                return;
            }
            case 9: {
                AntiAdPromoCounterIconHelperImpl impl = (AntiAdPromoCounterIconHelperImpl) this.this$0;
                // Drops the cached drawable, then asks each listener's icon to invalidate if
                // shown.
                impl.mCurrentDrawable = null;
                ObserverList$ObserverListIterator iterator = (ObserverList$ObserverListIterator) impl.mListeners.iterator();
                while (iterator.hasNext()) {
                    ((SimpleProtectIcon$$ExternalSyntheticLambda0) iterator.next()).f$0.invalidateIfShown();
                }
                return;
            }
            case 10:
                ((SerpLineSuggestViewHolder) this.this$0).onThemeUpdated$2();
                return;
            default:
                ((TranslatorIconController) this.this$0).hasDarkForeground = currentGlobalTheme.mStrategy.getAddressBarStrategy()
                        .hasDarkForeground();
                return;
        }
    }
}
