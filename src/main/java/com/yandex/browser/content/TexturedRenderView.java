/*
 * Texture-backed content view that keeps its WebContents sized to its layout through the
 * SimpleRenderViewHolder delegate. A width change is treated as a rotation: the view is hidden
 * until the next draw finishes. A height-only change is covered by a temporary scale matrix until
 * the next draw. The new size, minus an offset rect, goes to the WebContents or is stored as
 * pending.
 */
package com.yandex.browser.content;

import J.N;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.MotionEvent;

import org.chromium.components.embedder_support.view.ContentViewTextureView;
import org.chromium.content_public.browser.WebContents;

public class TexturedRenderView extends ContentViewTextureView {
    public final RenderViewDelegate mRenderViewDelegate;

    public TexturedRenderView(final Context context, final RenderViewDelegate renderViewDelegate) {
        super(context);

        mRenderViewDelegate = renderViewDelegate;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent e) {
        return super.dispatchTouchEvent(e);
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        // The cast assumes the delegate is a SimpleRenderViewHolder; any other delegate type
        // throws ClassCastException.
        SimpleRenderViewHolder contentWrapper = (SimpleRenderViewHolder) mRenderViewDelegate;
        WebContents webContents = contentWrapper.mWebContents;

        if (webContents != null) {
            // Surface size changes are sent to native code only while contents are attached.
            N.MhNLjzPn(webContents, width, height);
        }
    }
    @Override
    public final void onCompositorLayout() {
        // Nothing to do here.
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        SimpleRenderViewHolder viewHolder = (SimpleRenderViewHolder) mRenderViewDelegate;
        TexturedRenderView contentView = viewHolder.mTextureContentView;
        Rect newContentSize = viewHolder.mNewContentSize;

        newContentSize.set(left, top, right, bottom);
        Rect currentContentSize = viewHolder.mCurrentContentSize;
        // An unchanged layout rect returns early, so nothing is resized or transformed.
        if (currentContentSize.equals(newContentSize)) {
            return;
        }
        if (currentContentSize.width() != newContentSize.width()) {
            // Only the first width change saves the alpha. A second change during the same
            // rotation would otherwise save 0 as the alpha to restore.
            if (!viewHolder.mIsRotating) {
                viewHolder.mIsRotating = true;
                viewHolder.mRequiredAlpha = contentView.getAlpha();
                contentView.setAlpha(0.0f);
                // Hide the content while rotating and show it again after the next draw.
                contentView.enqueueDrawFinishedRunnable(() -> {
                    viewHolder.mIsRotating = false;
                    contentView.setAlpha(viewHolder.mRequiredAlpha);
                });
            }
        } else {
            // The pre-transform size is saved only once. Later height changes before the draw keep
            // scaling from that same size.
            if (!viewHolder.mRestoreMatrixScheduled) {
                viewHolder.mWidthBeforeTransform = currentContentSize.width();
                viewHolder.mHeightBeforeTransform = currentContentSize.height();
                viewHolder.mRestoreMatrixScheduled = true;
                contentView.enqueueDrawFinishedRunnable(viewHolder.mRestoreMatrixRunnable);
            }
            Matrix matrix = new Matrix();
            // Example: before 1080x1920 and new 1080x1600 give scale 1.0 by 1920/1600 = 1.2. The
            // old image is stretched to fill the view until the restore runnable resets the
            // matrix.
            matrix.setScale(viewHolder.mWidthBeforeTransform * 1.0f / (float) newContentSize.width(),
                    viewHolder.mHeightBeforeTransform * 1.0f / newContentSize.height());
            contentView.setTransform(matrix);
        }
        currentContentSize.set(newContentSize);
        // Example: a 1080x1920 layout with a 0x150 offset rect gives 1080x1770.
        int width = currentContentSize.width() - viewHolder.mCurrentOffsetContentSize.width();
        int height = currentContentSize.height() - viewHolder.mCurrentOffsetContentSize.height();
        WebContents webContents = viewHolder.mWebContents;
        if (webContents == null) {
            // Stored from origin 0,0 so that only width and height matter when
            // setCurrentWebContents applies it.
            viewHolder.mPendingWebContentsSize.set(0, 0, width, height);
        } else {
            webContents.setSize(width, height);
        }
    }

    public void setOpaque(boolean opaque) {
        mTextureView.setOpaque(opaque);
    }

    public void setContentTranslationY(float y) {
        mTextureView.setTranslationY(y);
    }

    public interface RenderViewDelegate {
    }
}
