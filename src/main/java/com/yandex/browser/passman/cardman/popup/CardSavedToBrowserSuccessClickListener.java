/*
 * Handles clicks on the browser-save success popup. Each click first disarms the controller's
 * pending delayed task, then reports the save as finished through the controller's callback and
 * clears it, so finishing is reported at most once.
 */
package com.yandex.browser.passman.cardman.popup;

import android.view.View;

public final class CardSavedToBrowserSuccessClickListener implements View.OnClickListener {

    public final CardSavedToBrowserSuccessViewController viewController;
    public final int classId;

    public CardSavedToBrowserSuccessClickListener(CardSavedToBrowserSuccessViewController cardSavedToBrowserSuccessViewController,
                                                  int classId) {
        this.classId = classId;
        viewController = cardSavedToBrowserSuccessViewController;
    }

    @Override
    public void onClick(View view) {
        // Both classId branches run the same steps, so the id passed at construction does not
        // change what a click does.
        switch (classId) {
            case 0:
                CardSavedToBrowserSuccessViewController turboCardSavedToBrowserSuccessViewController = viewController;
                // Nulling mRunnable changes the same object that onViewShown posted, so that
                // queued task has no runnable left; dropping the field lets a later onViewShown
                // start fresh.
                if (turboCardSavedToBrowserSuccessViewController.mHideTask != null) {
                    turboCardSavedToBrowserSuccessViewController.mHideTask.mRunnable = null;
                    turboCardSavedToBrowserSuccessViewController.mHideTask = null;
                }
                // With no callback left (already finished or abandoned by back press), the click
                // only disarms the task.
                if (turboCardSavedToBrowserSuccessViewController.mSaveCardCallback != null) {
                    turboCardSavedToBrowserSuccessViewController.mSaveCardCallback.onSaveCardFinished();
                    turboCardSavedToBrowserSuccessViewController.mSaveCardCallback = null;
                    break;
                } else {
                    return;
                }
            default:
                CardSavedToBrowserSuccessViewController turboCardSavedToBrowserSuccessViewController2 = viewController;
                // Same steps as the other branch: disarm the pending task, then finish once.
                if (turboCardSavedToBrowserSuccessViewController2.mHideTask != null) {
                    turboCardSavedToBrowserSuccessViewController2.mHideTask.mRunnable = null;
                    turboCardSavedToBrowserSuccessViewController2.mHideTask = null;
                }
                if (turboCardSavedToBrowserSuccessViewController2.mSaveCardCallback != null) {
                    turboCardSavedToBrowserSuccessViewController2.mSaveCardCallback.onSaveCardFinished();
                    turboCardSavedToBrowserSuccessViewController2.mSaveCardCallback = null;
                    break;
                } else {
                    return;
                }
        }
    }
}
