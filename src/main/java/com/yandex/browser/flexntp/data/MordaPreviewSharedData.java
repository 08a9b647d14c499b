/*
 * Slice that carries a raw preview JSON object unchanged. Equality and hash use only that object.
 */
package com.yandex.browser.flexntp.data;

import flex.core.model.SharedData;

import kotlinx.serialization.json.JsonObject;

public final class MordaPreviewSharedData implements SharedData.Slice {

    public final JsonObject documentPreviewRaw;

    public MordaPreviewSharedData(JsonObject documentPreviewRaw) {
        this.documentPreviewRaw = documentPreviewRaw;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MordaPreviewSharedData)) {
            return false;
        }
        return this.documentPreviewRaw.equals(((MordaPreviewSharedData) obj).documentPreviewRaw);
    }

    public int hashCode() {
        return this.documentPreviewRaw.hashCode();
    }

    /**
     * An incoming MordaPreviewSharedData replaces this one outright, and other slice types leave
     * this in place.
     */
    public SharedData.Slice merge(SharedData.Slice self) {
        return self instanceof MordaPreviewSharedData ? self : this;
    }

    public String toString() {
        return "MordaPreviewSharedData(documentPreviewRaw=" + this.documentPreviewRaw + ")";
    }
}
