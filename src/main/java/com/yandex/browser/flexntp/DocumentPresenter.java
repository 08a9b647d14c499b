/*
 * Contract for showing a fetched Flex document through a given DocumentEngine, with a flag about
 * the first layout.
 */
package com.yandex.browser.flexntp;

import flex.engine.DocumentEngine;
import flex.loader.DocumentFetchResult;

public interface DocumentPresenter {
    void showDocument(DocumentFetchResult documentFetchResult, DocumentEngine documentEngine, boolean hideFirstLayout);
}
