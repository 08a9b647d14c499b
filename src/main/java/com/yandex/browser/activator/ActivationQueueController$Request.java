package com.yandex.browser.activator;

import com.caverock.androidsvg.CSSParser;

public final class ActivationQueueController$Request {
    public ActivationInfo mActivationInfo;
    public CSSParser mDeactivationResult;
    /**
     * Links requests of this same type into a chain.
     */
    public ActivationQueueController$Request mRecyclerNext;
    public int mState;
}
