/*
 * Declares no fields or methods, so its instances carry no state.
 */
package com.yandex.browser.lib.tab.sync.sync2way;

public final class TwoWayDelegateForSync$tabDelegate$1 {}
