package ru.yandex.video.data

/**
 * DRM scheme of the current session; None for clear content.
 */
enum class DrmType {
    None,
    Widevine,
    PlayReady,
    ClearKey,
    Other
}
