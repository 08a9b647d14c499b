/*
 * Wraps a BitmapHunter in a FutureTask that gives the executor's priority queue an order. A higher
 * mPriority comes first, and with equal priorities the smaller mSequence comes first. equals uses
 * the same comparison, while hashCode comes from the hunter.
 */
package com.yandex.images;

import java.util.concurrent.FutureTask;

public final class ImageThreadPoolExecutor$ImageFutureTask extends FutureTask implements Comparable
{
    public final BitmapHunter mHunter;

    public ImageThreadPoolExecutor$ImageFutureTask(final BitmapHunter mHunter) {
        // Because null is passed as the result, get() returns null once the hunter has run.
        super(mHunter, null);
        this.mHunter = mHunter;
    }

    @Override
    public final int compareTo(final Object o) {
        final ImageThreadPoolExecutor$ImageFutureTask imageThreadPoolExecutor$ImageFutureTask = (ImageThreadPoolExecutor$ImageFutureTask)o;
        final BitmapHunter mHunter = this.mHunter;
        final int mPriority = mHunter.mPriority;
        final BitmapHunter mHunter2 = imageThreadPoolExecutor$ImageFutureTask.mHunter;
        final int mPriority2 = mHunter2.mPriority;
        final int mSequence = mHunter.mSequence;
        final int mSequence2 = mHunter2.mSequence;
        // For example, priorities 2 and 5 give 5 - 2 = 3, which is positive, so this task sorts
        // after the priority-5 task. Equal priorities with sequences 4 and 7 give -3, so the
        // earlier sequence goes first.
        if (mPriority == mPriority2) {
            return mSequence - mSequence2;
        }
        return mPriority2 - mPriority;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = false;
        if (o != null) {
            if (!(o instanceof ImageThreadPoolExecutor$ImageFutureTask)) {
                return false;
            }
            final ImageThreadPoolExecutor$ImageFutureTask imageThreadPoolExecutor$ImageFutureTask = (ImageThreadPoolExecutor$ImageFutureTask)o;
            final BitmapHunter mHunter = this.mHunter;
            final int mPriority = mHunter.mPriority;
            final BitmapHunter mHunter2 = imageThreadPoolExecutor$ImageFutureTask.mHunter;
            final int mPriority2 = mHunter2.mPriority;
            final int mSequence = mHunter.mSequence;
            final int mSequence2 = mHunter2.mSequence;
            int n;
            if (mPriority == mPriority2) {
                n = mSequence - mSequence2;
            }
            else {
                n = mPriority2 - mPriority;
            }
            // Two tasks are equal when both priority and sequence match, even if they wrap
            // different hunters.
            if (n != 0) {
                b = false;
            }
            else {
                b = true;
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        return this.mHunter.hashCode();
    }
}
