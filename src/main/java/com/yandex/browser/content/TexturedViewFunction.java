/*
 * Creates the render view for a delegate, choosing the view class from an id stored at
 * construction. SimpleRenderViewHolder can take an instance as its factory.
 */
package com.yandex.browser.content;

import android.content.Context;

import com.yandex.browser.webview.TexturedContentNestedScrollView;

import java.util.function.Function;

public final class TexturedViewFunction implements Function<TexturedRenderView.RenderViewDelegate, TexturedRenderView> {
    public final Context mContext;
    // 0 creates a plain render view, any other value a nested scroll view.
    public final int mViewId;

    public TexturedViewFunction(final Context context, final int viewId) {
        mViewId = viewId;
        mContext = context;
    }

    @Override
    public TexturedRenderView apply(TexturedRenderView.RenderViewDelegate renderViewDelegate) {
        final int viewId = mViewId;
        final TexturedRenderView.RenderViewDelegate delegate = renderViewDelegate;
        // Only 0 gives a plain TexturedRenderView. Every other value, negative ones included,
        // gives a TexturedContentNestedScrollView.
        switch (viewId) {
            case 0:
                return new TexturedRenderView(mContext, delegate);
            default:
                return new TexturedContentNestedScrollView(mContext, delegate);
        }
    }
}
