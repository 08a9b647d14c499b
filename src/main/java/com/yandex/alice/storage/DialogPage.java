/*
 * Describes one page of dialog history by page number and item limit; page 0 counts as first. Both
 * volatile state fields start from constructor values, mState always 1.
 */
package com.yandex.alice.storage;

public final class DialogPage {

    public final int mLimit;
    public final int mPageNumber;

    public volatile int mState;
    public volatile int mDataState;

    public DialogPage(final int pageNumber, final int limit, final int globalCounter) {
        mState = 1;
        mPageNumber = pageNumber;
        mLimit = limit;
        mDataState = globalCounter;
    }

    public final boolean isFirstPage() {
        return mPageNumber == 0;
    }
}
