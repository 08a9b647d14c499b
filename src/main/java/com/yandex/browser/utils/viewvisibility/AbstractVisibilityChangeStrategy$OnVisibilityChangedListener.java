/*
 * Callback interface whose single method signals that a view's visibility change has finished.
 */
package com.yandex.browser.utils.viewvisibility;

public interface AbstractVisibilityChangeStrategy$OnVisibilityChangedListener {
    void onChanged();
}
