/*
 * Queue request holding activation info or a deactivation result, a state code and a recycle link.
 */
package com.yandex.browser.activator;


public final class ActivationQueueController$Request {
    public ActivationInfo mActivationInfo;
    public DeactivationResult mDeactivationResult;
    public ActivationQueueController$Request mRecyclerNext;
    public int mState;
}
