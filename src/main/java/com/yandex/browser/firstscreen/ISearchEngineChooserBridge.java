/*
 * Binder interface type for the search engine chooser bridge, declaring nothing beyond IInterface.
 */
package com.yandex.browser.firstscreen;

import android.os.IInterface;

public interface ISearchEngineChooserBridge extends IInterface {
}
