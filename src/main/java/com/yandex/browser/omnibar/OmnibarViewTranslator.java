package com.yandex.browser.omnibar;

/**
 * Gives the omnibar's vertical offset. The omnibar's translation Z controller applies the
 * translator in use: the default one, or the menu switch's pull-up one while the menu expands.
 */
public interface OmnibarViewTranslator {
    int getTranslationY();
}
