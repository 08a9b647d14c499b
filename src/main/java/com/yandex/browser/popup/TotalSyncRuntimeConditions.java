/*
 * Two mutable flags describing popup showing conditions, both false by default.
 */
package com.yandex.browser.popup;

public final class TotalSyncRuntimeConditions {
    public boolean canShowPopup;
    public boolean canShowPopupForEcomDetails;
}
