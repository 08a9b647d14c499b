/*
 * Stateless marker for the no-popup case; TooltipRestrictorFactory reads it as not shown.
 */
package com.yandex.browser.lib.slidepanel.divpopup;

public final class DivPopupViewState$Hidden implements DivPopupViewState {
}
