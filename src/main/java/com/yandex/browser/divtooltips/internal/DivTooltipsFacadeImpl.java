/*
 * Shows a tooltip for a trigger by finding its executor in the register, then passing that
 * executor's container to Safe.traverseViewTree with a
 * LocaleResourcesManager$$ExternalSyntheticLambda0 built from the trigger, its multiple flag and
 * 1. Nothing happens when no executor supports the trigger or the container is not set.
 */
package com.yandex.browser.divtooltips.internal;

import android.view.ViewGroup;

import com.yandex.android.websearch.util.Safe;
import com.yandex.browser.flexntp.FlexNtpDivTooltipTriggerCardsExecutor;
import com.yandex.browser.loader.LocaleResourcesManager$$ExternalSyntheticLambda0;

import ru.yandex.searchplugin.portal.api2.Div2TooltipTrigger;

public final class DivTooltipsFacadeImpl {
    public final DivTooltipExecutorsRegister executorsRegister;
    public final ShowTooltipDispatcher dispatcher;

    public DivTooltipsFacadeImpl(DivTooltipExecutorsRegister executorsRegister, ShowTooltipDispatcher dispatcher) {
        this.executorsRegister = executorsRegister;
        this.dispatcher = dispatcher;
    }

    public final void showTooltip(Div2TooltipTrigger trigger) {
        FlexNtpDivTooltipTriggerCardsExecutor executor = this.executorsRegister.getExecutor(trigger);
        if (executor == null) {
            return;
        }
        // When the URL has no multiple parameter, the flag defaults to false.
        boolean multiple = trigger.url.getBooleanQueryParameter("multiple", false);
        ViewGroup container = executor.containerProvider.container;
        if (container == null) {
            return;
        }
        Safe.traverseViewTree(container, new LocaleResourcesManager$$ExternalSyntheticLambda0(trigger, multiple, 1));
    }
}
