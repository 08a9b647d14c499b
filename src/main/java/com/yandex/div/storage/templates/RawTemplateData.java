package com.yandex.div.storage.templates;

/**
 * Class that contains raw template data.
 */
public final class RawTemplateData {

    /**
     * Hash of the template.
     */
    public final String hash;

    /**
     * Content of the template.
     */
    public final byte[] data;

    /**
     * The array is stored as given, not copied, so later changes to it show through here.
     */
    public RawTemplateData(String hash, byte[] data) {
        this.hash = hash;
        this.data = data;
    }
}
