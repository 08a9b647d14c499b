/*
 * Marker type shared by the popup content variants; it declares no methods.
 */
package com.yandex.browser.totalsync;

public interface TotalSyncPopupLayoutContent {
}
