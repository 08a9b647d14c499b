package com.yandex.browser.activator;

import java.util.LinkedList;

/**
 * The Activator's requests: the one being processed, those waiting behind it, and a pool of
 * finished requests that obtain() hands out again.
 */
public final class ActivationQueueController {
    public final LinkedList<ActivationQueueController$Request> mQueue = new LinkedList<>();
    public ActivationQueueController$Request mCurrent;
    public ActivationQueueController$Request mRecycler;

    public final ActivationQueueController$Request obtain() {
        ActivationQueueController$Request request = this.mRecycler;
        if (request == null) {
            return new ActivationQueueController$Request();
        }
        this.mRecycler = request.mRecyclerNext;
        request.mRecyclerNext = null;
        return request;
    }
}
