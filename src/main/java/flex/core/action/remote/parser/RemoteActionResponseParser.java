/*
 * Parses the body of a remote action response into either a decoded response or a failure wrapper.
 * Before decoding, it installs local parsing contexts that carry the request id from the headers,
 * the target document and the log context id, so they are available while the stream is read. A
 * decoding error arrives as a failed parsing result and is returned as a ResponseFailure value
 * instead of being thrown.
 */
package flex.core.action.remote.parser;

import androidx.room.TransactorAppKt;

import core.kotlinx.parser.context.LogIdParserContext;
import core.kotlinx.parser.context.RequestIdParserContext;
import core.network.mapi.parser.MapiResponseParser;

import flex.core.action.remote.ActionQuery;
import flex.core.action.remote.response.RemoteActionResponse;
import flex.core.action.remote.response.ResponseFailure;
import flex.core.model.Document;
import flex.parser.DocumentParserContext;
import flex.parser.JsonParser;
import flex.parser.ParsingResult;
import flex.parser.ParsingResult$Fail;
import flex.parser.ParsingResult$Success;

import java.io.InputStream;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.json.Json;

public final class RemoteActionResponseParser implements MapiResponseParser {

    public final Document document;

    public final String logContextId;
    public final JsonParser parser;

    public RemoteActionResponseParser(JsonParser jsonParser, JsonParser jsonParser2, Document document, ActionQuery actionQuery, String logContextId) {

        this.parser = jsonParser2;
        this.document = document;

        this.logContextId = logContextId;
    }

    @Override
    public Object parse(InputStream inputStream, Map headers) {
        // The header is looked up by its exact key; if it is absent the request id is null, and
        // that null is still wrapped in its context.
        String requestId = (String) headers.get("x-market-req-id");
        // These contexts are set before decodeFromStream so they are already in place on the Json
        // instance while the stream is decoded.
        TransactorAppKt.getParsingContext((Json) this.parser.json).setLocal(new ActionQueryParserContext(), new RequestIdParserContext(requestId), new DocumentParserContext(this.document), new LogIdParserContext(this.logContextId));
        ParsingResult result = this.parser.decodeFromStream(inputStream);

        if ((result instanceof ParsingResult$Success)) {
            return (RemoteActionResponse)((ParsingResult$Success)result).result;
        } else if (result instanceof ParsingResult$Fail) {
            // A failure keeps the original cause, so callers can inspect why decoding failed
            // without catching an exception.
            return new ResponseFailure(((ParsingResult$Fail)result).cause);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
