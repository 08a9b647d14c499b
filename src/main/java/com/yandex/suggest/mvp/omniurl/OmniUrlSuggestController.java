package com.yandex.suggest.mvp.omniurl;

/**
 * Marks that the omnibox shows the page url as a suggest; the presenter checks only that one is set.
 */
public class OmniUrlSuggestController {
}
