/*
 * Holds two required strings, widget and payment, set only through a mask-checked constructor that
 * refuses input missing either one.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.raw;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class WebviewUrls {
    @NotNull
    public static final WebviewUrls$Companion Companion = new WebviewUrls$Companion();
    public final String payment;
    public final String widget;

    // Both widget and payment are required; seenMask must have both bits set.
    public WebviewUrls(int seenMask, String widget, String payment) {
        if (3 != (seenMask & 3)) {
            // Mask 3 covers bits 1 and 2. throwMissingFieldException uses the descriptor to report
            // which required names are absent, and it never returns.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, WebviewUrls$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.widget = widget;
        this.payment = payment;
    }
}
