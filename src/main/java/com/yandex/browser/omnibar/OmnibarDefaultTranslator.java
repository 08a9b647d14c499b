package com.yandex.browser.omnibar;

/**
 * The omnibar's resting translator: the offset it holds, 0 until one is set.
 */
public final class OmnibarDefaultTranslator implements OmnibarViewTranslator {
    public final OmnibarViewProvider viewProvider;
    public int translationY;

    public OmnibarDefaultTranslator(OmnibarViewProvider viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public int getTranslationY() {
        return translationY;
    }
}
