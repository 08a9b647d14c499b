/*
 * Maps a MIME type string to an SsdkOmniboxFileData.FileType by testing exact sets and prefixes in
 * a fixed order. The JvmName gives Java callers a class named SsdkOmniboxFileTypeResolver.
 */
@file:JvmName("SsdkOmniboxFileTypeResolver")

package com.yandex.suggest.attachments

/**
 * The sets are built lazily on first use and matched exactly and case-sensitively, so
 * "application/PDF" is not found.
 */
private val documentMimeTypes by lazy {
    setOf(
        "application/msword",
        "application/vnd.ms-word",
        "application/vnd.ms-word.document.macroenabled.12",
        "application/vnd.ms-word.template.macroenabled.12",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.template",
        "application/vnd.oasis.opendocument.text"
    )
}

private val pdfMimeTypes by lazy { setOf("application/pdf") }

private val sheetMimeTypes by lazy {
    setOf(
        "application/vnd.ms-excel",
        "application/msexcel",
        "application/xlsx",
        "application/xlsm",
        "application/vnd.ms-excel.sheet.macroenabled.12",
        "application/vnd.ms-excel.template.macroenabled.12",
        "application/vnd.ms-excel.addin.macroenabled.12",
        "application/vnd.ms-excel.sheet.binary.macroenabled.12",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.template",
        "application/vnd.oasis.opendocument.spreadsheet"
    )
}

/**
 * Branches are tried from top to bottom and the first match wins. For example, "text/csv" becomes
 * TEXT through the prefix and "image/png" becomes IMAGE, while anything unmatched, such as
 * "application/zip", is UNKNOWN.
 */
internal fun String.resolveFileType(): SsdkOmniboxFileData.FileType = when {
    startsWith(prefix = "text/") || this in documentMimeTypes -> {
        SsdkOmniboxFileData.FileType.TEXT
    }

    this in pdfMimeTypes -> {
        SsdkOmniboxFileData.FileType.PDF
    }

    this in sheetMimeTypes -> {
        SsdkOmniboxFileData.FileType.SHEET
    }

    startsWith(prefix = "image/") -> {
        SsdkOmniboxFileData.FileType.IMAGE
    }

    startsWith(prefix = "video/") -> {
        SsdkOmniboxFileData.FileType.VIDEO
    }

    startsWith(prefix = "audio/") -> {
        SsdkOmniboxFileData.FileType.AUDIO
    }

    else -> {
        SsdkOmniboxFileData.FileType.UNKNOWN
    }
}
