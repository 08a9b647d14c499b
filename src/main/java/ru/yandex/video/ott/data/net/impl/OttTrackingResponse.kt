package ru.yandex.video.ott.data.net.impl

/** A reply of the tracking server to a heartbeat: [Success] or [Error]. */
internal sealed class OttTrackingResponse
