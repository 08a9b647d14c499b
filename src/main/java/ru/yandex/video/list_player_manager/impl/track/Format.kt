/*
 * Describes one media format as an immutable value made of size, bitrate, frame rate, label and
 * two language codes, all set once at construction. Equality and hashing cover all seven fields,
 * so two formats built from the same values act as the same key in maps and sets.
 */
package ru.yandex.video.list_player_manager.impl.track

/**
 * Описание медиа формата
 */
class Format(
    width: Int,
    height: Int,
    bitrate: Int,
    frameRate: Float,
    label: String?,
    language: String?,
    iso3Language: String?
) {
    /**
     * Битрейт
     */
    val bitrate: Int

    /**
     * Ширина изображения
     */
    val width: Int

    /**
     * Высота изображения
     */
    val height: Int

    /**
     * Кадров в секунду
     */
    val frameRate: Float

    /**
     * Лейбл формата
     */
    val label: String?

    /**
     * Язык
     */
    val language: String?

    /**
     * Язык трёхбуквенный ISO 639 language (jpn)
     */
    val iso3Language: String?

    init {
        // Fields are assigned in init rather than declared in the constructor, so the parameters
        // themselves are not properties.
        this.bitrate = bitrate
        this.width = width
        this.height = height
        this.frameRate = frameRate
        this.label = label
        this.language = language
        this.iso3Language = iso3Language
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Format

        if (width != other.width) return false
        if (height != other.height) return false
        if (bitrate != other.bitrate) return false
        if (frameRate != other.frameRate) return false
        if (label != other.label) return false
        if (language != other.language) return false
        if (iso3Language != other.iso3Language) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, using the usual multiplier of 31 and counting
     * null strings as 0. For a 1920x1080 format, the first two steps give 31 * 1920 + 1080 =
     * 60600.
     */
    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        result = 31 * result + bitrate
        result = 31 * result + frameRate.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (iso3Language?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Format(bitrate=$bitrate, width=$width, height=$height, frameRate=$frameRate, " +
                "label=$label, language=$language, iso3Language=$iso3Language)"
    }

    /**
     * Declares no members and serves only as a base type.
     */
    abstract class Builder
}
