/*
 * An immutable set of values describing a popup view: a layout, title, detail, button title,
 * image, animation style and outbound click type as int fields, plus two boolean flags and two
 * optional Integer values.
 */
package com.yandex.browser.popup;

public final class PopupViewParams {
    public final boolean buttonTitleIsAllCaps;
    public final boolean customDimBackground;
    public final int detail;
    public final int image;
    public final int layout;
    public final int animationStyle;
    public final int buttonTitle;
    /**
     * elevationRes and layoutGravity are boxed, so unlike the int fields they may be null.
     */
    public final Integer elevationRes;
    public final Integer layoutGravity;
    public final int outboundClickType;
    public final int title;

    public PopupViewParams(int layout, int title, int detail, int buttonTitle, int image, int animationStyle, int outboundClickType, boolean customDimBackground, boolean buttonTitleIsAllCaps, Integer layoutGravity, Integer elevationRes) {
        this.layout = layout;
        this.title = title;
        this.detail = detail;
        this.buttonTitle = buttonTitle;
        this.image = image;
        this.animationStyle = animationStyle;
        this.outboundClickType = outboundClickType;
        this.customDimBackground = customDimBackground;
        this.buttonTitleIsAllCaps = buttonTitleIsAllCaps;
        this.layoutGravity = layoutGravity;
        this.elevationRes = elevationRes;
    }
}
