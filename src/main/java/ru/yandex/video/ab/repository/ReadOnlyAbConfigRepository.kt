package ru.yandex.video.ab.repository

import ru.yandex.video.ab.config.AbConfigWithMeta

/**
 * Reads the stored A/B config with its fetch metadata.
 */
interface ReadOnlyAbConfigRepository {
    val config: AbConfigWithMeta
}
