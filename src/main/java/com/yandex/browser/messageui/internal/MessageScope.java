/*
 * Identifies a message scope by the pair of a scope type and a WebContents, so it works as a value
 * key in hashes and equality checks.
 */
package com.yandex.browser.messageui.internal;

import org.chromium.content_public.browser.WebContents;

public final class MessageScope {

    public final int scopeType;

    public final WebContents webContents;

    public MessageScope(int scopeType, WebContents webContents) {
        this.scopeType = scopeType;
        this.webContents = webContents;
    }

    @Override
    public boolean equals(Object o) {
        // Two scopes are equal only when both the type and the WebContents match, which keeps
        // equals consistent with hashCode.
        return this == o
                || o instanceof MessageScope && ((MessageScope) o).scopeType == this.scopeType
                && ((MessageScope) o).webContents.equals(this.webContents);
    }

    @Override
    public int hashCode() {
        // For example, scopeType 2 gives 62 plus the WebContents hash.
        return Integer.hashCode(scopeType) * 31 + webContents.hashCode();
    }

    @Override
    public String toString() {
        return "MessageScope(scopeType=" + this.scopeType + ", webContents=" + this.webContents + ")";
    }
}
