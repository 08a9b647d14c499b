/*
 * Parses the "rightFab" slice of flex shared data. tryParse decodes the JSON element with the
 * DivSharedDataItem serializer and, if that succeeds, returns a new RightFabSharedDataSlice. Any
 * exception goes to the injected error handler, and the method returns null instead of a slice.
 */
package com.yandex.feed;

import com.yandex.browser.dropoldcache.FileUtilsLambda;
import com.yandex.browser.flexntp.fab.RightFabApplicationModule$provideRightFabComponent$1;
import com.yandex.browser.flexntp.fab.RightFabSharedDataSlice;

import flex.core.model.SharedData;
import flex.parser.shared.SharedDataSliceParser;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public final class DivSharedDataSliceDecoder extends SharedDataSliceParser {

    public final FileUtilsLambda errorHandler;

    /**
     * Fixed type tag that getSharedDataParserType reports for this parser.
     */
    public final String sharedDataParserType = "DivSharedDataSliceDecoder.rightFab";

    public DivSharedDataSliceDecoder(FileUtilsLambda errorHandler) {
        this.errorHandler = errorHandler;
        int i = RightFabApplicationModule$provideRightFabComponent$1.$r8$clinit;
    }

    @Override // flex.parser.shared.SharedDataSliceParser
    public final String getJsonKey() {
        return "rightFab";
    }

    @Override // flex.parser.shared.SharedDataSliceParser
    public final String getSharedDataParserType() {
        return this.sharedDataParserType;
    }

    @Override // flex.parser.shared.SharedDataSliceParser
    public final SharedData.Slice tryParse(Json json, JsonElement jsonElement) {
        try {
            // A null json throws NullPointerException inside the try, so it is reported through
            // the error handler like a decoding failure.
            json.getClass();
            DivSharedDataItem.Companion.serializer();
            // A malformed element throws here, so a slice is created only for elements the
            // serializer accepts.
            DivSharedDataItem item = (DivSharedDataItem) json.decodeFromJsonElement(DivSharedDataItem.Companion.serializer(), jsonElement);
            int i = RightFabApplicationModule$provideRightFabComponent$1.$r8$clinit;
            return new RightFabSharedDataSlice();
        } catch (Exception e) {
            this.errorHandler.invoke(e);
            return null;
        }
    }
}
