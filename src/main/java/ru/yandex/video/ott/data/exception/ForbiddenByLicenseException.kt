/*
 * Runtime failure for playback refused by license, optionally wrapping a cause.
 */
package ru.yandex.video.ott.data.exception

class ForbiddenByLicenseException(cause: Throwable? = null) : RuntimeException(cause)
