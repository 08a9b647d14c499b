/*
 * Reports analytics when the user confirms leaving the additional card verification screen. After
 * the base exit handling, it builds a value map with a description and an eventus id, names it
 * additional_verify_cancelled, and sends it through the event reporter given to the constructor.
 */
package com.yandex.payment.sdk.ui.viewmodel;

import com.yandex.quark.card.CardOrigin$EnumUnboxingLocalUtility;
import com.yandex.xplat.common.YSDate;
import com.yandex.xplat.eventus.common.EventusEvent;
import com.yandex.xplat.eventus.common.EventusRegistry;
import com.yandex.xplat.eventus.common.ValueMapBuilder;
import com.yandex.xplat.payment.sdk.Analytics;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;

import java.util.LinkedHashMap;

import org.chromium.base.MultiFunctionAdapter;

public final class AdditionalVerifyCardViewModel extends BaseViewModelImpl {

    public AdditionalVerifyCardViewModel(ExtendedEventReporter eventReporter) {
        super(eventReporter);
    }

    @Override
    public final void onConfirmExitClick() {
        // Base exit handling runs first, before the cancellation event is built and reported.
        super.onConfirmExitClick();
        LinkedHashMap map = new LinkedHashMap<>();
        ValueMapBuilder builder = CardOrigin$EnumUnboxingLocalUtility.putStringItemAndBuild("Доверификация отменена",
                map, "description", map);
        // The eventus id is the current time plus a running counter
        YSDate eventIdProvider = EventusRegistry.eventIdProvider;
        eventIdProvider.value = CardOrigin$EnumUnboxingLocalUtility.addInt64State(1, eventIdProvider.value);
        // Current time 1000 ms plus counter 5 gives eventus_id 1005.
        builder.setInt64(MultiFunctionAdapter.getCurrentTimeMs() + eventIdProvider.value, "eventus_id");
        builder.setEventName("additional_verify_cancelled");
        // The event name passed here is the same one set on the builder.
        EventusEvent event = new EventusEvent("additional_verify_cancelled", builder);
        ((Analytics) this.eventReporter).reportEvent(event);
    }
}
