/*
 * Parses a network response while handing it to the caching layer, which can store the raw stream
 * for later use. It builds a request/response record from the stored request's path and query
 * items, the response headers and the patch params. Caching then saves and decodes the stream
 * through a callback bound to this decorator and the headers. Either outcome of that decode is
 * unwrapped into a ParsingResult and returned.
 */
package flex.core.loader.network;

import core.network.mapi.parser.MapiResponseParser;

import flex.core.model.PatchParams;
import flex.engine.DocumentEngine$$ExternalSyntheticLambda3;
import flex.network.cache.Decoded;
import flex.network.cache.Decoded$Fail;
import flex.network.cache.Decoded$Success;
import flex.network.cache.NetworkCaching;
import flex.network.cache.model.Headers;
import flex.network.cache.model.RequestNetworkDataModel;
import flex.network.cache.model.RequestResponseNetworkDataModel;
import flex.parser.ParsingResult;

import java.io.InputStream;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class CachingMapiParserDecorator implements MapiResponseParser {
    public final NetworkCaching caching;

    public final RequestNetworkDataModel requestNetworkDataModel;

    /**
     * Forwarded unchanged to the save call on every parse.
     */
    public final boolean saveForNextUse;

    public final MapiParserWithMonitoring wrapee;

    public final PatchParams patchParams;


    public CachingMapiParserDecorator(NetworkCaching networkCaching, RequestNetworkDataModel requestNetworkDataModel, boolean saveForNextUse, MapiParserWithMonitoring mapiResponseParser, PatchParams patchParams) {
        this.caching = networkCaching;
        this.requestNetworkDataModel = requestNetworkDataModel;
        this.saveForNextUse = saveForNextUse;
        this.wrapee = mapiResponseParser;
        this.patchParams = patchParams;
    }

    @Override
    public Object parse(InputStream inputStream, Map headers) {
        // The record is rebuilt on each parse so it holds this response's headers alongside the
        // fixed request path and query.
        RequestResponseNetworkDataModel requestResponseNetworkDataModel = new RequestResponseNetworkDataModel(
                this.requestNetworkDataModel.path, this.requestNetworkDataModel.queryItems,
                new Headers(headers, 0),
                this.patchParams
        );

        // From here the caching call consumes the stream; the callback carries this decorator and
        // the headers so decoding can run inside save.
        Decoded result = this.caching.save(requestResponseNetworkDataModel, this.saveForNextUse, inputStream, new DocumentEngine$$ExternalSyntheticLambda3(28, this, headers));

        if ((result instanceof Decoded$Success)) {
            // Both branches cast to ParsingResult, so a failure is returned as a value rather than
            // thrown.
            return (ParsingResult) ( ( Decoded$Success ) result).result;
        } else if ((result instanceof Decoded$Fail)) {
            return (ParsingResult) ( ( Decoded$Fail ) result).failure;
        }
        throw new NoWhenBranchMatchedException();
    }
}
