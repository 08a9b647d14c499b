package org.chromium.components.infobars;

import android.content.Context;

import flex.utils.kotlin.CoroutinesDispatchers;

/**
 * Factory for creating infobar layouts.
 */
public interface InfoBarLayoutFactory {
    // The engine's DEFAULT_FACTORY (a merged LocalTime$1 kind 3 in no file) is read by no file of
    // the tree: dropped.

    public abstract CoroutinesDispatchers createInfoBarLayout(Context context, InfoBar infoBar, int value, String text, boolean flag);
}
