/*
 * Pairs autofill info with webview URLs. The constructor's mask check requires both to have been
 * decoded.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.raw;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class SplitResponse {
    @NotNull
    public static final SplitResponse$Companion Companion = new SplitResponse$Companion();
    public final AutofillInfoImpl autofillInfo;
    public final WebviewUrls webviewUrls;

    public SplitResponse(int i, AutofillInfoImpl autofillInfo, WebviewUrls webviewUrls) {
        // Mask 3 needs bits 1 and 2. A mask of 1 fails here, reporting webviewUrls as missing by
        // way of the serializer's descriptor.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, SplitResponse$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.autofillInfo = autofillInfo;
        this.webviewUrls = webviewUrls;
    }
}
