/*
 * Applies one fixed visual state to an OknyxAnimationData, chosen by classId. Ids 0 to 8 treat
 * target as a StateDataKeeper: they reset the data through setDefaultOknyxAnimationData and then
 * override sizes, visibility or alpha of some objects for that state. Any other id treats target
 * as an OknyxIdlerAnimationController and moves the morpher's translation to follow the
 * path-driven artist's head. The target's runtime type must match the id, or the cast throws
 * ClassCastException. The passed data is changed in place.
 */
package com.yandex.quark.oknyx;

import android.graphics.PointF;


public final class StateDataKeeperMutator implements OknyxAnimationData$Mutator {
    /**
     * Picks the branch in mutate, and with it the type target is cast to.
     */
    public final int classId;
    public final Object target;

    public StateDataKeeperMutator(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public void mutate(OknyxAnimationData data) {
        switch (classId) {
            // Each numbered case calls setDefaultOknyxAnimationData first, so its overrides are
            // written after, not under, the defaults; id 0 uses the defaults alone.
            case 0:
                ((StateDataKeeper) target).setDefaultOknyxAnimationData(data);
                return;
            case 1:
                ((StateDataKeeper) target).setDefaultOknyxAnimationData(data);
                ((OknyxAnimationData$OknyxObject) data.gradientCircle).size = 45.0f;
                ((OknyxAnimationData$MorphableOknyxObject) data.morpher).size = 32.0f;
                ((OknyxAnimationData$MorphableOknyxObject) data.morpher).translateY = -1.0f;
                return;
            // Swaps the morpher for the path-driven object, with a larger gradient circle.
            case 2:
                ((StateDataKeeper) target).setDefaultOknyxAnimationData(data);
                ((OknyxAnimationData$OknyxObject) data.gradientCircle).size = 68.0f;
                ((OknyxAnimationData$MorphableOknyxObject) data.morpher).isVisible = false;
                ((OknyxAnimationData$PathDrivenOknyxObject) data.pathDriven).isVisible = true;
                return;
            case 3:
                ((StateDataKeeper) target).setDefaultOknyxAnimationData(data);
                ((OknyxAnimationData$PathDrivenOknyxObject) data.pathDriven).isVisible = true;
                ((OknyxAnimationData$VoiceCirclesObject) data.voiceCircles).isVisible = true;
                ((OknyxAnimationData$VoiceCirclesObject) data.voiceCircles).alpha = 1.0f;
                return;
            // Shows voice circles and voice center while hiding both the morpher and the
            // path-driven object.
            case 4:
                ((StateDataKeeper) target).setDefaultOknyxAnimationData(data);
                ((OknyxAnimationData$VoiceCirclesObject) data.voiceCircles).isVisible = true;
                ((OknyxAnimationData$VoiceCenterObject) data.voiceCenter).isVisible = true;

                ((OknyxAnimationData$MorphableOknyxObject) data.morpher).isVisible = false;
                ((OknyxAnimationData$PathDrivenOknyxObject) data.pathDriven).isVisible = false;
                return;
            case 5:
                ((StateDataKeeper) target).setDefaultOknyxAnimationData(data);
                ((OknyxAnimationData$MorphableOknyxObject) data.morpher).isVisible = false;
                ((OknyxAnimationData$PathDrivenOknyxObject) data.pathDriven).isVisible = true;
                return;
            // Keeps the morpher at 28 on top of fully opaque voice circles.
            case 6:
                ((StateDataKeeper) target).setDefaultOknyxAnimationData(data);
                ((OknyxAnimationData$MorphableOknyxObject) data.morpher).isVisible = true;
                ((OknyxAnimationData$PathDrivenOknyxObject) data.pathDriven).isVisible = false;
                ((OknyxAnimationData$VoiceCirclesObject) data.voiceCircles).isVisible = true;
                ((OknyxAnimationData$VoiceCirclesObject) data.voiceCircles).alpha = 1.0f;
                ((OknyxAnimationData$MorphableOknyxObject) data.morpher).size = 28.0f;
                return;
            case 7:
                ((StateDataKeeper) target).setDefaultOknyxAnimationData(data);
                ((OknyxAnimationData$MorphableOknyxObject) data.morpher).isVisible = false;
                ((OknyxAnimationData$PathDrivenOknyxObject) data.pathDriven).isVisible = true;
                ((OknyxAnimationData$OknyxObject) data.busy).isVisible = true;
                return;
            case 8:
                ((StateDataKeeper) target).setDefaultOknyxAnimationData(data);
                ((OknyxAnimationData$OknyxObject) data.gradientCircle).size = 45.0f;
                ((OknyxAnimationData$MorphableOknyxObject) data.morpher).size = 24.0f;
                return;
            default:
                // Any id outside 0 to 8 lands here.
                final OknyxAnimationView view = ((OknyxIdlerAnimationController) target).animationView;
                final PathDrivenArtist eye = view.mPathDrivenArtist;
                final PointF eyePosition = eye.head, center = eye.center;
                int divider;
                // With a view size of 0 the morpher's translation is left as it was instead of
                // dividing by zero.
                if ((divider = view.mSize) != 0) {
                    OknyxAnimationData$MorphableOknyxObject l = (OknyxAnimationData$MorphableOknyxObject) data.morpher;
                    // Translation is the head's offset from the center as a percentage of the view
                    // size; e.g. head x 60, center x 50 and size 200 give 10 / 200 * 100 = 5.
                    l.translateX = (eyePosition.x - center.x) / divider * 100;
                    l.translateY = (eyePosition.y - center.y) / divider * 100;
                }
        }
    }
}
