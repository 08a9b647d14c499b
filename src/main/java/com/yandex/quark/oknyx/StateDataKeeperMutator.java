package com.yandex.quark.oknyx;

import android.graphics.PointF;


/**
 * classId selects the behavior. Ids outside 0 to 8 mirror the idler's eye position.
 */
public final class StateDataKeeperMutator implements OknyxAnimationData$Mutator {
    public final int classId;
    public final Object target;

    public StateDataKeeperMutator(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public void mutate(OknyxAnimationData data) {
        switch (classId) {
            // Kinds 0-8 (a state's data: the defaults from StateDataKeeper, a class in no file,
            // then a few objects adjusted for that state) are created by no file and carry missing
            // references: cut.
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                throw new IllegalStateException("kind " + classId + ": cut, no file creates it");
            default:
                // For ids outside 0 to 8, target must be an OknyxIdlerAnimationController or the
                // cast throws ClassCastException.
                final OknyxAnimationView view = ((OknyxIdlerAnimationController) target).animationView;
                final PathDrivenArtist eye = view.mPathDrivenArtist;
                final PointF eyePosition = eye.head, center = eye.center;
                int divider;
                // A zero view size leaves the translation unchanged instead of dividing by zero.
                if ((divider = view.mSize) != 0) {
                    OknyxAnimationData$MorphableOknyxObject l = (OknyxAnimationData$MorphableOknyxObject) data.morpher;
                    // Head offset from the center as a percentage of the view size. Example: a
                    // head 20 px right of center in a 200 px view gives translateX 10.
                    l.translateX = (eyePosition.x - center.x) / divider * 100;
                    l.translateY = (eyePosition.y - center.y) / divider * 100;
                }
        }
    }
}
