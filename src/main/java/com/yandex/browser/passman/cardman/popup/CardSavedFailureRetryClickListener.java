/*
 * Turns a click into a retry decision on the given callback. An instance built with classId 0
 * reports false, and any other classId reports true.
 */
package com.yandex.browser.passman.cardman.popup;

import android.view.View;

import com.yandex.browser.newfavorites.WebViewLambda5;

public final class CardSavedFailureRetryClickListener implements View.OnClickListener {

    public final WebViewLambda5 listener;
    public final int classId;

    public CardSavedFailureRetryClickListener(int classId, WebViewLambda5 callback) {
        this.classId = classId;
        listener = callback;
    }

    @Override
    public void onClick(View view) {
        // One class serves both answers; the classId fixed at construction picks which one a click
        // sends.
        switch (classId) {
            case 0:
                listener.onRetryDecided(false);
                break;
            default:
                listener.onRetryDecided(true);
                break;
        }
    }
}
