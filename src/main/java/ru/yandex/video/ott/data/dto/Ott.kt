package ru.yandex.video.ott.data.dto

/** Data that the OTT backend sends about a stream. */
class Ott {
    /** The arbiter's settings for streams watched at the same time on one account. */
    class ConcurrencyArbiterConfig
}
