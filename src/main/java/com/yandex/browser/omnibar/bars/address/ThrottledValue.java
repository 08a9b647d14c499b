package com.yandex.browser.omnibar.bars.address;

import com.yandex.browser.base.utils.executors.ThrottledExecutor;

/**
 * A value whose changes reach mOnChanged at once through setImmediately, or throttled through set:
 * a set value waits for the executor's next slot, and only the latest one waiting is applied.
 */
public class ThrottledValue {
    public Object mValue;
    // The latest value given to set or setImmediately.
    public Object mPendingValue;
    public final Runnable mOnChanged;
    public final ThrottledExecutor mExecutor;
    // Applies the waiting value and tells mOnChanged.
    public final Runnable mApplyTask;

    public ThrottledValue(Object initialValue, long minIntervalMs, Runnable onChanged) {
        mValue = initialValue;
        mPendingValue = initialValue;
        mOnChanged = onChanged;
        mExecutor = new ThrottledExecutor(minIntervalMs, false);
        mApplyTask = () -> {
            mValue = mPendingValue;
            onChanged.run();
        };
    }

    public void set(Object value) {
        mPendingValue = value;
        mExecutor.post(mApplyTask);
    }

    // Drops a value still waiting, so it can't overwrite this one later.
    public void setImmediately(Object value) {
        mExecutor.cancel();
        mValue = value;
        mPendingValue = value;
        mOnChanged.run();
    }
}
