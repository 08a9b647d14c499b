/*
 * Pairs a finished preload task with the WebContents it produced, keeping both in final fields.
 */
package com.yandex.browser.jetweb;

import org.chromium.chrome.browser.tab.TabViewAndroidDelegate;
import org.chromium.content_public.browser.WebContents;

public final class PreloadResult {
    public final PreloadTaskInfo mTaskInfo;
    public final WebContents mWebContents;

    public PreloadResult(PreloadTaskInfo task, WebContents webContents, TabViewAndroidDelegate tabViewAndroidDelegate) {
        this.mTaskInfo = task;
        this.mWebContents = webContents;
    }
}
