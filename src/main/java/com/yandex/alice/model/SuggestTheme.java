package com.yandex.alice.model;

/**
 * A suggest button's theme as the response gives it. The fields keep the names their readers use:
 * applicationContext is the image url, defaults the text colour, componentRegistry the border
 * colour and options the fill colour (each colour null when absent or unparsable).
 */
public final class SuggestTheme {
    public final String applicationContext;
    public final Integer defaults;
    public final Integer componentRegistry;
    public final Integer options;

    public SuggestTheme(String imageUrl, Integer textColor, Integer borderColor, Integer fillColor) {
        this.applicationContext = imageUrl;
        this.defaults = textColor;
        this.componentRegistry = borderColor;
        this.options = fillColor;
    }
}
