/*
 * Holds the state shared by the translator tray icon and its observer: a lazily built drawable
 * with promo variants, readiness and activeness flags that both start false, and the address bar's
 * foreground darkness. The icon class and its observer read and write these public fields
 * directly. The drawable is created on the first getValue() of the lazy delegate. Its promo
 * callback stores each answer in currentShownStateIsPromo, and the notification colors are later
 * chosen from that stored answer.
 */
package ru.yandex.searchplugin.translate.pagetranslator.translatoricon;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.SafeLiveData;

import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconPromoController;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconWithPromoDrawable;
import com.yandex.browser.tabs.fab.translator.SuccessModeController$1;
import com.yandex.iot.js.JsParsers;
import com.yandex.yatagan.Optional;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class TranslatorIconController {

    public final AppCompatActivity activity;
    public final JsParsers activeTabDataProvider;
    public final Optional translateIconOmniboxAnimationManager;
    public final SwitchThemeController themeController;
    public final Optional trayIconPromoController;
    /**
     * Kotlin Lazy holding the TrayIconWithPromoDrawable; callers cast it to Lazy and call
     * getValue(), so every caller gets the same instance once it is built.
     */
    public final Object drawable$delegate;
    public final SafeLiveData readiness;
    public final SafeLiveData activeness;
    /**
     * Holds the last answer from the drawable's promo callback; getIconNotificationSpec reads it
     * instead of asking the promo controller again.
     */
    public boolean currentShownStateIsPromo;
    /**
     * Taken from the current theme's address bar strategy when the controller is built;
     * getIconNotificationSpec uses it to pick the notification text color.
     */
    public boolean hasDarkForeground;

    public TranslatorIconController(AppCompatActivity activity, JsParsers activeTabDataProvider, Optional translateIconOmniboxAnimationManager, SwitchThemeController themeController, Optional trayIconPromoController) {
        Boolean bool;
        this.activity = activity;
        this.activeTabDataProvider = activeTabDataProvider;
        this.translateIconOmniboxAnimationManager = translateIconOmniboxAnimationManager;
        this.themeController = themeController;
        this.trayIconPromoController = trayIconPromoController;
        this.drawable$delegate = LazyKt.lazy(
                3,
                new Function0() {
                    public final Object invoke() {
                        final TranslatorIconController controller = TranslatorIconController.this;
                        // The first two drawable resources are the same redesign icon; the other
                        // two are the promo and promo-active variants.
                        final TrayIconWithPromoDrawable trayIconWithPromoDrawable = new TrayIconWithPromoDrawable(
                                controller.activity,
                                controller.themeController,
                                com.yandex.yazeka.R.drawable.bro_omnibox_translator_redesign,
                                com.yandex.yazeka.R.drawable.bro_omnibox_translator_redesign,
                                com.yandex.yazeka.R.drawable.bro_omnibox_translator_redesign_promo,
                                com.yandex.yazeka.R.drawable.bro_omnibox_translator_redesign_promo_active,
                                new Function0() {
                                    // Asks the optional promo controller whether the promo variant
                                    // should show, answering false when no controller is present,
                                    // and stores the answer before returning it.
                                    public final Object invoke() {
                                        boolean shouldShowPromoTrayIcon;
                                        TrayIconPromoController trayIconPromoController =
                                                (TrayIconPromoController) TranslatorIconController.this.trayIconPromoController.value;
                                        if (trayIconPromoController != null) {
                                            shouldShowPromoTrayIcon = trayIconPromoController.shouldShowPromoTrayIcon();
                                        } else {
                                            shouldShowPromoTrayIcon = false;
                                        }
                                        TranslatorIconController.this.currentShownStateIsPromo =
                                                shouldShowPromoTrayIcon;
                                        return shouldShowPromoTrayIcon;
                                    }
                                });
                        return trayIconWithPromoDrawable;
                    }
                });
        // One Boolean.FALSE serves as the initial value of both flags, so the icon starts neither
        // ready nor active until the observer reports otherwise.
        bool = Boolean.FALSE;
        this.readiness = new SafeLiveData(bool);
        this.activeness = new SafeLiveData(bool);
        this.hasDarkForeground = themeController.mCurrentTheme.mStrategy.getAddressBarStrategy().hasDarkForeground();
        // Registered last, after every field is assigned, so a theme update that reaches this
        // listener finds a fully built controller.
        themeController.addOnThemeUpdateListener(new SuccessModeController$1(this, 11));
    }
}
