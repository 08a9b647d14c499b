/*
 * Mutable holder for the article view mode; it starts as null.
 */
package com.yandex.browser.summarization.internal.ui.viewmode;

public final class InitialArticleViewModeHolder {
    public ViewMode viewMode;
}
