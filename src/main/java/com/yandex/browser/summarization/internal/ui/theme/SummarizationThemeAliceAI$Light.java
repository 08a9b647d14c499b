/*
 * Light Alice AI theme: a singleton built over the light base theme that keeps every getter of the
 * Alice AI parent unchanged.
 */
package com.yandex.browser.summarization.internal.ui.theme;

public final class SummarizationThemeAliceAI$Light extends SummarizationThemeAliceAI {
    public static final SummarizationThemeAliceAI$Light INSTANCE;

    static {
        SummarizationTheme baseTheme = SummarizationDarkTheme.LIGHT;
        INSTANCE = new SummarizationThemeAliceAI$Light(baseTheme);
    }

    public SummarizationThemeAliceAI$Light(SummarizationTheme baseTheme) {
        super(baseTheme);
    }
}
