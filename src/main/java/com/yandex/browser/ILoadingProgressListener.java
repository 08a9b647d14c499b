/*
 * Callbacks for the start, the updates and the finish of loading progress, each given the current
 * measures.
 */
package com.yandex.browser;

import melvirix.render.Measures;

public interface ILoadingProgressListener {
    void onLoadingProgressFinish(Measures measures);

    void onLoadingProgressStart(Measures measures);

    void onLoadingProgressUpdate(Measures measures);
}
