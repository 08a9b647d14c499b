package com.yandex.browser.pdf.ui

/**
 * Model of credentials that are committed for opening a PDF.
 *
 * @property pdfUrl the url of the PDF for which the [password] was entered.
 * @property password entered password or null if no password was set yet.
 */
data class PdfDocumentCredentials(val pdfUrl: String,
                                  val password: String?)
