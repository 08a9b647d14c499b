/*
 * Value object pairing an uploaded attachment's remote id with its response JSON.
 */
package com.yandex.browser.yazeka.attachments.domain.model;

import org.json.JSONObject;

public final class YazekaUploadedAttachment {
    public final String remoteId;
    public final JSONObject responseJson;

    public YazekaUploadedAttachment(String remoteId, JSONObject responseJson) {
        this.remoteId = remoteId;
        this.responseJson = responseJson;
    }

    /**
     * Both fields must be non-null. JSONObject does not override equals, so the JSON part matches
     * only for the same instance.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj instanceof YazekaUploadedAttachment) {
                YazekaUploadedAttachment other = (YazekaUploadedAttachment)obj;
                if (this.remoteId.equals(other.remoteId) && this.responseJson.equals(other.responseJson)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Combines the hashes as json + 31 * id, wrapping on overflow; for an id hash of 2 and a json
     * hash of 5 this gives 5 + 62 = 67.
     */
    public final int hashCode() {
        return this.responseJson.hashCode() + this.remoteId.hashCode() * 31;
    }

    public final String toString() {
        return "YazekaUploadedAttachment(remoteId=" + this.remoteId + ", responseJson=" + this.responseJson + ")";
    }
}
