/*
 * Applies one of three edits to an OknyxAnimationData snapshot, chosen by the integer given at
 * construction. Ids 0 and 1 replace the busy shape's path with a string-resource path loaded
 * through the busy controller's view utils. Any other id moves the morpher by the gap between the
 * view's path-driven head and center. Each branch casts the stored controller, so the controller
 * passed in must match the id.
 */
package com.yandex.alice.oknyx.animation.classic;

import android.graphics.PointF;

import com.yandex.alice.oknyx.animation.OknyxAnimationControllerBase;
import com.yandex.alice.oknyx.animation.OknyxAnimationData;
import com.yandex.alice.oknyx.animation.OknyxAnimationData$Mutator;
import com.yandex.alice.oknyx.animation.OknyxAnimationView;
import com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject;
import com.yandex.yazeka.R;

public final /* synthetic */ class OknyxBusyAnimationController$$ExternalSyntheticLambda3 implements OknyxAnimationData$Mutator {
    public final /* synthetic */ int classId;
    public final /* synthetic */ OknyxAnimationControllerBase mZeroStateKeeper;

    public /* synthetic */ OknyxBusyAnimationController$$ExternalSyntheticLambda3(OknyxAnimationControllerBase base, int i) {
        classId = i;
        mZeroStateKeeper = base;
    }

    @Override
    public final void mutate(OknyxAnimationData data) {
        // The busy controller passes id 0 in its ending transition to put the pseudo-circle path
        // back with a 0 ms step, and id 1 in its starting transition to switch to the blob path
        // before the final scale-down.
        switch (classId) {
            case 0: {
                OknyxBusyAnimationController controller = (OknyxBusyAnimationController) mZeroStateKeeper;
                data.busy.setPathData(controller.mUtils.getPathDataFromStringRes(R.string.path_busy_pseudo_circle));
                return;
            }
            case 1: {
                OknyxBusyAnimationController controller = (OknyxBusyAnimationController) mZeroStateKeeper;
                data.busy.setPathData(controller.mUtils.getPathDataFromStringRes(R.string.path_busy_blob));
                return;
            }
            default: {
                OknyxAnimationView animationView = ((com.yandex.alice.oknyx.animation.spirit.OknyxIdlerAnimationController) mZeroStateKeeper).animationView;
                PointF headCurrent = animationView.getPathDrivenHead();
                PointF mainCurrent = animationView.getPathDrivenCenter();
                int size = animationView.getSize();
                if (!(size == 0)) {
                    OknyxAnimationData$OknyxObject morpher = data.morpher;
                    // Offsets are percentages of the view size: head x 60, center x 50 and size
                    // 200 give (60 - 50) / 200 * 100 = 5. A zero size skips the update, so nothing
                    // is divided by zero.
                    morpher.translateX = (headCurrent.x - mainCurrent.x) / ((float)size) *  100;
                    morpher.translateY = (headCurrent.y - mainCurrent.y) / ((float)size) *  100;
                }
                return;
            }
        }
    }
}
