package com.yandex.browser.omnibar.bars.address;

/**
 * One step of the blocked-ads counter animation: moves the shown count towards mFinalValue and
 * schedules the next step while steps remain. Moved, body unchanged, out of
 * com.yandex.browser.popup.ResetTaskRunnable (kind 1).
 */
final class BlockedAdCountHolder$ThrottledCount$UpdateStepRunnable implements Runnable {
    private final BlockedAdCountHolder$ThrottledCount count;

    BlockedAdCountHolder$ThrottledCount$UpdateStepRunnable(BlockedAdCountHolder$ThrottledCount count) {
        this.count = count;
    }

    @Override
    public void run() {
        BlockedAdCountHolder$ThrottledCount count = this.count;
        int stepCount = count.mStepCount;
        // The step runnable is cleared first, so triggerNextUpdateStep can post a new one.
        count.mUpdateStepRunnable = null;
        int currentValue = (Integer) count.mValue;
        int finalValue = count.mFinalValue;
        if (finalValue != currentValue) {
            // A target of 0 is set at once, without stepping.
            if (finalValue == 0) {
                finalValue = 0;
            } else if (count.mCurrentStep != stepCount) {
                // Steps whose value would not move past the shown count are skipped. The
                // last step uses mFinalValue exactly, avoiding float truncation. Example:
                // final 100, 4 steps, shown 30: step 1 gives 25 (skipped), step 2 gives
                // 50, which is set.
                int step;
                do {
                    step = count.mCurrentStep + 1;
                    count.mCurrentStep = step;
                    finalValue = count.mFinalValue;
                    if (step != stepCount) {
                        finalValue = (int) ((float) finalValue / stepCount * step);
                    }
                } while (currentValue >= finalValue && step < stepCount);
            }
            count.setImmediately(finalValue);
            // More steps remain, so another update is scheduled.
            if (count.mCurrentStep != stepCount) {
                count.triggerNextUpdateStep();
            }
        }
    }
}
