/*
 * Title item that also carries top and bottom padding in pixels, applied by
 * TextPreferenceViewHolder.
 */
package com.yandex.browser.preferences.dynamic;

public final class TextPreferenceItem extends SimplePreferenceItem {
    public int mPaddingBottom;
    public int mPaddingTop;
}
