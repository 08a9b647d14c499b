/*
 * Builds a holder at construction whose nativeHandle is the long that N.MjmWyS90 returns for the
 * given web contents, and keeps that holder in the public bridge field.
 */
package ru.yandex.chromium.kit;

import J.N;

import org.chromium.content_public.browser.WebContents;

import yads.DurationMeasurer;

public final class FindTabHelperController {
    public DurationMeasurer mFindTabHelperBridge;

    public FindTabHelperController(WebContents webContents) {
        DurationMeasurer durationMeasurer = new DurationMeasurer();
        long handle = N.MjmWyS90(webContents);
        durationMeasurer.nativeHandle = handle;
        this.mFindTabHelperBridge = durationMeasurer;
    }
}
