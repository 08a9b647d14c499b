package ru.yandex.chromium.kit;

import J.N;

import org.chromium.content_public.browser.WebContents;

import yads.bw0;

public final class FindTabHelperController {
    public bw0 mFindTabHelperBridge;

    public FindTabHelperController(WebContents webContents) {
        bw0 bridge = new bw0();
        // The handle returned for these web contents is stored on the bridge, which is the only
        // state this class holds.
        long handle = N.MjmWyS90(webContents);
        bridge.mNativePointer = handle;
        this.mFindTabHelperBridge = bridge;
    }
}
