/*
 * Receives a default-browser state result for the popup and, depending on the index chosen at
 * creation, either decides whether the deferred popup may show or acts on the request to make the
 * browser default. The show branch is reached from the popup's constructor request, and the action
 * branch from a dismissal with source 2.
 */
package com.yandex.browser.setdefault.popup;

import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;
import com.yandex.browser.lib.setdefault.state.DefaultStateCallback;
import com.yandex.browser.popup.DeferredShowPopup$StatusCallback;

public final class SetDefaultDeferredShowPopupStateCallback implements DefaultStateCallback {
    // 0: decides whether the popup may be shown; otherwise: handles the popup's set-default action
    public final int classId;
    public final SetDefaultDeferredShowPopup popup;

    public SetDefaultDeferredShowPopupStateCallback(SetDefaultDeferredShowPopup setDefaultDeferredShowPopup, int i) {
        classId = i;
        popup = setDefaultDeferredShowPopup;
    }

    @Override
    public final void onReceived(DefaultStateResult defaultStateResult) {
        switch (classId) {
            case 0:
                SetDefaultDeferredShowPopup setDefaultDeferredShowPopup = popup;
                // A forbidding activation or a popup already on screen rejects the deferred show
                // before the availability delegate is consulted, so its counters and new-wave flag
                // stay untouched.
                if (SetDefaultDeferredShowPopup.forbidByActivator(setDefaultDeferredShowPopup.mActivator.mCurrentActivation) || setDefaultDeferredShowPopup.isShowing()) {
                    setDefaultDeferredShowPopup.notifyRejected();
                    return;
                }
                // shouldShow can set the delegate's new-wave flag, which onPopupShown reads later
                // once the popup is shown.
                boolean shouldShow = setDefaultDeferredShowPopup.mAvailabilityDelegate.shouldShow(defaultStateResult);
                if (shouldShow) {
                    // Status 1 marks the popup as ready. A registered status callback receives the
                    // same value; without one, the stored status is the only record.
                    setDefaultDeferredShowPopup.mStatus = 1;
                    DeferredShowPopup$StatusCallback statusCallback = setDefaultDeferredShowPopup.mCallback;
                    if (statusCallback != null) {
                        statusCallback.onDeferredStatusObtained(1);
                        return;
                    }
                    return;
                }
                setDefaultDeferredShowPopup.notifyRejected();
                return;
            default:
                SetDefaultDeferredShowPopup setDefaultDeferredShowPopup2 = popup;
                // When the state says the browser still needs to become default, the setter is
                // started; otherwise the toast reports the current result.
                if (setDefaultDeferredShowPopup2.mDefaultStateChecker.needToMakeDefault(defaultStateResult)) {
                    setDefaultDeferredShowPopup2.mDefaultSetter.makeDefault();
                    return;
                } else {
                    setDefaultDeferredShowPopup2.mToastOnResult.showToastAccordingResult(defaultStateResult);
                    return;
                }
        }
    }
}
