/*
 * Abstract type over SuggestImageLoaderSkipStrategy that adds no members of its own.
 */
package ru.yandex.searchlib.search.suggest;

import com.yandex.suggest.image.SuggestImageLoaderSkipStrategy;

public abstract class SuggestIconSkipStrategy implements SuggestImageLoaderSkipStrategy {}
