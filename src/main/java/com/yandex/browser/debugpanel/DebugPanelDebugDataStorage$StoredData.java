/*
 * Declares an abstract base type with no members, so it can only be used through subclasses.
 */
package com.yandex.browser.debugpanel;

public abstract class DebugPanelDebugDataStorage$StoredData {

}
