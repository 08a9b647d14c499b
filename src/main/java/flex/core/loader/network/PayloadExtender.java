/*
 * Supplies extra payload entries; unless overridden, the document-aware variant ignores the
 * document and returns the plain map.
 */
package flex.core.loader.network;

import flex.core.model.Document;

import java.util.Map;

public interface PayloadExtender {

    Map formatExtraPayload();

    default Map formatExtraPayload(Document document) {
        return formatExtraPayload();
    }
}
