/*
 * Handles clicks on the Yandex-save success popup by reporting the save as finished through the
 * controller's callback. It then clears the callback, so later clicks do nothing.
 */
package com.yandex.browser.passman.cardman.popup;

import android.view.View;

public final class CardSavedToYandexSuccessClickListener implements View.OnClickListener {

    public final CardSavedToYandexSuccessViewController viewController;
    public final int classId;

    public CardSavedToYandexSuccessClickListener(CardSavedToYandexSuccessViewController cardSavedToYandexSuccessViewController,
                                                 int classId) {
        this.classId = classId;
        viewController = cardSavedToYandexSuccessViewController;
    }

    @Override
    public void onClick(View view) {
        // Both classId branches are identical, so the id given at construction does not change
        // behaviour.
        switch (classId) {
            case 0:
                // A null callback means the save was already finished or abandoned, and the click
                // is ignored.
                if (viewController.mSaveCardCallback != null) {
                    viewController.mSaveCardCallback.onSaveCardFinished();
                    viewController.mSaveCardCallback = null;
                    break;
                } else {
                    return;
                }
            default:
                if (viewController.mSaveCardCallback != null) {
                    viewController.mSaveCardCallback.onSaveCardFinished();
                    viewController.mSaveCardCallback = null;
                    break;
                } else {
                    return;
                }
        }
    }
}
