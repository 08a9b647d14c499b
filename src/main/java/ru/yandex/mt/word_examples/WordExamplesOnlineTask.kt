/*
 * Performs one of two lookups against the dictionary service and parses the streamed JSON reply.
 * One is a usage-examples query built from WordExamplesData, and the other is a dictionary article
 * lookup built from WordDictionaryData. The constructor used fixes classId, the endpoint path and
 * the type held in data. Both overridden methods branch on classId and cast data back to the
 * matching type. buildNetworkRequest extends the base request with a header and query parameters,
 * and getResultFromResponse turns the stream found in the parser state into the result.
 */
package ru.yandex.mt.word_examples

import android.util.JsonReader

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

import org.threeten.bp.chrono.ChronoPeriodApp as ChronoPeriod

import ru.yandex.mt.io.StreamParser
import ru.yandex.mt.network.NetworkRequestFactory
import ru.yandex.mt.network.NetworkTaskCallable
import ru.yandex.mt.network.OkNetworkRequest
import ru.yandex.mt.word_dictionary.Article
import ru.yandex.mt.word_dictionary.WordDictionaryData
import ru.yandex.mt.word_dictionary.WordDictionaryJsonParser

import melvirix.parser.exception.ParserState

class WordExamplesOnlineTask : NetworkTaskCallable<Any?> {
    @JvmField val sid: String
    @JvmField val srv: String
    @JvmField val userAgent: String
    /**
     * Typed as Any because it holds either request data type. The casts below rely on classId
     * matching the constructor that stored it.
     */
    @JvmField val data: Any

    companion object {
        /**
         * Base address shared by both endpoints. Each constructor appends one of the two paths
         * below.
         */
        private final val DICTIONARY_API_SERVER = "https://dictionary.example/"

        private final val dicservice = "dicservice.json/queryCorpus"

        private final val dictParam = "dicservice.json/lookupMultiple"

    }

    @Throws(IOException::class)
    public override fun getResultFromResponse(state: ParserState): Any? {
        // Both branches return null when the state carries no stream. use closes the reader, and
        // with it the stream, even if parsing throws.
        when (classId) {
            0 -> {
                val builder = state.builder as InputStream?
                if (builder == null) {
                    return null
                } else {
                    return JsonReader(InputStreamReader(builder, StreamParser.DEFAULT_CHARSET)).use { ChronoPeriod.parseExamplesResultWithTabsAndExamples(it) }
                }
            }
            else -> {
                val builder = state.builder as InputStream?
                if (builder == null) {
                    return null
                } else {
                    val data = this.data as WordDictionaryData
                    val parser = WordDictionaryJsonParser(data.sourceLang, data.targetLang)
                    // The parser is built with the source and target languages taken from the
                    // request data.
                    val article: Article? = JsonReader(InputStreamReader(builder, Charsets.UTF_8)).use { parser.parseDictionaryResult(it) }
                    return article
                }
            }
        }
    }

    override fun buildNetworkRequest(): OkNetworkRequest {
        when (classId) {
            0 -> {
                val buildNetworkRequest = super.buildNetworkRequest()
                buildNetworkRequest.requestBuilder.header("User-Agent", userAgent)
                val data = this.data as WordExamplesData

                // addQueryParam takes the value first and the parameter name second. lang is sent
                // as source and target joined by a hyphen, so en and ru give en-ru.
                buildNetworkRequest.addQueryParam(data.ui, "ui")
                buildNetworkRequest.addQueryParam(sid, "sid")
                buildNetworkRequest.addQueryParam(srv, "srv")
                buildNetworkRequest.addQueryParam(data.src, "src")
                buildNetworkRequest.addQueryParam(data.sourceLang +"-"+data.targetLang, "lang")
                // The flags and options values are the same constants that WordExamplesData mixes
                // into its hashCode.
                buildNetworkRequest.addQueryParam(1031, "flags")
                buildNetworkRequest.addQueryParam(224, "options")
                buildNetworkRequest.addQueryParam(2, "v")

                // Marks the request as streamable, which matches getResultFromResponse reading the
                // body as an InputStream.
                buildNetworkRequest.streamable = true
                return buildNetworkRequest
            }
            else -> {
                val buildNetworkRequest = super.buildNetworkRequest()
                buildNetworkRequest.requestBuilder.header("User-Agent", userAgent)
                val data = this.data as WordDictionaryData
                buildNetworkRequest.addQueryParam(data.ui, "ui")
                buildNetworkRequest.addQueryParam(sid, "sid")
                buildNetworkRequest.addQueryParam(srv, "srv")
                // A one-element list joined with commas yields just the single pair, so de and en
                // give de-en.
                buildNetworkRequest.addQueryParam(arrayListOf(data.sourceLang + "-" + data.targetLang).joinToString(","), "dict")
                buildNetworkRequest.addQueryParam(data.text, "text")
                buildNetworkRequest.addQueryParam(7, "flags")

                buildNetworkRequest.streamable = true
                return buildNetworkRequest
            }
        }
    }

    @JvmField val classId: Int

    /**
     * Dictionary lookup with classId 1, so both methods take the else branch and treat data as
     * WordDictionaryData.
     */
    constructor(factory: NetworkRequestFactory, sid: String, srv: String, userAgent: String, data: WordDictionaryData) : super(DICTIONARY_API_SERVER + dictParam, 5000, factory) {
        classId = 1
        this.sid = sid
        this.srv = srv
        this.userAgent = userAgent
        this.data = data
    }

    /**
     * Examples query with classId 0, so both methods take the examples request and parser branch.
     */
    constructor(factory: NetworkRequestFactory, sid: String, srv: String, userAgent: String, data: WordExamplesData) : super(DICTIONARY_API_SERVER + dicservice, 5000, factory) {
        classId = 0
        this.sid = sid
        this.srv = srv
        this.userAgent = userAgent
        this.data = data
    }

}
