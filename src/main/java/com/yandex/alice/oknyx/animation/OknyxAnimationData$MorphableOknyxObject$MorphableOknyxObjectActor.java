/*
 * Decides whether one property of a MorphableOknyxObject needs tweening between two keyframes,
 * then interpolates it. `isAcceptingInvitation` receives the previous and next states and returns
 * true only when there is a change to animate. Changes that cannot be tweened are written to
 * target at once, and the actor declines. `actSafe` then writes previous + (next - previous) *
 * fraction into target for the chosen property. Both methods cast their arguments to
 * MorphableOknyxObject, so they must only be given that type.
 */
package com.yandex.alice.oknyx.animation;

import com.yandex.alicekit.core.utils.AnimationUtils;

import androidx.annotation.NonNull;
import com.yandex.quark.oknyx.PathDataNodesKt;

import com.yandex.quark.oknyx.PathParser$PathDataNode;
import com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject;

import java.util.Arrays;


import com.yandex.quark.oknyx.ActorUpdateMask;

// Animates one property of a MorphableOknyxObject:
// 0 - path, 1 - trimStart, 2 - trimEnd, 3 - trimOffset, otherwise paint style.
public final class OknyxAnimationData$MorphableOknyxObject$MorphableOknyxObjectActor
        extends OknyxAnimationData$OknyxObject$ActorInner {
    /**
     * Any value above 3 falls to the paint style branch, which never accepts and never
     * interpolates.
     */
    public final int actorType;
    /**
     * The object whose fields are written; it is separate from the previous and next keyframes.
     */
    public final OknyxAnimationData$MorphableOknyxObject target;

    public OknyxAnimationData$MorphableOknyxObject$MorphableOknyxObjectActor(
            OknyxAnimationData$MorphableOknyxObject target, int actorType) {
        this.actorType = actorType;
        this.target = target;
    }

    @Override
    public final boolean isAcceptingInvitation(@NonNull final OknyxAnimationData$OknyxObject oknyxPrevious,
                                               @NonNull final OknyxAnimationData$OknyxObject oknyxNext) {
        final OknyxAnimationData$MorphableOknyxObject previous = (OknyxAnimationData$MorphableOknyxObject) oknyxPrevious;
        final OknyxAnimationData$MorphableOknyxObject next = (OknyxAnimationData$MorphableOknyxObject) oknyxNext;
        switch (actorType) {
            case 0:
                // Tweening needs both paths to be non-empty and accepted by `canMorph`. Otherwise
                // the target jumps straight to next's path, is flagged as changed, and the actor
                // declines.
                if (previous.pathData.length != 0 && next.pathData.length != 0
                        && PathDataNodesKt.canMorph(previous.pathData, next.pathData)) {
                    final ActorUpdateMask updateMask = target.getUpdateMask();
                    // The path is flagged as changed, and the actor accepts, only when the node
                    // lists differ, so identical paths are not re-animated.
                    updateMask.pathChanged = !nodesEquals(previous.pathData, next.pathData);
                    return updateMask.pathChanged;
                } else {
                    target.pathData = PathDataNodesKt.smartCopyNodes(next.pathData, target.pathData);
                    target.getUpdateMask().pathChanged = true;
                    return false;
                }
            case 1:
                // Floats are compared through `AnimationUtils.isEqual` rather than with ==.
                return !AnimationUtils.isEqual(previous.trimStart, next.trimStart);
            case 2:
                return !AnimationUtils.isEqual(previous.trimEnd, next.trimEnd);
            case 3:
                return !AnimationUtils.isEqual(previous.trimOffset, next.trimOffset);
            default:
                // Paint style is discrete: a differing value is copied to the target right away,
                // and the actor never joins the animation.
                if (previous.paintStyle != next.paintStyle) {
                    target.paintStyle = next.paintStyle;
                }
                return false;
        }
    }

    @Override
    public final void actSafe(float fraction, @NonNull OknyxAnimationData$OknyxObject oknyxPrevious,
                              @NonNull OknyxAnimationData$OknyxObject oknyxNext) {
        final OknyxAnimationData$MorphableOknyxObject previous = (OknyxAnimationData$MorphableOknyxObject) oknyxPrevious;
        final OknyxAnimationData$MorphableOknyxObject next = (OknyxAnimationData$MorphableOknyxObject) oknyxNext;
        switch (actorType) {
            case 0:
                // Iterates over previous's node count and uses the same index into next and
                // target. This depends on the earlier `canMorph` check and on target's path
                // holding at least that many nodes.
                for (int i = 0; i < previous.pathData.length; ++i) {
                    target.pathData[i].interpolatePathDataNode(previous.pathData[i], next.pathData[i], fraction);
                }
                return;
            case 1:
                // Linear interpolation: with trimStart going from 0 to 1 and a fraction of 0.25,
                // the target gets 0.25.
                target.trimStart = previous.trimStart + (next.trimStart - previous.trimStart) * fraction;
                return;
            case 2:
                target.trimEnd = previous.trimEnd + (next.trimEnd - previous.trimEnd) * fraction;
                return;
            case 3:
                target.trimOffset = previous.trimOffset + (next.trimOffset - previous.trimOffset) * fraction;
                return;
            default:
                return;
        }
    }

    // Paths are equal when they have the same number of nodes and each pair matches by type and parameters.
    private static boolean nodesEquals(PathParser$PathDataNode[] first, PathParser$PathDataNode[] second) {
        // Arrays of different length are unequal, and the path actor then treats the path as
        // changed.
        if (first.length != second.length) {
            return false;
        }
        for (int i = 0; i < first.length; ++i) {
            final PathParser$PathDataNode node = first[i];
            final PathParser$PathDataNode other = second[i];
            // The same reference counts as a match; otherwise both the type and the whole param
            // array must be equal element by element.
            if (node != other && (node.mType != other.mType || !Arrays.equals(node.mParams, other.mParams))) {
                return false;
            }
        }
        return true;
    }
}
