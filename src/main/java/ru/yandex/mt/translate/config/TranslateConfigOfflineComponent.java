/*
 * Immutable description of one offline component: its URL, MD5, version, compressed size and
 * uncompressed size.
 */
package ru.yandex.mt.translate.config;

public final class TranslateConfigOfflineComponent {
    public final String md5;
    public final long size;
    public final long uncompressedSize;
    public final String url;
    public final String version;

    /**
     * The parameter order differs from the field order: both sizes come first, and url comes
     * before md5 and version.
     */
    public TranslateConfigOfflineComponent(long size, long uncompressedSize, String url, String md5, String version) {
        this.url = url;
        this.md5 = md5;
        this.size = size;
        this.version = version;
        this.uncompressedSize = uncompressedSize;
    }
}
