package com.yandex.browser.lib.setdefault.setter;

import android.content.res.Resources;

/**
 * Where the default browser settings overlay takes its text from: the resources and the kind
 * (3: the browser's alpha/beta/release texts, any other: the alias texts). Moved, values
 * unchanged, out of the merged DefaultTrackNameProvider.
 */
public final class SetDefaultLauncher$OverlayText {
    public final Resources resources;
    public final int kind;

    public SetDefaultLauncher$OverlayText(Resources resources, int kind) {
        this.resources = resources;
        this.kind = kind;
    }
}
