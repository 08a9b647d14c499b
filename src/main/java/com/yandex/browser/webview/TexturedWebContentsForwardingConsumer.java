/*
 * Adapts a wrapped Consumer according to classId. With 0, it unwraps a
 * TexturedWebContentsController to the WebContents in its state holder; with any other value, it
 * inverts a Boolean. The result is then forwarded to the wrapped consumer.
 */
package com.yandex.browser.webview;

import androidx.core.util.Consumer;

import com.yandex.browser.content.TexturedWebContentsController;

import org.chromium.content_public.browser.WebContents;

public final class TexturedWebContentsForwardingConsumer implements Consumer {
    public final int classId;
    public final Consumer consumer;

    public TexturedWebContentsForwardingConsumer(Consumer consumer, int classId) {
        this.classId = classId;
        this.consumer = consumer;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                WebContents webContents = ((TexturedWebContentsController) obj).mWebContentsStateHolder.webContents;
                this.consumer.accept(webContents);
                return;
            default:
                // For example, true is forwarded as false; a null argument throws when it is
                // unboxed.
                this.consumer.accept(Boolean.valueOf(!((Boolean) obj).booleanValue()));
                return;
        }
    }
}
