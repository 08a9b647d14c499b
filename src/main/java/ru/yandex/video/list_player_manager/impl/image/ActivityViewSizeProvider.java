/*
 * Stores the width and height Glide reports as a two-element array, then runs the pending action,
 * if one is set, a single time.
 */
package ru.yandex.video.list_player_manager.impl.image;

import com.bumptech.glide.request.target.SizeReadyCallback;

import ru.yandex.mt.translate.ocr.ui.OcrActionReference;

public final class ActivityViewSizeProvider implements SizeReadyCallback {

    public int[] size;
    public OcrActionReference sizeReadyCallback;

    @Override
    public final void onSizeReady(int width, int height) {
        size = new int[]{width, height};

        OcrActionReference callback = sizeReadyCallback;
        if (callback != null) {
            callback.invoke();
        }
        // Cleared after the call, so a later size report stores the new size but does not run the
        // action again.
        sizeReadyCallback = null;
    }
}
