/*
 * Callback that Safe.traverseViewTree calls once for each visited view.
 */
package com.yandex.android.websearch.util;

import android.view.View;

public interface Views$ViewProcessor {
    void process(View view);
}
