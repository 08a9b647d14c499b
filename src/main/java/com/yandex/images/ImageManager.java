package com.yandex.images;

/**
 * The image manager as its injected users see it (they only hand on a Provider of it);
 * ImageManagerImpl is the one implementation.
 */
public interface ImageManager {
}
