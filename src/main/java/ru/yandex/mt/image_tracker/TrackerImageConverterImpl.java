/*
 * Owns a RenderScript context and a YUV-to-RGB intrinsic that produces four-byte U8_4 pixels. It
 * also keeps a byte buffer and input and output allocations in volatile, nullable fields.
 * destroy() releases all of them.
 */
package ru.yandex.mt.image_tracker;

import android.content.Context;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSInvalidStateException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;

import ru.yandex.mt.core.Destroyable;

public final class TrackerImageConverterImpl implements Destroyable {

    public final RenderScript rs;
    public final ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic;

    public volatile byte[] imageBuffer;

    public volatile Allocation allocationIn;
    public volatile Allocation allocationOut;

    public TrackerImageConverterImpl(Context context) {
        rs = RenderScript.create(context);
        // Create conversion script
        yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));
    }

    /**
     * Frees the allocations before the intrinsic and the context they belong to. An invalid-state
     * error from one allocation is swallowed so the rest are still freed. Each volatile field is
     * copied to a local before its null check, so the value checked is the value destroyed.
     */
    @Override
    public final void destroy() {
        imageBuffer = null;

        Allocation allocationIn = this.allocationIn;
        if (allocationIn != null) {
            try {
                allocationIn.destroy();
            } catch (RSInvalidStateException ignored) {
                // Ignore error
            }
            this.allocationIn = null;
        }
        Allocation allocationOut = this.allocationOut;
        if (allocationOut != null) {
            try {
                allocationOut.destroy();
            } catch (RSInvalidStateException ignored) {
                // Ignore error
            }
            this.allocationOut = null;
        }
        yuvToRgbIntrinsic.destroy();
        rs.destroy();
    }

}
