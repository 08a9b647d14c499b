/*
 * Java peer of the native UI manager: it creates the native object at construction and serves it
 * resources. decodeDrawableResource decodes a drawable at its unscaled size and, for a nine-patch,
 * reports the stretchable area. The layer tree build helper handle may be set only once.
 */
package com.yandex.browser.tabs.nativeui;

import J.N;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.chromium.base.Log;
import org.chromium.chrome.browser.compositor.CompositorView;
import org.chromium.ui.resources.ResourceManager;

public final class UiManager {
    public final Context mContext;
    public final CompositorView mCompositorView;
    public boolean mInitialized;
    public long mNativeLayerTreeBuildHelper;
    public long mNativeUiManager;

    public UiManager(Context context, CompositorView compositorView) {
        this.mContext = context;
        this.mCompositorView = compositorView;
        this.mNativeUiManager = N.MVybO71v(this);
    }

    public Bitmap decodeDrawableResource(int resourceId, int[] aperture) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Setting both the source and target density to 1 stops BitmapFactory from scaling, so
        // aperture values match the bitmap's own pixels.
        options.inDensity = 1;
        options.inTargetDensity = 1;
        Bitmap bitmap = BitmapFactory.decodeResource(this.mContext.getResources(), resourceId, options);
        byte[] ninePatchChunk = bitmap.getNinePatchChunk();
        // A plain bitmap is returned with the aperture array left untouched.
        if (!NinePatch.isNinePatchChunk(ninePatchChunk)) {
            return bitmap;
        }
        // The chunk is read in native byte order, and its first three bytes are asserted to be
        // nonzero, 2 and 2.
        ByteBuffer buffer = ByteBuffer.wrap(ninePatchChunk).order(ByteOrder.nativeOrder());
        Log.assertTrue(null, buffer.get() != 0);
        Log.assertTrue(null, buffer.get() == 2);
        Log.assertTrue(null, buffer.get() == 2);
        // Skip the rest of the chunk header up to the x and y divs.
        for (int skipped = 0; skipped < 29; skipped++) {
            buffer.get();
        }
        int xDivStart = buffer.getInt();
        int xDivEnd = buffer.getInt();
        int yDivStart = buffer.getInt();
        int yDivEnd = buffer.getInt();
        // The aperture array receives x, y, width and height of the first stretch region, so the
        // caller must pass at least four elements. Example: x divs 10 to 30 and y divs 5 to 25
        // give {10, 5, 20, 20}.
        aperture[0] = xDivStart;
        aperture[1] = yDivStart;
        aperture[2] = xDivEnd - xDivStart;
        aperture[3] = yDivEnd - yDivStart;
        return bitmap;
    }

    public ResourceManager getResourceManager() {
        return this.mCompositorView.getResourceManager();
    }

    public void setNativeLayerTreeBuildHelper(long nativeLayerTreeBuildHelper) {
        // A second call trips this assertion, because the stored handle must still be 0.
        Log.assertEquals(0L, this.mNativeLayerTreeBuildHelper, "Native is already initialized");
        this.mNativeLayerTreeBuildHelper = nativeLayerTreeBuildHelper;
    }
}
