/*
 * A Runnable that runs one of three deferred tab readability actions, chosen by $r8$classId, on
 * the TabReadabilityController$TabState held in f$0. Id 0 ends a state change and, if this tab's
 * controller is the dispatcher's active one, tells every listener that the readability animation
 * has finished. Id 1 posts a new instance with id 2 to the controller's Handler and turns
 * readability mode off. Any other id, including 2, builds and shows a popup saying readability
 * could not be shown.
 */
package com.yandex.browser.tabs.readability;

import android.os.Handler;

import com.yandex.browser.config.Config;
import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.browser.ssl.TrustUtilKt$$ExternalSyntheticLambda0;
import com.yandex.onboarding.PopupIdentity$Gdpr;
import com.yandex.onboarding.view.CommonPopupParams;
import com.yandex.onboarding.view.CommonPopupParams$Builder;
import com.yandex.yazeka.R;

import java.util.Iterator;

import ru.yandex.mt.fonts.MtUiFontHelper;

public final class TabReadabilityController$TabState$$ExternalSyntheticLambda0 implements Runnable {
    /**
     * Only 0 and 1 have their own branches, and every other value falls to the popup branch.
     */
    public final int $r8$classId;
    public final TabReadabilityController$TabState f$0;

    public TabReadabilityController$TabState$$ExternalSyntheticLambda0(TabReadabilityController$TabState tabState, int classId) {
        this.$r8$classId = classId;
        this.f$0 = tabState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TabReadabilityController$TabState mainState;
        switch (this.$r8$classId) {
            case 0:
                mainState = this.f$0;
                // Cleared on both paths, even when no listener is notified.
                mainState.mStateChanging = false;
                MtUiFontHelper readabilityController = mainState.this$0;
                ReadabilityStateDispatcher dispatcher = (ReadabilityStateDispatcher) readabilityController.regularTypeface$delegate;
                // Reference comparison: a controller that is not the dispatcher's active one
                // returns without notifying anyone.
                if (readabilityController == dispatcher.mActiveReadabilityController) {
                    Iterator it = dispatcher.mListeners.iterator();
                    while (it.hasNext()) {
                        ReadabilityStateListener listener = (ReadabilityStateListener) it.next();
                        listener.onReadabilityAnimationFinished();
                    }
                    return;
                }
                return;
            case 1:
                mainState = this.f$0;
                ((Handler) mainState.this$0.appContext).post(new TabReadabilityController$TabState$$ExternalSyntheticLambda0(mainState, 2));
                // The popup is only queued here, so this flag is cleared before the id 2 instance
                // runs on the Handler.
                mainState.mReadabilityModeOn = false;
                return;
            default:
                mainState = this.f$0;
                CommonPopupFactoryImpl commonPopupFactoryImpl = (CommonPopupFactoryImpl) mainState.this$0.transcriptionTypeface$delegate;
                CommonPopupParams$Builder builder = commonPopupFactoryImpl.createParamsBuilder(PopupIdentity$Gdpr.TAB_READABILITY_CONTROLLER_SHOW_READABILITY_FAILED_POPUP_ID);
                builder.title = new TrustUtilKt$$ExternalSyntheticLambda0(23);
                builder.description = R.string.readability_show_failed_popup_desciption_text;
                builder.positiveText = new TrustUtilKt$$ExternalSyntheticLambda0(24);
                // The popup can be dismissed by tapping outside it or through its cross icon.
                builder.outboundTapEnabled = true;
                builder.crossIcon = true;
                builder.textCenterGravity = true;
                Config.isSearchApp();
                // Light and dark themes share one button layout.
                builder.positiveButtonLayout = R.layout.readability_error_searchapp_popup_action_button_layout;
                builder.darkPositiveButtonLayout = R.layout.readability_error_searchapp_popup_action_button_layout;
                CommonPopupParams commonPopupParams = builder.build();
                commonPopupFactoryImpl.getClass();
                // The popup is bound to the same factory that built its params and is shown at
                // once.
                new CommonPopupFactoryImpl.CommonPopup(commonPopupFactoryImpl, commonPopupParams).show();
                return;
        }
    }
}
