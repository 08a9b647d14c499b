/*
 * Carries the title and Uri used to share a PDF, as a data class.
 */
package com.yandex.browser.pdf.domain.usecase

import android.net.Uri

data class SharePdfParams(val title: String, val uri: Uri)
