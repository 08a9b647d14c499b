/*
 * Click listener that forwards a tap to one of the popup params' callbacks, chosen by the int
 * passed at construction.
 */
package com.yandex.onboarding.view;

import android.view.View;

public final class CommonPopupViewHolderWrapper$$ExternalSyntheticLambda1 implements View.OnClickListener {
    private final int classId;
    private final CommonPopupViewHolderWrapper wrapper;

    public CommonPopupViewHolderWrapper$$ExternalSyntheticLambda1(CommonPopupViewHolderWrapper wrapper, int classId) {
        this.classId = classId;
        this.wrapper = wrapper;
    }

    @Override
    public final void onClick(View v) {
        // 0 dismisses with code 0 and the reason "X pressed", 1 runs the positive action and 2 the
        // secondary action. Any other value runs the negative action.
        switch (classId) {
            case 0:
                wrapper.commonPopupParams.onDismiss.invoke(0, "X pressed");
                break;
            case 1:
                wrapper.commonPopupParams.positiveAction.invoke();
                break;
            case 2:
                wrapper.commonPopupParams.secondaryAction.invoke();
                break;
            default:
                wrapper.commonPopupParams.negativeAction.invoke();
                break;
        }
    }
}
