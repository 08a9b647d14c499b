/*
 * Groups four blocking services into one unit named "UiServices" and exposes them as a fixed
 * Kotlin Sequence through the BlockingMultiSequenceService overrides.
 */
package com.yandex.iot.ui.domain;

import com.yandex.iot.common.service.BlockingMultiSequenceService;
import com.yandex.iot.common.service.BlockingService;
import com.yandex.iot.navigation.domain.NavigationService;
import com.yandex.iot.web.domain.WebQueryParamsService;

import kotlin.collections.ArraysKt;
import kotlin.sequences.Sequence;

public final class BlockingUiServices extends BlockingMultiSequenceService {

    public final Sequence<BlockingService> serviceSequence;

    public BlockingUiServices(UiInitService uiInitService, NavigationService navService, AsyncUiServices asyncUiServices, WebQueryParamsService webQueryParamsService) {
        // The array places the web query params service before the navigation service, unlike the
        // parameter order. The sequence yields the services in this order, and getServiceSequence
        // returns this same instance on every call.
        this.serviceSequence = ArraysKt.asSequence(new BlockingService[]{uiInitService, webQueryParamsService, navService, asyncUiServices});
    }

    @Override // com.yandex.iot.common.service.BlockingMultiSequenceService
    public final Sequence<BlockingService> getServiceSequence() {
        return this.serviceSequence;
    }

    @Override // com.yandex.iot.common.service.BlockingMultiSequenceService
    public final String getName() {
        return "UiServices";
    }
}
