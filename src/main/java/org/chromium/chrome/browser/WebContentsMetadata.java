/*
 * Tags a WebContents in native code with the fixed purpose value 2 through a single native call.
 */
package org.chromium.chrome.browser;

import org.chromium.content_public.browser.WebContents;

public abstract class WebContentsMetadata {
    public static void setWebContentsPurpose(WebContents webContents) {
        nativeSetWebContentsPurpose(webContents, 2);
    }

    private static native void nativeSetWebContentsPurpose(WebContents webContents, int i);
}
