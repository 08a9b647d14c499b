/*
 * Builds either a SlothUiEventProcessor or a payment IntentFactory from three providers, chosen by
 * a classId that each constructor fixes. The constructor taking three InstanceFactory values sets
 * classId 1, so get() builds the IntentFactory. The one taking two Providers and an
 * InstanceFactory sets classId 0 for the event processor. The field names fit only case 0.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.sloth.SlothEventSender;
import com.yandex.passport.sloth.SlothReporter;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;
import com.yandex.pay.token.HiddenConfig;
import com.yandex.pay.token.PaymentSessionKey;
import com.yandex.pay.token.presentation.navigation.IntentFactory;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Shared factory; {@code classId} selects which object {@link #get()} builds.
 */
public final class SlothUiEventProcessor_Factory implements Factory {
    /**
     * Never passed in by the caller: it is 0 or 1 depending on which constructor ran, and 1
     * reaches the default branch.
     */
    public final int classId;
    public final InstanceFactory paramsProvider;
    public final Provider reporterProvider;
    public final Provider eventSenderProvider;

    /**
     * All three arguments are InstanceFactory objects, which return the value they were made with,
     * so every get() builds an IntentFactory on the same three values.
     */
    public SlothUiEventProcessor_Factory(
            InstanceFactory paramsProvider,
            InstanceFactory reporterProvider,
            InstanceFactory eventSenderProvider
    ) {
        this.classId = 1;
        this.paramsProvider = paramsProvider;
        this.reporterProvider = reporterProvider;
        this.eventSenderProvider = eventSenderProvider;
    }

    public SlothUiEventProcessor_Factory(
            Provider reporterProvider,
            Provider eventSenderProvider,
            InstanceFactory paramsProvider
    ) {
        this.classId = 0;
        this.reporterProvider = reporterProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.paramsProvider = paramsProvider;
    }

    @Override
    public final Object get() {
        switch (classId) {
            case 0: {
                SlothReporter reporter = (SlothReporter) reporterProvider.get();
                SlothEventSender eventSender = (SlothEventSender) eventSenderProvider.get();
                SlothParams params = (SlothParams) paramsProvider.get();
                return new SlothUiEventProcessor(reporter, eventSender, params);
            }
            default: {
                // In this branch paramsProvider holds the PaymentSessionKey, reporterProvider the
                // base config repository and eventSenderProvider the hidden config.
                PaymentSessionKey sessionKey = (PaymentSessionKey) paramsProvider.get();
                BaseConfigRepositoryImpl configRepository = (BaseConfigRepositoryImpl) reporterProvider.get();
                HiddenConfig hiddenConfig = (HiddenConfig) eventSenderProvider.get();
                return new IntentFactory(sessionKey, configRepository, hiddenConfig);
            }
        }
    }
}
