package com.yandex.feedback.dialog.attachments

import android.graphics.Bitmap

import java.util.UUID

/**
 * Обертка для вложений фидбека.
 */
sealed class FeedbackAttachItem {
     /**
     * Элемент, соответствующий кнопке добавления вложений.
     */
    data object Add : FeedbackAttachItem()

    /**
     * OptionalItem only groups names; Image still extends FeedbackAttachItem directly, so a when
     * over the sealed class sees exactly Add and Image.
     */
    object OptionalItem {
        /**
         * Активное вложение для фидбека
         *
         * @property isAdded флаг добавления вложения
         * @property id id вложения
         * @property bitmap картинка
         * @property byteCount размер исходной картинки
         * @property isByUser скриншот сделан пользователем. Свойство используется для
         * отображения и удаления скриншотов, сделанных пользователем.
         */
        data class Image(
            val isAdded: Boolean,
            val id: UUID,
            val bitmap: Bitmap,
            val byteCount: Long,
            val isByUser: Boolean,
        ) : FeedbackAttachItem()
    }
}
