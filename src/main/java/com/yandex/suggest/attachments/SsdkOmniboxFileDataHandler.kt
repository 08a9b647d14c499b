package com.yandex.suggest.attachments

/**
 * Receives the files that a picker or a capture resolved.
 */
interface SsdkOmniboxFileDataHandler {

    fun handleFileData(files: List<SsdkOmniboxFileData>)
}
