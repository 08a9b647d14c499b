/*
 * Click listener for the blue link. While its controller is enabled and the omnibox view has a
 * presenter, it logs a BLUELINK control action and then asks the presenter to perform the
 * blue_link action.
 */
package com.yandex.suggest.omnibox;

import android.view.View;

import com.yandex.suggest.analitics.controlaction.legacy.LegacyControl;
import com.yandex.suggest.mvp.RichViewPresenter;

class BlueLinkController$1 implements View.OnClickListener {
    public final /* synthetic */ BlueLinkController this$0;

    public BlueLinkController$1(final BlueLinkController this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View v) {
        if (this.this$0.mEnabled) {
            final Omnibox.InnerOmniboxView blueLinkListener = this.this$0.mBlueLinkListener;
            // Without a presenter the click is ignored and nothing is logged.
            if (blueLinkListener.mPresenter != null) {
                blueLinkListener.omnibox.logControlActionEvent(LegacyControl.BLUELINK);
                RichViewPresenter mPresenter = (RichViewPresenter) blueLinkListener.mPresenter;
                mPresenter.performAction("blue_link");
            }
        }
    }
}
