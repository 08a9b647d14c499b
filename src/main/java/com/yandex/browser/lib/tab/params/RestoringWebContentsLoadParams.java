/*
 * Load parameters for a tab built from an existing WebContents: the target URI is parsed from the
 * contents' visible URL, and a flag records whether the tab goes into its parent's group.
 */
package com.yandex.browser.lib.tab.params;

import android.net.Uri;

import org.chromium.content_public.browser.WebContents;

public final class RestoringWebContentsLoadParams
extends LoadUriParams {

    public final WebContents webContents;
    public final boolean putInParentGroup;

    public RestoringWebContentsLoadParams(WebContents webContents, boolean putInParentGroup) {
        super(Uri.parse((String)webContents.getVisibleUrl().getSpec()));
        this.webContents = webContents;
        this.putInParentGroup = putInParentGroup;
    }

}
