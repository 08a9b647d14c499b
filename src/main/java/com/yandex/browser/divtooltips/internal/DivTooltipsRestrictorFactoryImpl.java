/*
 * Holds the shown-tooltips storage and the show dispatcher that its restrictors read. It also
 * builds one callback in its constructor, which those restrictors return.
 */
package com.yandex.browser.divtooltips.internal;

public final class DivTooltipsRestrictorFactoryImpl {
    public final ShowTooltipDispatcherCallback divTooltipShownCallback;
    public final ShowTooltipDispatcher showDispatcher;
    public final ShownDivTooltipsStorage storage;

    public DivTooltipsRestrictorFactoryImpl(ShownDivTooltipsStorage storage, ShowTooltipDispatcher showDispatcher) {
        this.storage = storage;
        this.showDispatcher = showDispatcher;
        this.divTooltipShownCallback = new ShowTooltipDispatcherCallback(this);
    }
}
