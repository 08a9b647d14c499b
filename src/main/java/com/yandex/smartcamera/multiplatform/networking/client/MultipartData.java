/*
 * One multipart part: bytes with MIME type, field name and file name; the constructor takes them
 * as data, mime, paramName, filename.
 */
package com.yandex.smartcamera.multiplatform.networking.client;

public final class MultipartData {
    public final byte[] data;
    public final String filename;
    public final String mime;
    public final String paramName;

    public MultipartData(byte[] data, String mime, String paramName, String filename) {
        this.data = data;
        this.mime = mime;
        this.paramName = paramName;
        this.filename = filename;
    }
}
