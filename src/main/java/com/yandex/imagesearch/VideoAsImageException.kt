package com.yandex.imagesearch

/**
 * The picked file is a video where an image was expected; the upload error handler reports it as
 * its own error type.
 */
class VideoAsImageException : Exception()
