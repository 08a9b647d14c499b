package com.yandex.browser.rating;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import kotlin.jvm.functions.Function0;

/**
 * One listener class serves several tasks. classId picks the branch and the type of target.
 */
public final class InAppReviewControllerCallback implements OnCompleteListener {
    public final int classId;
    public final Object target;

    public InAppReviewControllerCallback(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                InAppReviewController inAppReviewController = (InAppReviewController) obj;
                // Caches the prefetched ReviewInfo. PopupTypeRating reads it to decide between
                // in-app review and the store page. A failed task leaves the field unchanged.
                if (task.isSuccessful()) {
                    inAppReviewController.reviewInfo = (ReviewInfo) task.getResult();
                    return;
                }
                return;
            case 1:
                ((Function0) obj).invoke();
                return;
            // Kind 2 (an xplat polling callback) and the CountDownLatch kind are left out: no file
            // creates them.
            default:
                return;
        }
    }
}
