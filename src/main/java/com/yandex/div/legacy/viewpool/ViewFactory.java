/*
 * Builds a new View on each call; ViewPool.register accepts one per key.
 */
package com.yandex.div.legacy.viewpool;

import android.view.View;

public interface ViewFactory {
    View createView();
}
