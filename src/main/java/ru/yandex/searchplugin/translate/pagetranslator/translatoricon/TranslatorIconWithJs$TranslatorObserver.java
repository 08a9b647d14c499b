/*
 * Turns page-translation events from the tab binding into icon state: it sets the controller's
 * readiness and activeness flags, switches the drawable between its activated and default look,
 * and asks the tray icon to show or hide.
 */
package ru.yandex.searchplugin.translate.pagetranslator.translatoricon;

import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconWithPromoDrawable;

import kotlin.Lazy;

import ru.yandex.searchplugin.translate.pagetranslator.TranslateTabBinding$Observer;

public final class TranslatorIconWithJs$TranslatorObserver implements TranslateTabBinding$Observer{

    public final TranslatorIconWithJs icon;

    public TranslatorIconWithJs$TranslatorObserver(TranslatorIconWithJs translatorIconWithJs) {
        this.icon = translatorIconWithJs;
    }

    @Override
    public final void onAvailabilityChanged(boolean available) {
        TranslatorIconWithJs translatorIconWithJs = icon;
        TranslatorIconController iconController = translatorIconWithJs.iconController;
        iconController.readiness.setValue(Boolean.FALSE);
        if (!available && translatorIconWithJs.mIsShown) {
            iconController.readiness.setValue(Boolean.FALSE);
            translatorIconWithJs.requestHide();
        }
    }

    @Override
    public final void onDetectionCompleted() {
        // Sets readiness to true; only availability changes clear it again.
        icon.iconController.readiness.setValue(Boolean.TRUE);
    }

    @Override
    public final void onTranslationModeChanged(boolean inTranslationMode) {
        TranslatorIconWithJs translatorIconWithJs = icon;
        TranslatorIconController iconController = translatorIconWithJs.iconController;
        if (inTranslationMode) {
            ((TrayIconWithPromoDrawable) ((Lazy) iconController.drawable$delegate).getValue()).setActivated();
        } else {
            ((TrayIconWithPromoDrawable) ((Lazy) iconController.drawable$delegate).getValue()).setDefaultConfigure();
        }
        iconController.activeness.setValue(Boolean.valueOf(inTranslationMode));
        if (inTranslationMode && !translatorIconWithJs.mIsShown) {
            translatorIconWithJs.requestShow();
            iconController.readiness.setValue(Boolean.TRUE);
        }
        translatorIconWithJs.invalidateIfShown();
    }
}
