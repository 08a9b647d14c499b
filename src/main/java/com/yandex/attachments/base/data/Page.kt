package com.yandex.attachments.base.data

/**
 * Where [FileInfoDataSource.fetchGallery] puts a fetched page: INITIAL replaces the list, BEFORE
 * prepends and AFTER appends.
 */
enum class Page {
    INITIAL,
    BEFORE,
    AFTER,
}
