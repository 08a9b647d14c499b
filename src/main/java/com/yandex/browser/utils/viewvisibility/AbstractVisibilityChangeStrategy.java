/*
 * A way to hide or show a view; apply reports through the listener once the change is done.
 */
package com.yandex.browser.utils.viewvisibility;

import android.view.View;

public abstract class AbstractVisibilityChangeStrategy {
    public abstract void apply(View view, AbstractVisibilityChangeStrategy$OnVisibilityChangedListener listener);
}
