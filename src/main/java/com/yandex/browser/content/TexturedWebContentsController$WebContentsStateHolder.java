/*
 * Record-style holder for the five objects initWebContents wires up around one WebContents, plus
 * the teardown that unwinds them. destroyWebContents exits fullscreen, detaches the content view,
 * stops the observer, then destroys the contents and finally the delegate owner. equals, hashCode
 * and toString are value-based over all five components in declaration order.
 */
package com.yandex.browser.content;

import android.view.View;
import android.view.ViewGroup;

import com.android.tools.r8.RecordTag;

import java.util.Objects;

import org.chromium.components.navigation_interception.InterceptNavigationDelegate;
import org.chromium.content_public.browser.WebContents;

public final class TexturedWebContentsController$WebContentsStateHolder extends RecordTag {
    public final WebContents webContents;
    public final SimpleRenderViewHolder renderViewHolder;
    public final WebContentsDelegateOwner webContentsDelegateOwner;
    public final TexturedWebContentsController$1 webContentsObserver;
    public final InterceptNavigationDelegate interceptor;

    public TexturedWebContentsController$WebContentsStateHolder(WebContents webContents, SimpleRenderViewHolder renderViewHolder, WebContentsDelegateOwner webContentsDelegateOwner, TexturedWebContentsController$1 webContentsObserver, TexturedWebContentsController$InterceptNavigationDelegateImpl interceptor) {
        this.webContents = webContents;
        this.renderViewHolder = renderViewHolder;
        this.webContentsDelegateOwner = webContentsDelegateOwner;
        this.webContentsObserver = webContentsObserver;
        this.interceptor = interceptor;
    }

    public final void destroyWebContents() {
        WebContents obj = this.webContents;
        // Fullscreen is exited only on contents that are still alive.
        if (!obj.isDestroyed()) {
            if (obj.isFullscreenForCurrentTab()) {
                obj.exitFullscreen();
            }
        }

        // Removes the ContentView that initWebContents added to the container and clears the
        // holder's reference. A null view is skipped but still reset to null.
        SimpleRenderViewHolder screenCastHolder = this.renderViewHolder;
        ViewGroup containerView = screenCastHolder.mTextureContentView;
        View mContentView = screenCastHolder.mContentView;
        if (mContentView != null) {
            containerView.removeView(mContentView);
        }
        screenCastHolder.mContentView = null;

        screenCastHolder.setCurrentWebContents(null);
        // The renderViewHolder and the observer are detached before the WebContents itself is
        // destroyed.
        this.webContentsObserver.observe(null);

        // The window is detached and destroy is called only once; already-destroyed contents skip
        // both.
        if (!obj.isDestroyed()) {
            obj.setTopLevelNativeWindow(null);
            obj.destroy();
        }

        // The delegate owner is destroyed last, after the contents it wraps.
        this.webContentsDelegateOwner.destroy();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TexturedWebContentsController$WebContentsStateHolder)) {
            return false;
        }

        TexturedWebContentsController$WebContentsStateHolder other = (TexturedWebContentsController$WebContentsStateHolder) obj;

        // webContents, renderViewHolder and interceptor go through Objects.equals.
        // webContentsDelegateOwner and webContentsObserver call equals directly, so those two must
        // be non-null.
        return Objects.equals(this.webContents, other.webContents)
                && Objects.equals(this.renderViewHolder, other.renderViewHolder)
                && this.webContentsDelegateOwner.equals(other.webContentsDelegateOwner)
                && this.webContentsObserver.equals(other.webContentsObserver)
                && Objects.equals(this.interceptor, other.interceptor);
    }

    @Override
    public final int hashCode() {
        // A 31-based polynomial over the fields in declaration order, matching the fields compared
        // in equals.
        return Objects.hashCode(this.interceptor) + ((this.webContentsObserver.hashCode() + ((this.webContentsDelegateOwner.hashCode() + ((Objects.hashCode(this.renderViewHolder) + (Objects.hashCode(this.webContents) * 31)) * 31)) * 31)) * 31);
    }

    public InterceptNavigationDelegate interceptor() {
        return this.interceptor;
    }

    @Override
    public final String toString() {
        Object[] values = new Object[5];
        values[0] = this.webContents;
        values[1] = this.renderViewHolder;
        values[2] = this.webContentsDelegateOwner;
        values[3] = this.webContentsObserver;
        values[4] = this.interceptor;
        // Names are split on ';' and paired with values by index. The result has the form
        // SimpleName[webContents=..., ..., interceptor=...], with ", " between entries and none
        // after the last.
        String fieldNamesList = "webContents;renderViewHolder;webContentsDelegateOwner;webContentsObserver;interceptor";
        String[] fieldNames;
        if (fieldNamesList.length() == 0) {
            fieldNames = new String[0];
        } else {
            fieldNames = fieldNamesList.split(";");
        }
        StringBuilder builder = new StringBuilder();
        builder.append(TexturedWebContentsController$WebContentsStateHolder.class.getSimpleName());
        builder.append("[");
        for (int i = 0; i < fieldNames.length; i++) {
            builder.append(fieldNames[i]);
            builder.append("=");
            builder.append(values[i]);
            if (i != fieldNames.length - 1) {
                builder.append(", ");
            }
        }
        return builder.append("]").toString();
    }
}
