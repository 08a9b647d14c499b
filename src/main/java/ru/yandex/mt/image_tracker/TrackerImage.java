/*
 * Wraps one camera frame buffer with a reference count. Each holder calls use() before reading
 * data and release() afterwards. When the count returns to zero, the byte array goes back to its
 * FixedSizeByteBufferPool and the image is marked released, so any later use() reaches
 * checkCorrectness on a released image.
 */
package ru.yandex.mt.image_tracker;

import kotlin.jvm.functions.Function0;

import ru.yandex.mt.core.FixedSizeByteBufferPool;

import yads.Checks;

public final class TrackerImage {

    public final FixedSizeByteBufferPool releaseController;

    public final int type;

    public final byte[] data;

    public final int width;
    public final int height;

    public final long frameCounter;

    public final FrameMeta frameMeta;

    public final int bytesPerRow;

    /**
     * Reference count. It starts at 0 and is changed only under the object's lock.
     */
    public int usages;

    /**
     * Volatile so that checkCorrectness sees a release made on another thread.
     */
    public volatile boolean isReleased;

    /**
     * Holds one usage while body runs; if body throws, release is not reached.
     */
    public final void use(Function0 body) {
        use();
        body.invoke();
        release();
    }

    public final void checkCorrectness() {
        if (!this.isReleased) {
            return;
        }
        Checks.fail("Can not use already released image!");
    }

    /**
     * Releasing with no usage left throws. The buffer returns to the pool only on the last
     * release, which brings the count to zero.
     */
    public final synchronized void release() {
        if (this.usages <= 0) {
            throw new IllegalStateException("Can not release already released image!");
        }
        if (--usages == 0) {
            FixedSizeByteBufferPool controller = this.releaseController;
            this.checkCorrectness();
            controller.releaseBuffer(this.data);
            this.isReleased = true;
        }
    }

    public final synchronized void use() {
        checkCorrectness();
        this.usages++;
    }

    public TrackerImage(
        int type,
        byte[] data,
        int width,
        int height,
        int bytesPerRow,
        long frameCounter,
        FrameMeta frameMeta,
        FixedSizeByteBufferPool releaseController
    ) {
        super();

        this.releaseController = releaseController;

        this.type = type;
        this.data = data;
        this.width = width;
        this.height = height;
        this.frameCounter = frameCounter;
        this.frameMeta = frameMeta;
        this.bytesPerRow = bytesPerRow;
    }

}
