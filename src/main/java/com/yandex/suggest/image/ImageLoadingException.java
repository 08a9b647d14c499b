package com.yandex.suggest.image;

/**
 * A suggest picture could not be loaded.
 */
public class ImageLoadingException extends Exception {
    public ImageLoadingException() {
        super();
    }

    public ImageLoadingException(final Throwable cause) {
        super(cause);
    }
}
