/*
 * Contract for reading, replacing and clearing the single stored A/B config with its metadata.
 */
package ru.yandex.video.ab.database;

import ru.yandex.video.ab.config.AbConfigWithMeta;

public interface AbConfigDatabase {
    AbConfigWithMeta getConfig();

    void invalidate();

    void updateConfig(AbConfigWithMeta abConfigWithMeta);
}
