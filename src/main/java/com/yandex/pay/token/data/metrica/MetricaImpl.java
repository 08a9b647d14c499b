/*
 * Builds the parameter maps attached to analytics events and errors, then hands them to the
 * reporter. Each send merges the current merchant fields from the config repository, fixed
 * environment values computed once at construction, the session id and the form id. Event sends
 * also stamp a time value, while error sends do not. The reporter has to be a MetricaReporterImpl,
 * because both send methods cast it.
 */
package com.yandex.pay.token.data.metrica;

import android.content.Context;

import com.yandex.pay.core.network.metrica.MetricaEvent;
import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.api.MerchantUrl;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;
import com.yandex.pay.core.analytics.MetricaReporterImpl;
import com.yandex.pay.core.analytics.api.MetricaReporter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.core.analytics.api.errors.RtmError;

import flex.engine.event.tracker.Event;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;

/**
 * Token-specific implementation of [Metrica]
 */
public final class MetricaImpl extends Metrica {
    public final BaseConfigRepositoryImpl baseConfigRepository;
    public final MetricaReporter reporter;
    public final SessionId sessionId;
    public final FormIdHolder formIdHolder;
    /**
     * Built once in the constructor and reused by every send; host_app is the application's
     * package name.
     */
    public final Map<String, String> environmentParams;

    public MetricaImpl(Context applicationContext,
                       BaseConfigRepositoryImpl baseConfigRepository,
                       MetricaReporter reporter,
                       SessionId sessionId,
                       FormIdHolder formIdHolder) {
        this.baseConfigRepository = baseConfigRepository;
        this.reporter = reporter;
        this.sessionId = sessionId;
        this.formIdHolder = formIdHolder;
        this.environmentParams = MapsKt.mapOf(
                new Pair<>("pay_version", "2.14.0"),
                new Pair<>("host_app", applicationContext.getApplicationInfo().packageName)
        );
    }

    /**
     * Merchant data is read on each call, so a later change of the current merchant shows up in
     * later events. Keys keep the order id, name, then url, and url is added only when the
     * merchant has one.
     */
    public final LinkedHashMap<String, String> getMerchantParams() {
        MerchantData merchantData = baseConfigRepository.getCurrentMerchantData();

        LinkedHashMap<String, String> result = MapsKt.linkedMapOf(
                new Pair<>("merchant_id", merchantData.getId().getValue()),
                new Pair<>("merchant_name", merchantData.getName().getValue())
        );

        MerchantUrl merchantUrl = merchantData.getUrl();
        if (merchantUrl != null) {
            result.put("merchant_url", merchantUrl.getValue());
        }

        return result;
    }

    @Override
    public void send(MetricaEvent failReason) {
        // Merchant values go in first, then environment, then session, so a repeated key would
        // keep the last value put.
        MapBuilder<String, String> failReasonParams = new MapBuilder<>();
        failReasonParams.putAll(getMerchantParams());
        failReasonParams.putAll(environmentParams);
        failReasonParams.put("session_id", sessionId.value);
        // The timestamp is taken when the event is sent, not when the instance is built.
        failReasonParams.put("time", String.valueOf(Event.markNow().value));
        Metrica.putIfNotNull(failReasonParams, "form_id", formIdHolder.formId);

        ((MetricaReporterImpl) reporter).sendEvent(failReason, failReasonParams.build());
    }

    @Override
    public void sendError(RtmError errorCode) {
        // Carries the same keys as send, except time.
        MapBuilder<String, String> metricaErrorParams = new MapBuilder<>();
        metricaErrorParams.putAll(getMerchantParams());
        metricaErrorParams.putAll(environmentParams);
        metricaErrorParams.put("session_id", sessionId.value);
        Metrica.putIfNotNull(metricaErrorParams, "form_id", formIdHolder.formId);

        ((MetricaReporterImpl) reporter).sendError(errorCode, metricaErrorParams.build());
    }
}
