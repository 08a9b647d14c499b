package ru.yandex.video.data

/** Where an ad group plays: before, inside or after the content. */
enum class AdType {
    Preroll,
    Midroll,
    Postroll,
}
