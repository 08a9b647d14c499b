package ru.yandex.searchplugin.smartcamera.screenshotshare;

import kotlin.coroutines.Continuation;

/**
 * Suspending lookup: takes a page string and a Continuation and yields a reaction.
 */
public interface ScreenshotShareActionResolver {
    Object getReactionForWebPage(String str, Continuation continuation);
}
