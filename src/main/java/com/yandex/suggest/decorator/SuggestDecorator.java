package com.yandex.suggest.decorator;

import com.yandex.suggest.SuggestUrlDecorator;

/**
 * Decorates the urls of the suggests before they are opened: adds the params and referer the
 * search needs.
 */
public interface SuggestDecorator extends SuggestUrlDecorator {
}
