/*
 * Keeps the error views' colours in line with the current theme. The constructor colours the views
 * at once, then adds a ThemeChangedObserver to the theme controller, then marks the content text
 * view as an accessibility heading. Views come from Lazy fields on the story view provider, so the
 * first access to each one performs its lookup.
 */
package com.yandex.browser.summarization.internal.ui.content.error;

import android.widget.TextView;

import androidx.core.view.ViewCompat;

import coil.util._Collections;

import com.yandex.browser.stories.story.StoryViewProvider;
import com.yandex.browser.summarization.internal.ui.theme.SummarizationTheme;
import com.yandex.browser.summarization.internal.ui.theme.SummarizationThemeController;

import kotlin.Lazy;

public final class SummarizationErrorController {
    public final StoryViewProvider viewProvider;
    public final SummarizationThemeController themeController;

    public SummarizationErrorController(StoryViewProvider viewProvider,
                                        SummarizationThemeController themeController) {
        this.viewProvider = viewProvider;
        this.themeController = themeController;
        // Applies the current theme before registering, so the views are coloured even if no theme
        // change ever arrives.
        updateTheme();
        themeController.themeChangedObservers.addObserver(
                new ThemeChangedObserver(this, /* classId = */ 0));
        ViewCompat.setAccessibilityHeading(
                (TextView) ((Lazy) viewProvider.content).getValue(), true);
    }

    public final void updateTheme() {
        SummarizationTheme theme = themeController.getTheme();
        StoryViewProvider viewProvider = this.viewProvider;
        _Collections.setTextColorRes(
                (TextView) ((Lazy) viewProvider.content).getValue(),
                theme.getDefaultColor());
        _Collections.setTextColorRes(
                (TextView) ((Lazy) viewProvider.progressFade).getValue(),
                theme.getDefaultColor());
        // The progress view takes the error-button colour as its text colour and the default
        // colour as its background tint, while the other two views use the default colour for
        // text.
        _Collections.setTextColorRes(
                (TextView) ((Lazy) viewProvider.progress).getValue(),
                theme.getErrorButtonTextColor());
        // This helper takes the colour first and the view second, the reverse of setTextColorRes.
        _Collections.setBackgroundTintColorRes(
                theme.getDefaultColor(),
                (TextView) ((Lazy) viewProvider.progress).getValue());
    }
}
