/*
 * Forwards PopupWindow callbacks and promo completion to a PopupViewController. With classId 0, an
 * inflated view goes first to the controller's mOnInflateListener and then to each registered
 * Listener. With any other classId, inflation instead attaches click handlers to three views of
 * the layout. onDismiss reports reason 1 and onPromoFinished reports reason 4 through
 * dismissAndNotify, whatever the classId.
 */
package com.yandex.browser.popup;

import android.view.View;

import com.yandex.browser.theme.dark.popup.DarkThemePopup$$ExternalSyntheticLambda1;
import com.yandex.promopopup.PromoPopupView;
import com.yandex.yazeka.R;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

public final class PopupViewControllerCallbacks implements PopupWindow.OnInflateListener, PopupWindow.OnDismissListener, PromoPopupView.OnPromoFinishedListener
{
    public final int classId;
    public final PopupViewController popupController;

    /**
     * ResetTaskRunnable installs classId 0 as a window's inflate listener and classId 2 as its
     * dismiss listener.
     */
    public PopupViewControllerCallbacks(PopupViewController popupController, int id) {
        this.classId = id;
        this.popupController = popupController;
    }

    @Override
    public void onViewInflated(View view)
    {
        switch (classId) {
            case 0:
                PopupViewController controller = popupController;
                controller.mOnInflateListener.onViewInflated(view);
                Iterator it = controller.mListeners.iterator();
                while (true)
                {
                    ObserverList$ObserverListIterator iterator = (ObserverList$ObserverListIterator) it;

                    if (!iterator.hasNext())
                    {
                        break;
                    }

                    ((PopupViewController$Listener) iterator.next()).onViewInflated(view);
                }
                return;
            default:
                view.findViewById(R.id.pay_sticky_button_popup_button)
                        .setOnClickListener(new DarkThemePopup$$ExternalSyntheticLambda1(popupController, 2));
                view.findViewById(R.id.popup_close_button)
                        .setOnClickListener(new DarkThemePopup$$ExternalSyntheticLambda1(popupController, 3));
                view.findViewById(R.id.pay_sticky_button_popup_background)
                        .setOnClickListener(new DarkThemePopup$$ExternalSyntheticLambda1(popupController, 4));
                return;
        }
    }

    @Override
    public void onPromoFinished()
    {
        popupController.dismissAndNotify(4);
    }

    @Override
    public void onDismiss()
    {
        // Fired when the window dismisses itself. If it fires during dismissPopupImpl,
        // mPopupWindow is already null and nothing is reported.
        popupController.dismissAndNotify(1);
    }
}
