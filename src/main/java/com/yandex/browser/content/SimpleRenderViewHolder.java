/*
 * Holds the texture-backed render view and the WebContents it shows, and stores layout state that
 * TexturedRenderView reads and writes. A size that comes in before any WebContents is attached is
 * kept pending and applied in setCurrentWebContents.
 */
package com.yandex.browser.content;

import J.N;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;

import java.util.function.Function;

import org.chromium.content_public.browser.WebContents;

public final class SimpleRenderViewHolder implements TexturedRenderView.RenderViewDelegate {
    public static final Matrix IDENTITY_MATRIX = new Matrix();

    /**
     * mCurrentContentSize is the last applied layout rect, and mNewContentSize is a reusable rect
     * for the incoming one.
     */
    public final Rect mCurrentContentSize = new Rect();
    public final Rect mNewContentSize = new Rect();
    public final Rect mCurrentOffsetContentSize = new Rect();

    public TexturedRenderView mTextureContentView;
    /**
     * Filled by onLayout while no WebContents is set. An empty rect means there is no pending
     * size.
     */
    public final Rect mPendingWebContentsSize = new Rect();
    public WebContents mWebContents;
    public View mContentView;

    // Drops the temporary scale set while the view is resized once drawing has finished.
    public final Runnable mRestoreMatrixRunnable = () -> {
        mRestoreMatrixScheduled = false;
        this.mTextureContentView.setTransform(IDENTITY_MATRIX);
    };
    /**
     * Keeps at most one restore runnable queued per scale transform.
     */
    public boolean mRestoreMatrixScheduled;
    /**
     * Size before the first transform of a series, so the scale is always relative to that size.
     */
    public int mWidthBeforeTransform;
    public int mHeightBeforeTransform;

    public boolean mIsRotating;
    public float mRequiredAlpha;

    /**
     * The factory receives this holder as its delegate, so the view can cast it back.
     */
    public SimpleRenderViewHolder(Function<TexturedRenderView.RenderViewDelegate, TexturedRenderView> factory) {
        mTextureContentView = factory.apply(this);
    }

    public final void setCurrentWebContents(final WebContents webContents) {
        TexturedRenderView contentWrapper = mTextureContentView;

        if (webContents != null) {
            // Pushes the view's current size to native code before the new contents are attached.
            N.MhNLjzPn(webContents, contentWrapper.getWidth(),
                    contentWrapper.getHeight());
        }
        contentWrapper.setCurrentWebContents(webContents);

        mWebContents = webContents;

        // Applies a stored layout size once and then empties it, so it is not applied again.
        if (mWebContents != null && !mPendingWebContentsSize.isEmpty()) {
            final Rect pendingWebContentsSize = mPendingWebContentsSize;

            mWebContents.setSize(pendingWebContentsSize.width(), pendingWebContentsSize.height());

            pendingWebContentsSize.setEmpty();
        }
    }
}
