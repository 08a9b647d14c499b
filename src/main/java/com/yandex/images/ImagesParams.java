/*
 * Settings for the image library; every value except getAuthority has a default.
 */
package com.yandex.images;

public interface ImagesParams
{
    String getAuthority();

    default long diskCacheMaxSizeKb() {
        return 20480L;
    }

    default boolean enableDownloadBan() {
        return true;
    }
}
