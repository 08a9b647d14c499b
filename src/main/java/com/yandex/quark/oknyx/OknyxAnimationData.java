package com.yandex.quark.oknyx;

/**
 * Snapshot of every animated element of the view. Instances are built whole, copied, and used as
 * the previous and next states that actors blend between.
 */
public final class OknyxAnimationData {

    public final OknyxAnimationData$OknyxObject gradientCircle;
    public final OknyxAnimationData$OknyxObject helperCircle;
    public final OknyxAnimationData$MorphableOknyxObject morpher;
    public final OknyxAnimationData$ShazamerObject shazamer;
    public final OknyxAnimationData$BusyObject busy;
    public final OknyxAnimationData$MorphableOknyxObject progress;
    public final OknyxAnimationData$OknyxObject errorCircle;
    public final OknyxAnimationData$PathDrivenOknyxObject pathDriven;
    public final OknyxAnimationData$VoiceCirclesObject voiceCircles;
    public final OknyxAnimationData$VoiceCenterObject voiceCenter;
    public final OknyxAnimationData$CirclePathDrivenOknyxObject circlePathDriven;

    /** All elements are assigned before the mutator runs, so the mutator may read or change any of them. */
    public OknyxAnimationData(OknyxAnimationData$Mutator mutator) {
        gradientCircle = new OknyxAnimationData$OknyxObject(1);
        helperCircle = new OknyxAnimationData$OknyxObject(1);
        morpher = new OknyxAnimationData$MorphableOknyxObject();
        shazamer = new OknyxAnimationData$ShazamerObject();
        busy = new OknyxAnimationData$BusyObject();
        progress = new OknyxAnimationData$MorphableOknyxObject();
        errorCircle = new OknyxAnimationData$OknyxObject(1);
        pathDriven = new OknyxAnimationData$PathDrivenOknyxObject();
        voiceCircles = new OknyxAnimationData$VoiceCirclesObject();
        voiceCenter = new OknyxAnimationData$VoiceCenterObject(1);
        circlePathDriven = new OknyxAnimationData$CirclePathDrivenOknyxObject();
        mutator.mutate(this);
    }

    /** Each element gets its own copy, so later edits to this instance do not reach the source's. */
    public OknyxAnimationData(OknyxAnimationData source) {
        gradientCircle = source.gradientCircle.copy();
        helperCircle = source.helperCircle.copy();
        morpher = source.morpher.copy();
        shazamer = (OknyxAnimationData$ShazamerObject) source.shazamer.copy();
        busy = (OknyxAnimationData$BusyObject) source.busy.copy();
        progress = source.progress.copy();
        errorCircle = source.errorCircle.copy();
        pathDriven = (OknyxAnimationData$PathDrivenOknyxObject) source.pathDriven.copy();
        voiceCircles = (OknyxAnimationData$VoiceCirclesObject) source.voiceCircles.copy();
        voiceCenter = (OknyxAnimationData$VoiceCenterObject) source.voiceCenter.copy();
        circlePathDriven = (OknyxAnimationData$CirclePathDrivenOknyxObject) source.circlePathDriven.copy();
    }

    /** Each element builds actors that target itself. This must run before any actor is invited. */
    public final void generateActors() {
        gradientCircle.generateActors();
        helperCircle.generateActors();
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
