/*
 * Error outcome of reading response metadata, keeping the exception together with whatever
 * responseId and msid could still be read.
 */
package ru.yandex.json;

import NAlice.NAliceApi.StringHelper;

public final class MetadataError implements ResponseMetaOrError {
    public final Exception error;
    public final String responseId;
    public final String msid;

    public MetadataError(Exception error, String responseId, String msid) {
        this.error = error;
        this.responseId = responseId;
        this.msid = msid;
    }

    @Override
    public final String getMsid() {
        return this.msid;
    }

    @Override
    public final String toString() {
        // Only the exception's message is printed, so responseId and msid do not appear in this
        // text.
        return StringHelper.wrap("MetadataError(", this.error.getMessage(), ")");
    }
}
