/*
 * Handles the three buttons of the save-to-Yandex popup, picked by the mode fixed at construction.
 * Each press answers the controller's pending callback once, clears it, then reports. Close
 * finishes the save without a decision and reports action 2, and positive decides true and reports
 * 0. Negative and any unknown mode decide false and report 1. Every report passes 1 and 0 as the
 * first two arguments and is sent even after the callback has been used.
 */
package com.yandex.browser.passman.cardman.popup;

import android.view.View;

final class SaveCardToYandexClickListener implements View.OnClickListener {

    private final SaveCardToYandexViewController controller;
    private final int mode;

    public SaveCardToYandexClickListener(
            SaveCardToYandexViewController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case MODE_CLOSE:
                {
                    if (controller.mSaveCardCallback != null) {
                        controller.mSaveCardCallback.onSaveCardFinished();
                        controller.mSaveCardCallback = null;
                    }
                    controller.mReportManager.reportSavePopupAction(
                            1,
                            0,
                            2);
                    break;
                }
            case MODE_POSITIVE:
                {
                    if (controller.mSaveCardCallback != null) {
                        controller.mSaveCardCallback.onSaveCardDecided(true);
                        controller.mSaveCardCallback = null;
                    }
                    controller.mReportManager.reportSavePopupAction(
                            1,
                            0,
                            0);
                    break;
                }
            // Any mode value other than 0 or 1 falls through to here and counts as a refusal.
            case MODE_NEGATIVE:
            default:
                {
                    if (controller.mSaveCardCallback != null) {
                        controller.mSaveCardCallback.onSaveCardDecided(false);
                        controller.mSaveCardCallback = null;
                    }
                    controller.mReportManager.reportSavePopupAction(
                            1,
                            0,
                            1);
                    break;
                }
        }
    }

    static final int MODE_CLOSE = 0;
    static final int MODE_POSITIVE = 1;
    static final int MODE_NEGATIVE = 2;
}
