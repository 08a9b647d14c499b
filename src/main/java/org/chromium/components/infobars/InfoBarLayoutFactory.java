package org.chromium.components.infobars;

import android.content.Context;

import flex.utils.kotlin.CoroutinesDispatchers;

import org.threeten.bp.LocalTime$1;

/**
 * Factory for creating infobar layouts.
 */
public interface InfoBarLayoutFactory {
    /**
     * As an interface field it is implicitly static and final, so one instance is shared by all
     * users.
     */
    public static final LocalTime$1 DEFAULT_FACTORY = new LocalTime$1(3);

    public abstract CoroutinesDispatchers createInfoBarLayout(Context context, InfoBar infoBar, int value, String text, boolean flag);
}
