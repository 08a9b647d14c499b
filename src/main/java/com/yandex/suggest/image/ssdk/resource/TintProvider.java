package com.yandex.suggest.image.ssdk.resource;

/**
 * The colour a static suggest icon is tinted with.
 */
public interface TintProvider {
    int getTintColor();
}
