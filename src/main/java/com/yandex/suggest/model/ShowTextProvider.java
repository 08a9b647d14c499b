package com.yandex.suggest.model;

/**
 * A suggest that shows a text of its own in the word suggests row.
 */
public interface ShowTextProvider {
}
