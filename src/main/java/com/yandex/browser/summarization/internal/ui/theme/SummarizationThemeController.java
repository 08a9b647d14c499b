/*
 * Chooses the summarization theme from the app's dark-theme state and two feature flags. The flags
 * are read once in the constructor, while dark mode is queried on every getTheme call, so during
 * this object's life only dark-mode changes alter the result.
 */
package com.yandex.browser.summarization.internal.ui.theme;

import com.yandex.browser.menu.theme.ThemeChangeListener;

import com.yandex.browser.config.Features;
import com.yandex.browser.theme.dark.DarkTheme;

import org.chromium.base.ObserverList;

public final class SummarizationThemeController {
    public final DarkTheme darkTheme;
    public final boolean isAliceAIThemeUsed;
    public final boolean isV2ThemeUsed;
    /**
     * Other components add their theme listeners here; the video view-mode controller does so in
     * its constructor.
     */
    public final ObserverList themeChangedObservers;

    public SummarizationThemeController(DarkTheme darkTheme) {
        this.darkTheme = darkTheme;
        this.isV2ThemeUsed = Features.SUMMARIZATION_2.isEnabled();
        this.isAliceAIThemeUsed = Features.ALICE_SUMMARIZATION_REDESIGN.isEnabled();
        this.themeChangedObservers = new ObserverList();
        darkTheme.addObserver(new ThemeChangeListener(this, 26));
    }

    public final SummarizationTheme getTheme() {
        boolean darkThemeEnabled = this.darkTheme.isEnabled();
        boolean isV2ThemeUsed = this.isV2ThemeUsed;
        boolean isAliceAIThemeUsed = this.isAliceAIThemeUsed;
        // Alice AI takes precedence over V2. With dark mode on and both flags on, the result is
        // the Alice AI dark theme; with only V2 on, it is SummarizationTheme2$Dark.
        if (darkThemeEnabled) {
            if (isAliceAIThemeUsed) {
                return SummarizationThemeAliceAI$Dark.INSTANCE;
            }
            return isV2ThemeUsed
                    ? SummarizationTheme2$Dark.INSTANCE
                    : SummarizationDarkTheme.DARK;
        }
        if (isAliceAIThemeUsed) {
            return SummarizationThemeAliceAI$Light.INSTANCE;
        }
        return isV2ThemeUsed
                ? SummarizationTheme2$Light.INSTANCE
                : SummarizationDarkTheme.LIGHT;
    }
}
