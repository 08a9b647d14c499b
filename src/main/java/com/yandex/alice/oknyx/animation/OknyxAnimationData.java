/*
 * Holds one complete animation state as eleven fixed objects: plain circles, morphing shapes, a
 * busy group, path-driven objects and voice objects. The first constructor creates them fresh and
 * hands the whole set to a Mutator to configure. The copy constructor copies each object, and
 * copy(mutator) then lets a mutator change only that new instance. copyFrom overwrites this
 * instance's objects in place, field by field. Until generateActors runs, the morph and
 * path-driven objects have no actors to invite.
 */
package com.yandex.alice.oknyx.animation;

import androidx.annotation.NonNull;

import com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject;

public final class OknyxAnimationData {

    public final OknyxAnimationData$OknyxObject backgroundCircle;
    public final OknyxAnimationData$OknyxObject helperIndicatorCircle;
    public final OknyxAnimationData$MorphableOknyxObject morpher;
    public final OknyxAnimationData$ShazamerObject shazamer;
    public final OknyxAnimationData$BusyObject busy;
    public final OknyxAnimationData$MorphableOknyxObject progress;
    public final OknyxAnimationData$OknyxObject errorCircle;
    public final OknyxAnimationData$PathDrivenOknyxObject pathDriven;
    public final OknyxAnimationData$VoiceCirclesObject voiceCircles;
    public final OknyxAnimationData$VoiceCenterObject voiceCenter;
    public final OknyxAnimationData$CirclePathDrivenOknyxObject circlePathDriven;

    public OknyxAnimationData(@NonNull final OknyxAnimationData$Mutator mutator) {
        backgroundCircle = new OknyxAnimationData$OknyxObject(1);
        helperIndicatorCircle = new OknyxAnimationData$OknyxObject(1);

        morpher = new OknyxAnimationData$MorphableOknyxObject();
        shazamer = new OknyxAnimationData$ShazamerObject();
        busy = new OknyxAnimationData$BusyObject();
        progress = new OknyxAnimationData$MorphableOknyxObject();

        errorCircle = new OknyxAnimationData$OknyxObject(1);
        pathDriven = new OknyxAnimationData$PathDrivenOknyxObject();
        voiceCircles = new OknyxAnimationData$VoiceCirclesObject();
        voiceCenter = new OknyxAnimationData$VoiceCenterObject(1);
        circlePathDriven = new OknyxAnimationData$CirclePathDrivenOknyxObject();

        // The mutator runs last, after every field is assigned, so it can read and set any of
        // them.
        mutator.mutate(this);
    }

    /**
     * No mutator runs here. Each object is copied through its own copy method and cast back to its
     * concrete type, because copy returns the base type.
     */
    public OknyxAnimationData(@NonNull final OknyxAnimationData source) {
        backgroundCircle = source.backgroundCircle.copy();
        helperIndicatorCircle = source.helperIndicatorCircle.copy();

        morpher = source.morpher.copyMorphable();
        shazamer = (OknyxAnimationData$ShazamerObject) source.shazamer.copy();
        busy = (OknyxAnimationData$BusyObject) source.busy.copy();
        progress = source.progress.copyMorphable();
        errorCircle = source.errorCircle.copy();
        pathDriven = (OknyxAnimationData$PathDrivenOknyxObject) source.pathDriven.copy();
        voiceCircles = (OknyxAnimationData$VoiceCirclesObject) source.voiceCircles.copy();
        voiceCenter = (OknyxAnimationData$VoiceCenterObject) source.voiceCenter.copy();
        circlePathDriven = (OknyxAnimationData$CirclePathDrivenOknyxObject) source.circlePathDriven.copy();
    }

    @NonNull
    public final OknyxAnimationData copy(final OknyxAnimationData$Mutator mutator) {
        final OknyxAnimationData copy = new OknyxAnimationData(this);
        // Only the new copy is handed to the mutator.
        mutator.mutate(copy);
        return copy;
    }

    public final void copyFrom(@NonNull final OknyxAnimationData source) {
        // The fields are final, so each object is updated in place instead of being replaced.
        backgroundCircle.copyState(source.backgroundCircle);
        helperIndicatorCircle.copyState(source.helperIndicatorCircle);
        morpher.copyFrom(source.morpher);
        shazamer.copyFrom(source.shazamer);
        // MorphableOknyxObject.copyFrom does not cover this flag, so it is copied separately.
        shazamer.slavesOnDuty = source.shazamer.slavesOnDuty;
        // Busy is rebuilt from its base state plus each duplicant in turn, the same way
        // BusyObject.copy does it.
        busy.copyState(source.busy);
        for (int i = 0; i < busy.duplicantsCount; ++i) {
            busy.duplicants[i].copyFrom(source.busy.duplicants[i]);
        }
        progress.copyFrom(source.progress);
        errorCircle.copyState(source.errorCircle);
        // Path-driven and voice fields are copied by hand, and their config objects end up shared
        // by reference.
        pathDriven.fraction = source.pathDriven.fraction;
        pathDriven.config = source.pathDriven.config;
        pathDriven.copyState(source.pathDriven);
        voiceCircles.speaking = source.voiceCircles.speaking;
        voiceCircles.copyState(source.voiceCircles);
        voiceCenter.config = source.voiceCenter.config;
        voiceCenter.copyState(source.voiceCenter);
        circlePathDriven.fraction = source.circlePathDriven.fraction;
        circlePathDriven.circleConfig = source.circlePathDriven.circleConfig;
        circlePathDriven.copyState(source.circlePathDriven);
    }

    /**
     * Objects that hold their own actor arrays replace them here, so actors created earlier are
     * dropped.
     */
    public final void generateActors() {
        backgroundCircle.generateActors();
        helperIndicatorCircle.generateActors();
        morpher.generateActors();
        shazamer.generateActors();
        busy.generateActors();
        progress.generateActors();
        errorCircle.generateActors();
        pathDriven.generateActors();
        voiceCircles.generateActors();
        voiceCenter.generateActors();
        circlePathDriven.generateActors();
    }
}
