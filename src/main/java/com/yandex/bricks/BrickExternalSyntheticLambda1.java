package com.yandex.bricks;

/** The same subscription as Brick$$ExternalSyntheticLambda1, under the name Kotlin callers use. */
public final class BrickExternalSyntheticLambda1 extends Brick$$ExternalSyntheticLambda1 {
    public BrickExternalSyntheticLambda1(int classId, Object source, Object observer) {
        super(classId, source, observer);
    }
}
