/*
 * Static helpers that wrap a video URL in a DialogCacheAction, with code 8 for questions and 9 for
 * summarizing, and pass it with the web contents to SurfaceKt.doOnActivityHelper.
 */
package com.yandex.browser.alice;

import androidx.compose.material.SurfaceKt;

import com.yandex.alice.storage.DialogCacheAction;
import com.yandex.browser.BuildConfig;

import org.chromium.content_public.browser.WebContents;

public final class AlicePageChatBridge {

    public static void doQuestionsVideo(WebContents webContents, String videoUrl) {
        BuildConfig.get();
        SurfaceKt.doOnActivityHelper(webContents, new DialogCacheAction(videoUrl, 8));
    }

    public static void doSummarizeVideo(WebContents webContents, String videoUrl) {
        BuildConfig.get();
        SurfaceKt.doOnActivityHelper(webContents, new DialogCacheAction(videoUrl, 9));
    }
}
