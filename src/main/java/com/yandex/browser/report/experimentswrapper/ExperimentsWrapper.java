/*
 * Declares one no-argument callback, onInitFinished, for implementers to provide.
 */
package com.yandex.browser.report.experimentswrapper;

public interface ExperimentsWrapper {
    void onInitFinished();
}
