/*
 * Supplies the list of items to show for a given feature with a clickable icon.
 */
package com.yandex.browser.protect;

import com.yandex.browser.protect.feature.FeatureWithClickableIcon;

import java.util.ArrayList;

public interface PageInfoViewContentProvider {
    ArrayList getContent(FeatureWithClickableIcon featureWithClickableIcon);
}
