package ru.yandex.video.ott.data.dto

import androidx.annotation.Keep

/**
 * DRM servers of a stream, as the content description lists them.
 */
@Keep
class DrmServers
