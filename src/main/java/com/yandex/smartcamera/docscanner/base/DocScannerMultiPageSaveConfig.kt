package com.yandex.smartcamera.docscanner.base

import java.util.ArrayList

/**
 * Данные для получения всех страниц
 *
 * @property pages Страницы в порядке следования.
 */
public data class DocScannerMultiPageSaveConfig(
    val pages: ArrayList<PageConfig>
) {
    /**
     * Данные для получения единственной страницы
     *
     * @property key Ключ страницы
     * @property angle Угол поворота страницы
     */
    public data class PageConfig(
        val key: String,
        val angle: Int
    )
}
