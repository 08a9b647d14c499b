/*
 * Models a video summarization failure as either a server error with a code, title and info, or a
 * client error code alone.
 */
package com.yandex.browser.summarization.data

public sealed interface SummarizationVideoError {

    public data class Server(
        val code: Int,
        val title: String,
        val info: String
    ) : SummarizationVideoError

    public data class Client(val code: Int) : SummarizationVideoError
}
