/*
 * Wraps a theme composable call as a Function2 that Compose can invoke with a Composer. invoke
 * forwards the stored first, second and content values to one of two theme functions, chosen by
 * classId.
 */
package com.yandex.browser.profile.login.impl.internal.theme;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import flex.command.Command;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.yandex.searchplugin.smartcamera.screenshotshare.view.v2.ScreenshotShareViewKt;

public final class ThemeComposableLambda implements Function2 {
    // Selects which theme composable is invoked: 0 for the profile login theme, otherwise the screenshot share theme.
    public final int classId;
    public final boolean first;
    public final boolean second;
    public final ComposableLambdaImpl content;

    public ThemeComposableLambda(boolean first, boolean second, ComposableLambdaImpl content, int changed, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags passed on come from the constant 1 | 384, which is 385, run through
        // updateChangedFlags, not from the second invoke argument.
        int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1 | 384);
        switch (this.classId) {
            case 0:
                Command.ProfileLoginScreenTheme(this.first, this.second, this.content, (Composer) composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any classId other than 0, negatives included, selects the screenshot share theme;
            // both branches return Unit.INSTANCE to satisfy Function2's Object result.
            default:
                ScreenshotShareViewKt.ScreenshotShareTheme(this.first, this.second, this.content, (Composer) composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
