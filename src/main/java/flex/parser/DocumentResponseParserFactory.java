/*
 * Builds MapiResponseParser instances that decode a response stream into a DocumentResponse with
 * kotlinx.serialization. A JsonParserFactory is created lazily on the first createDocumentParser
 * call and reused after that. Each call then takes a Json from it and builds a JsonParser bound to
 * the DocumentResponse serializer. Before decoding, the returned parser stores the document,
 * query, request id and log id as local parsing context on that Json, under a lock, so they are in
 * place while the stream is decoded.
 */
package flex.parser;

import androidx.room.TransactorAppKt;


import core.kotlinx.parser.context.LogIdParserContext;
import core.kotlinx.parser.context.ParserContextHolder;
import core.kotlinx.parser.context.RequestIdParserContext;
import core.network.mapi.parser.MapiResponseParser;

import flex.core.model.Document;
import flex.core.query.DocumentQuery;
import flex.core.velocity.common.DecodingVelocityMonitoring;
import flex.loader.DocumentResponse;

import java.io.InputStream;
import java.util.Map;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;


public final class DocumentResponseParserFactory {
    public final DocumentJsonProvider documentJsonProvider;
    public final DecodingVelocityMonitoring decodingVelocityMonitoring;
    public final Lazy json$delegate;

    public DocumentResponseParserFactory(
            DocumentJsonProvider documentJsonProvider,
            DecodingVelocityMonitoring decodingVelocityMonitoring) {
        this.documentJsonProvider = documentJsonProvider;
        this.decodingVelocityMonitoring = decodingVelocityMonitoring;
        // Evaluated on the first getValue() in createDocumentParser; Kotlin's default lazy runs
        // the initializer at most once, even under concurrent calls, and the initializer is given
        // this factory.
        json$delegate = LazyKt.lazy(new DocumentResponseParserFactory$JsonFactory(this));
    }

    public final MapiResponseParser createDocumentParser(
            DocumentQuery query, Document document, String logId) {
        JsonParser.JsonParserFactory value =
                (JsonParser.JsonParserFactory) json$delegate.getValue();
        Json create = value.create();
        // The serializer is looked up once for each created parser and reused for every parse call
        // on it.
        JsonParser parser =
                new JsonParser(
                        create,
                        SerializersKt.noCompiledSerializer(
                                create.getSerializersModule(),
                                Reflection.getOrCreateKotlinClass(DocumentResponse.class)));
        return new MapiResponseParser() {
            @Override
            public final Object parse(InputStream inputStream, Map map) {
                ParserContextHolder parsingContext =
                        TransactorAppKt.getParsingContext((Json) parser.json);
                ParsingResult result;
                // Setting the context and decoding happen in one critical section on the context's
                // levels object, so two parses sharing this Json cannot overwrite each other's
                // context between setLocal and decodeFromStream.
                synchronized (parsingContext.levels) {
                    TransactorAppKt.getParsingContext((Json) parser.json)
                            .setLocal(
                                    new DocumentParserContext(document),
                                    new DocumentQueryParserContext(query),
                                    new RequestIdParserContext((String) map.get("x-market-req-id")),
                                    new LogIdParserContext(logId));
                    // Decoding runs inside the lock, so parses on the same context are serialized
                    // for their whole duration.
                    result = parser.decodeFromStream(inputStream);
                }
                return result;
            }
        };
    }
}
