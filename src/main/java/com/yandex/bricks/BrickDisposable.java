package com.yandex.bricks;

/** The same subscription as Brick$$ExternalSyntheticLambda1, under another name its callers use. */
public final class BrickDisposable extends Brick$$ExternalSyntheticLambda1 {
    public BrickDisposable(int classId, Object source, Object observer) {
        super(classId, source, observer);
    }
}
