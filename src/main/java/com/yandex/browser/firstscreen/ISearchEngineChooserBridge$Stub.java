/*
 * Binder base for the in-process side of ISearchEngineChooserBridge; it declares no members.
 */
package com.yandex.browser.firstscreen;

import android.os.Binder;

public abstract class ISearchEngineChooserBridge$Stub extends Binder implements ISearchEngineChooserBridge {
}
