/*
 * Holds one morphable shape's state (path nodes plus trim start, end and offset) and the actors
 * that animate it. `copy()` and `copyMorphable()` build a fresh object and fill it through
 * `copyFrom`, which copies the base state first and then this class's fields. `generateActors`
 * must run before `inviteAnimationActors`, because mActors starts empty and the invite loop would
 * otherwise do nothing.
 */
package com.yandex.alice.oknyx.animation;

import androidx.annotation.NonNull;
import com.yandex.quark.oknyx.PathDataNodesKt;

import com.yandex.quark.oknyx.PathParser$PathDataNode;
import com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject;

import java.util.List;

public class OknyxAnimationData$MorphableOknyxObject extends OknyxAnimationData$OknyxObject {

    /**
     * Empty by default, and the path actor never tweens an empty path; it just copies the next
     * one.
     */
    public PathParser$PathDataNode[] pathData = new PathParser$PathDataNode[0];
    public OknyxAnimationData$OknyxObject$ActorInner[] mActors = new OknyxAnimationData$OknyxObject$ActorInner[0];
    public float trimStart = 0.f;
    /**
     * The defaults cover the whole path: start 0, end 1, no offset.
     */
    public float trimEnd = 1.f;
    public float trimOffset = 0.f;

    public OknyxAnimationData$MorphableOknyxObject() {
        super(1);
    }

    @NonNull
    public OknyxAnimationData$MorphableOknyxObject copyMorphable() {
        final OknyxAnimationData$MorphableOknyxObject newCopy = new OknyxAnimationData$MorphableOknyxObject();
        newCopy.copyFrom(this);
        return newCopy;
    }

    @NonNull
    @Override
    public OknyxAnimationData$OknyxObject copy() {
        return copyMorphable();
    }

    public final void copyFrom(@NonNull final OknyxAnimationData$MorphableOknyxObject source) {
        copyState(source);
        // The path goes through `smartCopyNodes` with the existing array as its second argument,
        // while the trim values are plain float copies.
        pathData = PathDataNodesKt.smartCopyNodes(source.pathData, pathData);
        trimStart = source.trimStart;
        trimEnd = source.trimEnd;
        trimOffset = source.trimOffset;
    }

    @Override
    public void generateActors() {
        // Base actors are generated first. mActors is then replaced with five new actors, each
        // targeting this object with types 0 to 4, so calling this again discards the earlier
        // actors.
        super.generateActors();

        // Path, trimStart, trimEnd, trimOffset and paint style actors.
        mActors = new OknyxAnimationData$OknyxObject$ActorInner[]{
                new OknyxAnimationData$MorphableOknyxObject$MorphableOknyxObjectActor(this, 0),
                new OknyxAnimationData$MorphableOknyxObject$MorphableOknyxObjectActor(this, 1),
                new OknyxAnimationData$MorphableOknyxObject$MorphableOknyxObjectActor(this, 2),
                new OknyxAnimationData$MorphableOknyxObject$MorphableOknyxObjectActor(this, 3),
                new OknyxAnimationData$MorphableOknyxObject$MorphableOknyxObjectActor(this, 4),
        };
    }

    public final void inviteAnimationActors(@NonNull final List<OknyxAnimationData$BaseActor> actors,
                                            @NonNull final OknyxAnimationData$MorphableOknyxObject previous,
                                            @NonNull final OknyxAnimationData$MorphableOknyxObject next) {
        // Alternate actors are invited first, then each property actor gets the same list and
        // keyframes.
        inviteAlternateAnimationActors(actors, previous, next);
        for (int i = 0; i < mActors.length; ++i) {
            mActors[i].invite(actors, previous, next);
        }
    }
}
