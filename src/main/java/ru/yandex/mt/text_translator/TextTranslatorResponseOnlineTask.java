/*
 * Network task that sends one translation request with a form body and turns the streamed reply
 * into a TextTranslatorResponse. buildNetworkRequest starts from the request built by the
 * NetworkTaskCallable base. It adds the id and srv query parameters, plus format when it is not
 * "text", and puts the languages and each non-null text into the form body. It then marks the
 * request streamable and finally passes it to the optional requestPatcher. getResultFromResponse
 * reads the InputStream held by the ParserState and parses it with a fresh TranslateConfigParser.
 * It returns the response only when the response's first text is non-empty. Failures are thrown as
 * UnsupportedTokenException, except an unrecognised response type, which returns null.
 */
package ru.yandex.mt.text_translator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.yandex.clid.MetricaClidProvider$$ExternalSyntheticLambda1;

import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.FormBody;

import ru.yandex.mt.io.IoUtils;
import ru.yandex.mt.network.NetworkRequestFactory;
import ru.yandex.mt.network.NetworkTaskCallable;
import ru.yandex.mt.network.OkNetworkRequest;
import ru.yandex.mt.translate.config.TranslateConfigParser;

import melvirix.parser.exception.ParserState;

import yads.UnsupportedTokenException;
import yads.bl0$$ExternalSyntheticLambda0;

public final class TextTranslatorResponseOnlineTask extends NetworkTaskCallable<Object> {
    public final String id;
    public final String srv;
    public final String userAgent;
    public final TextTranslatorData data;
    public final Consumer requestPatcher;
    public final YandexTextTranslator$$ExternalSyntheticLambda0 parserProvider;

    /**
     * Only stores its arguments; nothing is built until buildNetworkRequest runs. requestPatcher
     * and parserProvider may be null, but a null parserProvider makes every call to
     * getResultFromResponse throw.
     */
    public TextTranslatorResponseOnlineTask(@NonNull String id,
                                            @NonNull String srv,
                                            @Nullable String userAgent,
                                            @NonNull TextTranslatorData data,
                                            @NonNull NetworkRequestFactory networkRequestFactory,
                                            @Nullable MetricaClidProvider$$ExternalSyntheticLambda1 requestPatcher,
                                            @Nullable YandexTextTranslator$$ExternalSyntheticLambda0 parserProvider) {
        super("https://translate.yandex.net/api/v1/tr.json/translate",
            8000,
            networkRequestFactory
        );
        this.id = id;
        this.srv = srv;
        this.userAgent = userAgent;
        this.data = data;
        this.requestPatcher = requestPatcher;
        this.parserProvider = parserProvider;
    }

    @Override
    public final OkNetworkRequest buildNetworkRequest() {
        OkNetworkRequest okNetworkRequest = super.buildNetworkRequest();
        FormBody.Builder formBodyBuilder = okNetworkRequest.bodyBuilder;
        String userAgent = this.userAgent;
        // The header is set only when a user agent was given; otherwise no User-Agent header is
        // added here.
        if (userAgent != null) {
            okNetworkRequest.requestBuilder.header("User-Agent", userAgent);
        }
        okNetworkRequest.addQueryParam(this.id, "id");
        okNetworkRequest.addQueryParam(this.srv, "srv");
        TextTranslatorData data = this.data;
        String format = data.format;
        // The format "text" is left out of the query; any other format value is sent as a format
        // parameter.
        if (!"text".equals(format)) {
            okNetworkRequest.addQueryParam(format, "format");
        }
        String sourceLang = data.sourceLang;
        if (sourceLang != null) {
            formBodyBuilder.add("source_lang", sourceLang);
        }
        String targetLang = data.targetLang;
        if (targetLang != null) {
            formBodyBuilder.add("target_lang", targetLang);
        }
        ArrayList texts = data.texts;
        // Iterates a copy of the list and adds one repeated "text" field per non-null entry, in
        // list order: three texts give three fields, and nulls are dropped. A non-String element
        // would fail the cast with ClassCastException.
        for (Object item : new ArrayList(texts)) {
            String text = (String) item;
            if (text != null) {
                formBodyBuilder.add("text", text);
            }
        }
        // The patcher runs last, so it sees the finished headers, query and form body, and it can
        // still change the streamable flag.
        okNetworkRequest.streamable = true;
        Consumer requestPatcher = this.requestPatcher;
        if (requestPatcher != null) {
            requestPatcher.accept(okNetworkRequest);
        }
        return okNetworkRequest;
    }

    @Override
    @Nullable
    public final Object getResultFromResponse(ParserState parserState) {
        // The raw reply arrives as an InputStream in parserState.builder. Null means there is
        // nothing to parse.
        InputStream inputStream = (InputStream) parserState.builder;
        if (inputStream == null) {
            throw new UnsupportedTokenException("Stream is empty!", null);
        }

        // The provider is only checked for null; each call builds a new TranslateConfigParser(1),
        // the same kind of object the provider's case 0 returns.
        TranslateConfigParser localConfigParser = this.parserProvider != null ?
                new TranslateConfigParser(1) : null;
        if (localConfigParser == null) {
            // The stream is closed before throwing, because no parser will read it.
            IoUtils.close(inputStream);
            throw new UnsupportedTokenException("Parser is not provided!", null);
        }
        TextTranslatorResponse response;
        try {
            // Any Throwable from parsing is wrapped as "Can not parse result!". This includes the
            // ClassCastException raised if the parser returns something that is not a
            // TextTranslatorResponse.
            response = (TextTranslatorResponse) localConfigParser.parseStream(inputStream);
        } catch (Throwable throwable) {
            throw new UnsupportedTokenException("Can not parse result!", throwable);
        }

        String emailText;
        // Both known variants are checked by taking the first text of their result.
        if (response instanceof TextTranslatorResponse$Default) {
            emailText = ((TextTranslatorResponse$Default) response).result.getFirstText();
        } else if (response instanceof TextTranslatorResponse$Llm) {
            emailText = ((TextTranslatorResponse$Llm) response).result.getFirstText();
        } else {
            // A response of neither variant gives null instead of a response.
            bl0$$ExternalSyntheticLambda0.m();
            return null;
        }

        // A first text that is null or "" is rejected, so a returned response always had a
        // non-empty first text at this check.
        if (emailText == null || emailText.length() == 0) {
            throw new UnsupportedTokenException("Result text is empty!", null);
        }
        // Returns the parsed response itself, not the extracted text.
        return response;
    }
}
