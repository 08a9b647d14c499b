/*
 * Owns the live data that carries context search data, which starts with no value, and keeps the
 * histograms controller it was built with.
 */
package com.yandex.browser.lib.contextsearch;

import androidx.lifecycle.MutableLiveData;

public final class ContextSearchDataProvider {
    public final ContextSearchHistogramsController histogramsController;
    public final MutableLiveData liveData;

    public ContextSearchDataProvider(ContextSearchHistogramsController contextSearchHistogramsController) {
        this.histogramsController = contextSearchHistogramsController;
        this.liveData = new MutableLiveData();
    }
}
