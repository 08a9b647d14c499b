/*
 * Controller for the save-to-Yandex popup: it exposes the lazily built view and holds the pending
 * callback and report manager that SaveCardToYandexClickListener reads and clears directly. Back
 * press ends the flow like the close button, calling onSaveCardFinished once and reporting action
 * 2. Activity destruction reports action 3 only while the callback is still pending.
 */
package com.yandex.browser.passman.cardman.popup;

import android.view.View;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.passman.cardman.CancellableSaveCardCallback;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.report.CardmanReportManager;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Lazy;

public final class SaveCardToYandexViewController implements SaveCardViewController, ActivityDestroy {

    public final CardmanBasePopupControllerImpl mCardmanBasePopupController;
    public final Lazy<SaveCardToYandexViewProvider> mViewProvider;
    public final BaseBrowserActivity mContext;
    public final PortalAccountFacadeImpl mPortalAccountProvider;
    public final CardmanReportManager mReportManager;

    /**
     * Public so the click listener can answer and null it; null means no answer is owed.
     */
    public CancellableSaveCardCallback mSaveCardCallback;

    public SaveCardToYandexViewController(
            BaseBrowserActivity context,
            ActivityCallbackDispatcher activityCallbackDispatcher,
            Lazy<SaveCardToYandexViewProvider> viewProvider,
            CardmanBasePopupControllerImpl cardmanBasePopupController,
            PortalAccountFacadeImpl portalAccountProvider,
            CardmanReportManager reportManager) {

        mContext = context;
        mViewProvider = viewProvider;
        mCardmanBasePopupController = cardmanBasePopupController;
        mPortalAccountProvider = portalAccountProvider;
        mReportManager = reportManager;

        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public int getSwitchAnimation() {
        // Differs from the browser controller, which returns 0.
        return 1;
    }

    @Override
    public View getView() {
        return mViewProvider.get().getView();
    }

    @Override
    public void onActivityDestroy() {
        if (mSaveCardCallback != null) {
            int action = 3;
            mReportManager.reportSavePopupAction(
                    1,
                    0,
                    action);
        }
    }

    @Override
    public void onBackPressed() {
        if (mSaveCardCallback != null) {
            mSaveCardCallback.onSaveCardFinished();
            mSaveCardCallback = null;
        }
        mReportManager.reportSavePopupAction(
                1,
                0,
                2);
    }
}
