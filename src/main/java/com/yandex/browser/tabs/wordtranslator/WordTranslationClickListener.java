/*
 * Routes clicks on the translation popup to the controller's presenter, with the integer given at
 * construction choosing the action.
 */
package com.yandex.browser.tabs.wordtranslator;

import android.view.View;

import com.yandex.browser.report.GalleryReportManager;

public final class WordTranslationClickListener implements View.OnClickListener {
    public final WordTranslationViewController controller;
    public final int classId;

    public WordTranslationClickListener(WordTranslationViewController controller, int classId) {
        this.classId = classId;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // The controller creates this listener with ids 0 and 1 for its promo and nameplate views,
        // and both ids trigger the same promo action; any other id hides the bubble and then logs
        // the close.
        switch (this.classId) {
            case 0:
                this.controller.mPresenter.onYaGptPromoClicked();
                return;
            case 1:
                this.controller.mPresenter.onYaGptPromoClicked();
                return;
            default:
                this.controller.mPresenter.view.hideTranslation();
                GalleryReportManager.logTranslationBubbleClosed(true);
                return;
        }
        
    }
}
