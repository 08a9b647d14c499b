/*
 * Wraps another response parser and reports decoding speed to an optional monitor. It starts a
 * timed decode keyed by a fresh operation id and the request's url path, and counts bytes by
 * feeding the inner parser a counting stream. It then ends the decode with the bytes read, a page
 * token and a context map. Without a monitor, the inner parser is simply called and its result is
 * returned unchanged.
 */
package flex.core.loader.network;

import core.network.mapi.model.MapiPostRequest;
import core.network.mapi.model.MapiRequestDetails;
import core.network.mapi.model.RequestDetailsBuilder;
import core.network.mapi.parser.MapiResponseParser;

import flex.core.velocity.common.DecodingInfo;
import flex.core.velocity.common.DecodingVelocityMonitoring;
import flex.parser.ParsingResult$Success;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.MapBuilder;

import org.json.JSONException;

public final class MapiParserWithMonitoring implements MapiResponseParser {

    public final DecodingVelocityMonitoring monitoring;

    public final MapiPostRequest request;

    public final MapiResponseParser parser;

    public final RequestDetailsBuilder builder;

    public final boolean firstPage;


    public MapiParserWithMonitoring(DecodingVelocityMonitoring monitoring, MapiPostRequest request, MapiResponseParser parser, RequestDetailsBuilder builder, boolean firstPage) {

        this.monitoring = monitoring;

        this.request = request;

        this.parser = parser;

        this.builder = builder;

        this.firstPage = firstPage;
    }

    @Override
    public Object parse(InputStream inputStream, Map map) throws JSONException {
        // A random id pairs the start and end calls, so overlapping decodes of the same path stay
        // apart.
        String decodingOperationId = UUID.randomUUID().toString();
        // Bytes are counted only as the inner parser reads them, so the total reflects what it
        // consumed rather than the full body size.
        DocumentService$CountingInputStream countingInputStream = new DocumentService$CountingInputStream(inputStream);
        DecodingVelocityMonitoring decodingVelocityMonitoring = this.monitoring;
        if (decodingVelocityMonitoring != null) {
            decodingVelocityMonitoring.startDecodingDocument(this.request.urlPath, decodingOperationId);
        }
        Object decodingResult = this.parser.parse(countingInputStream, map);
        DecodingVelocityMonitoring decodingVelocityMonitoring2 = this.monitoring;
        if (decodingVelocityMonitoring2 != null) {
            // Request details are built only after parsing, so they reflect the builder's state at
            // that point.
            MapiRequestDetails build = this.builder.build();
            Map velocityContext = decodingResult instanceof ParsingResult$Success
                    ? decodingVelocityMonitoring2.getVelocityContext()
                    : decodingVelocityMonitoring2.getVelocityContext();
            // Later puts overwrite earlier keys, so velocity context values win over request
            // details for the same key, and isPreload wins over both.
            MapBuilder additionalBuilder = new MapBuilder();
            additionalBuilder.put("reqId", build.xRequestId);
            additionalBuilder.putAll(build.additional);
            additionalBuilder.putAll(velocityContext);
            additionalBuilder.put("isPreload", String.valueOf(this.builder.isPreload));
            Map build2 = additionalBuilder.build();
            String urlPath = this.request.urlPath;
            long bytesRead = countingInputStream.bytesRead;
            // First pages are tagged "first"; later pages use the first pageToken query value, or
            // null when that entry is absent or empty.
            String pageToken = this.firstPage ? "first" : null;
            if (pageToken == null) {
                List list = (List) this.request.query.get("pageToken");
                pageToken = list != null ? (String) CollectionsKt.firstOrNull(list) : null;
            }
            decodingVelocityMonitoring2.endDecodingDocument(urlPath, new DecodingInfo(bytesRead, pageToken, build2), decodingOperationId);
        }
        return decodingResult;
    }
}
