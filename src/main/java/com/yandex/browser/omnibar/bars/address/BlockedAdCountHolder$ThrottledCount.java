/*
 * Shows a blocked-ad count that climbs toward its target in a few delayed steps instead of jumping
 * straight to it. set records the target and, when starting from step 0 with a positive target,
 * shows 1 at once. Until mCurrentStep reaches mStepCount, set schedules at most one delayed step
 * runnable on a handler bound to the creating thread's looper. Once the steps are done, values go
 * straight through ThrottledValue.
 */
package com.yandex.browser.omnibar.bars.address;

import android.os.Handler;

import com.yandex.browser.BrowserProvider$1;

import java.util.Random;

public final class BlockedAdCountHolder$ThrottledCount extends ThrottledValue {
    public int mCurrentStep;
    public int mFinalValue;
    public final int mStepCount;
    public Runnable mUpdateStepRunnable;
    public final Handler mHandler = new Handler();
    public final Random mRandom = new Random();

    public BlockedAdCountHolder$ThrottledCount(BlockedAdCountHolder blockedAdCountHolder) {
        super(0, 1000L, new BrowserProvider$1(blockedAdCountHolder, 29));
        this.mStepCount = 3;
    }

    @Override // com.yandex.browser.omnibar.bars.address.ThrottledValue
    public final void set(Object obj) {
        throw null;
    }

    public final void set(Integer num) {
        this.mFinalValue = num.intValue();
        // Example: set(5) on a fresh count shows 1 now, then, being at step 0 of 3, schedules the
        // next step.
        if (this.mCurrentStep == 0 && this.mFinalValue > 0) {
            setImmediately(1);
        }
        if (this.mCurrentStep == this.mStepCount) {
            super.set(Integer.valueOf(this.mFinalValue));
        } else {
            triggerNextUpdateStep();
        }
    }

    public final void triggerNextUpdateStep() {
        // A step that is already pending is not scheduled again, so repeated set calls in the
        // meantime only update mFinalValue.
        if (this.mUpdateStepRunnable != null) {
            return;
        }
        BlockedAdCountHolder$ThrottledCount$UpdateStepRunnable updateStepRunnable =
                new BlockedAdCountHolder$ThrottledCount$UpdateStepRunnable(this);
        this.mUpdateStepRunnable = updateStepRunnable;
        Handler handler = this.mHandler;
        // Next step after a random delay of 300..1999 ms.
        handler.postDelayed(updateStepRunnable, this.mRandom.nextInt(1700) + 300);
    }
}
