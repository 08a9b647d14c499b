package com.yandex.music.view


/**
 * Информация о данных текущего плеера.
 *
 * @property cover обложка трека.
 * @property artist исполнитель трека.
 * @property track название трека.
 * @property isPlaying воспроизводится ли трек?
 * @property isIndefinite невозможно ли определить ресурс для отображения метаданных.
 */
data class Data(
    val cover: Cover,
    val artist: String,
    val track: String,
    val isPlaying: Boolean,
    val isIndefinite: Boolean
)
