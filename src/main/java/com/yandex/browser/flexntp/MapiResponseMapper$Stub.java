/*
 * Does nothing for both WarningSender and MapiResponseMapper, and is shared through the INSTANCE
 * singleton. Warnings are dropped, and mapResponse ignores the map and returns the given stream.
 */
package com.yandex.browser.flexntp;

import com.yandex.div.evaluable.Evaluable;
import com.yandex.div.evaluable.WarningSender;

import java.io.InputStream;
import java.util.Map;

public final class MapiResponseMapper$Stub implements WarningSender, MapiResponseMapper {
    public static final MapiResponseMapper$Stub INSTANCE = new MapiResponseMapper$Stub();

    @Override // com.yandex.div.evaluable.WarningSender
    public void send(Evaluable evaluable) {
    }

    @Override
    public InputStream mapResponse(InputStream inputStream, Map map) {
        // Returns the very same stream object, so the caller still owns it and closes it.
        return inputStream;
    }
}
