package com.yandex.browser.summarization.internal.ui.content

/**
 * What a tap on the reader button does: [delegate] is the function that receives the content's
 * text, its URL and whether the view mode changed since the reader last started.
 */
class ReaderClickParams(@JvmField val delegate: Any)
