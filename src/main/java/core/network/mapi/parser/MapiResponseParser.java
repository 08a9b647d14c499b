/*
 * Contract for turning a response stream and its header map into a parsed object.
 */
package core.network.mapi.parser;

import java.io.InputStream;
import java.util.Map;

import org.json.JSONException;

public interface MapiResponseParser {
    Object parse(final InputStream inputStream, final Map responseHeaders) throws JSONException;
}
