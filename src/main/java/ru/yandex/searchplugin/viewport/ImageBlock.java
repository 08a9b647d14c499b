/*
 * Holds an image's height, width and URL as immutable fields, built from its JSON shape or from
 * explicit values, with the static toJson copying the three fields back into a new shape.
 */
package ru.yandex.searchplugin.viewport;

public final class ImageBlock {

    /**
     * A null block gives null, so callers can pass an optional image straight through.
     */
    public static ImageBlock$ResponseJson toJson(ImageBlock block) {
        if (block == null) {
            return null;
        }
        ImageBlock$ResponseJson json = new ImageBlock$ResponseJson();
        json.mHeight = block.mHeight;
        json.mWidth = block.mWidth;
        json.mUrl = block.mUrl;
        return json;
    }

    public ImageBlock(ImageBlock$ResponseJson json) {
        this(json.mHeight, json.mWidth, json.mUrl);
    }

    public ImageBlock(int height, int width, String url) {
        this.mWidth = width;
        this.mHeight = height;
        this.mUrl = url;
    }

    public final int mWidth;
    public final int mHeight;
    public final String mUrl;
}
