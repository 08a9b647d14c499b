/*
 * MorphableOknyxObject that also carries a slavesOnDuty flag. The flag is switched by a type 0
 * ShazamerObjectActor held in mSlavesActor, apart from the morph actors. copyMorphable is
 * overridden so that copies keep the subclass type and the flag, and copy goes through it.
 */
package com.yandex.alice.oknyx.animation;

import androidx.annotation.NonNull;

import com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject;

public final class OknyxAnimationData$ShazamerObject extends OknyxAnimationData$MorphableOknyxObject {

    public OknyxAnimationData$ShazamerObject$ShazamerObjectActor mSlavesActor;
    public boolean slavesOnDuty = false;

    @NonNull
    @Override
    public final OknyxAnimationData$MorphableOknyxObject copyMorphable() {
        final OknyxAnimationData$ShazamerObject newCopy = new OknyxAnimationData$ShazamerObject();
        newCopy.copyFrom(this);
        newCopy.slavesOnDuty = slavesOnDuty;
        return newCopy;
    }

    @NonNull
    @Override
    public final OknyxAnimationData$OknyxObject copy() {
        return copyMorphable();
    }

    @Override
    public final void generateActors() {
        super.generateActors();

        // Created after the base actors and kept outside mActors, so inviteAnimationActors does
        // not offer it a pair.
        mSlavesActor = new OknyxAnimationData$ShazamerObject$ShazamerObjectActor(this, 0);
    }
}
