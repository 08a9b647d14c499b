/*
 * Checks that FixedSizeByteBufferPool hands out byte arrays of its one fixed size and takes
 * released arrays back for reuse, the last released coming out first. Arrays of another length are
 * not kept, and the pool keeps at most five; further releases are dropped.
 */
package ru.yandex.mt.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class FixedSizeByteBufferPoolTest {

    @Test
    public void cameraFrameBuffersAreHandedBackAndReused() {
        // As the translator's camera manager sizes it for one preview frame.
        FixedSizeByteBufferPool pool = new FixedSizeByteBufferPool(640 * 480 * 3 / 2);

        byte[] first = pool.nextBuffer();
        byte[] second = pool.nextBuffer();
        // 640 * 480 * 3 / 2 is 460800 bytes.
        assertEquals(460800, first.length);
        assertNotSame(first, second);

        pool.releaseBuffer(first);
        pool.releaseBuffer(second);
        // Last released comes out first: second before first.
        assertSame(second, pool.nextBuffer());
        assertSame(first, pool.nextBuffer());
    }

    @Test
    public void buffersOfAnotherSizeAndBeyondFiveAreNotKept() {
        FixedSizeByteBufferPool pool = new FixedSizeByteBufferPool(4);

        pool.releaseBuffer(new byte[3]);
        // The 3-byte array was not kept, so a new 4-byte one is made.
        assertEquals(4, pool.nextBuffer().length);

        byte[][] released = new byte[6][];
        for (int i = 0; i < 6; i++) {
            released[i] = new byte[4];
            pool.releaseBuffer(released[i]);
        }
        // Five of the six releases were kept, and they come back from index 4 down to 0.
        for (int i = 4; i >= 0; i--) {
            assertSame(released[i], pool.nextBuffer());
        }
        // The sixth release found the pool full and was dropped, so a new array comes out.
        assertNotSame(released[5], pool.nextBuffer());
    }
}
