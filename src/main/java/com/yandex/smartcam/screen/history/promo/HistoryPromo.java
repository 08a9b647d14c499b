/*
 * A custom promo with id "search_history" that shows a balloon popup anchored below the menu view
 * and dismisses it on hide. show builds the balloon's content provider and three callback objects
 * from this promo, the promo data and the dispatcher callback, shows the balloon, then keeps it in
 * showingBalloon. hide reads only that field, so calling hide before any show does nothing. No
 * external show condition is offered; getCustomShowCondition returns null.
 */
package com.yandex.smartcam.screen.history.promo;

import android.view.View;
import android.widget.PopupWindow;

import com.yandex.chatlist.UtilsKt$$ExternalSyntheticLambda1;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.analytics.LogsProviderLambda44;
import com.yandex.smartcam.menu.MenuItemMultiBinder;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.history.HistoryFeatureActivator;
import com.yandex.smartcam.view.balloon.BalloonPopup;
import com.yandex.smartcamera.promo.base.CustomPromo;
import com.yandex.smartcamera.promo.base.PromoData;
import com.yandex.smartcamera.promo.base.ShowCondition$ExternalCondition;
import com.yandex.smartcamera.promo.impl.PromoDisplayDispatcher;

import kotlin.jvm.functions.Function1;

public final class HistoryPromo implements CustomPromo {
    /**
     * Null until the first show; each later show overwrites it, and hide does not clear it after
     * dismissing.
     */
    public BalloonPopup showingBalloon;
    public final View menuView;
    public final SmartCameraScreenLogger promoLogger;
    public final HistoryFeatureActivator historyActivator;
    public final ThemeProvider themeProvider;

    public HistoryPromo(View menuView, SmartCameraScreenLogger promoLogger, HistoryFeatureActivator historyActivator, ThemeProvider themeProvider) {
        this.menuView = menuView;
        this.promoLogger = promoLogger;
        this.historyActivator = historyActivator;
        this.themeProvider = themeProvider;
    }

    @Override // com.yandex.smartcamera.promo.base.CustomPromo
    public final ShowCondition$ExternalCondition getCustomShowCondition() {
        return null;
    }

    @Override // com.yandex.smartcamera.promo.base.CustomPromo
    public final String getId() {
        return "search_history";
    }

    @Override // com.yandex.smartcamera.promo.base.CustomPromo
    public final void hide() {
        BalloonPopup balloonPopup = this.showingBalloon;
        if (balloonPopup != null) {
            // The stored balloon and its current window may each be null, and either case turns
            // hide into a no-op.
            PopupWindow popupWindow = balloonPopup.currentBalloon;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    }

    @Override // com.yandex.smartcamera.promo.base.CustomPromo
    public final void show(PromoData promoData, PromoDisplayDispatcher.ExternalPromoShowCallback promoCallback) {
        LogsProviderLambda44 contentBinder = new LogsProviderLambda44(this, 12);
        PromoShownAction callbackAction = new PromoShownAction(promoCallback, promoData);
        UtilsKt$$ExternalSyntheticLambda1 promoAction = new UtilsKt$$ExternalSyntheticLambda1(this, promoCallback, promoData, 21);
        HistoryPromoClickAction historyAction = new HistoryPromoClickAction(this, promoData);
        View view = this.menuView;
        // menuView is both passed to the content provider and used below as the balloon's anchor.
        MenuItemMultiBinder contentViewProvider = new MenuItemMultiBinder(view, contentBinder, this.themeProvider, 23);
        // The three callbacks go in the order the BalloonPopup constructor expects, so swapping
        // them would change which action runs for which event.
        BalloonPopup balloonPopup = new BalloonPopup((Function1) contentViewProvider, view, BalloonPopup.Alignment.BOTTOM, callbackAction, promoAction, historyAction);
        balloonPopup.show();
        // Stored only after show() returns, so if showing throws, the field keeps the previous
        // balloon.
        this.showingBalloon = balloonPopup;
    }
}
