/*
 * Light variant: a singleton wrapping SummarizationDarkTheme.LIGHT that overrides nothing, so it
 * uses the base v2 resources and the light palette for delegated lookups.
 */
package com.yandex.browser.summarization.internal.ui.theme;

public final class SummarizationTheme2$Light extends SummarizationTheme2 {
    public static final SummarizationTheme2$Light INSTANCE = new SummarizationTheme2$Light(SummarizationDarkTheme.LIGHT);

    public SummarizationTheme2$Light(SummarizationTheme summarizationTheme) {
        super(summarizationTheme);
    }
}
