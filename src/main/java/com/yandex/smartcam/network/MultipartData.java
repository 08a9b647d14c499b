/*
 * Holds one part of a multipart request body: its raw bytes, its MIME type and the form parameter
 * name.
 */
package com.yandex.smartcam.network;

public final class MultipartData {
    public final byte[] data;
    public final String mime;
    public final String paramName;

    /**
     * When only the bytes and the name are given, the MIME type defaults to text/json.
     */
    public MultipartData(byte[] data, String paramName) {
        this(data, "text/json", paramName);
    }

    public MultipartData(byte[] data, String mime, String paramName) {
        this.data = data;
        this.mime = mime;
        this.paramName = paramName;
    }
}
