/*
 * Copies each reported video size into the controller's fields. It then gives every frame-size
 * observer a width scaled by the pixel aspect ratio, so the editor frame follows the displayed
 * shape rather than the stored pixel grid.
 */
package com.yandex.attachments.imageviewer;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import com.yandex.attachments.common.ui.EditorBrick$$ExternalSyntheticLambda1;
import com.yandex.attachments.common.ui.EditorBrickViewHolder;

public final class PlayerControllerImpl$VideoSizeChangedListener implements Player.Listener {
    public final PlayerControllerImpl this$0;

    public PlayerControllerImpl$VideoSizeChangedListener(PlayerControllerImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        this$0.mVideoWidth = videoSize.width;
        this$0.mVideoHeight = videoSize.height;
        this$0.mPixelAspectRatio = videoSize.pixelWidthHeightRatio;
        for (final Object it : this$0.mVideoSizeObservers) {
            final EditorBrick$$ExternalSyntheticLambda1 observer = (EditorBrick$$ExternalSyntheticLambda1) it;
            final int videoWidth = this$0.mVideoWidth;
            final int videoHeight = this$0.mVideoHeight;
            // Example: width 1440, height 1080 and ratio 0.75 give a 1080x1080 frame. The int cast
            // truncates any fraction.
            final float scale = this$0.mPixelAspectRatio;
            ((EditorBrickViewHolder) observer.f$0.mViewHolder).editor.setFrameSize((int)(videoWidth * scale), videoHeight);
        }
    }

    @Override
    public void onRenderedFirstFrame() {

    }
}
