/*
 * Runnable whose switching_field picks its job. Value 0 marks the success fab expanded, sets type
 * 2 and schedules a value-1 runnable after 4000 ms. Any other value collapses the fab with no
 * finish callback.
 */
package com.yandex.browser.tabs.fab.translator;

public final class SuccessModeController$$ExternalSyntheticLambda1 implements Runnable {
    public final int switching_field;
    public final SuccessModeController f$0;

    public SuccessModeController$$ExternalSyntheticLambda1(SuccessModeController successModeController, int i) {
        this.switching_field = i;
        this.f$0 = successModeController;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                SuccessModeController successModeController = this.f$0;
                successModeController.mExpanded = true;
                successModeController.mFabType = 2;
                // Posted on mHandler so that reset's removeCallbacksAndMessages can cancel the
                // pending auto-collapse.
                successModeController.mHandler.postDelayed(new SuccessModeController$$ExternalSyntheticLambda1(successModeController, 1), 4000);
                return;
            default:
                this.f$0.collapseFab(null);
                return;
        }
    }
}
