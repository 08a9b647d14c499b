/*
 * Two modes the screen can open in, with CAMERA used when none is given.
 */
package com.yandex.imagesearch;

public enum ImageSearchMode {
    CAMERA,
    CROP,
}
