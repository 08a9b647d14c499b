/*
 * Holds the shown-tooltips storage, the show dispatcher and the one shown callback that
 * restrictors created from it return.
 */
package com.yandex.browser.divtooltips.internal;

import ru.yandex.searchplugin.popup.div.DivTooltipShowPopup$tooltipShowObserver$1;

public final class DivTooltipsRestrictorFactoryImpl {
    public final DivTooltipShowPopup$tooltipShowObserver$1 divTooltipShownCallback;
    public final ShowTooltipDispatcher showDispatcher;
    public final ShownDivTooltipsStorage storage;

    public DivTooltipsRestrictorFactoryImpl(ShownDivTooltipsStorage storage, ShowTooltipDispatcher showDispatcher) {
        this.storage = storage;
        this.showDispatcher = showDispatcher;
        // This is assigned last, so the callback receives this factory with storage and dispatcher
        // already set.
        this.divTooltipShownCallback = new DivTooltipShowPopup$tooltipShowObserver$1(this, 1);
    }
}
