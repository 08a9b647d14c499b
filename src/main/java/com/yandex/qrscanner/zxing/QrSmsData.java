/*
 * Holds an SMS payload read from a QR code, built either from explicit values or from a ZXing
 * SMSParsedResult, from which it keeps the first number and the body and rebuilds an sms: URI. The
 * getters return the stored fields, and the description is always null.
 */
package com.yandex.qrscanner.zxing;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.client.result.SMSParsedResult;
import com.yandex.qrscanner.model.QrDataModel$Sms;

import kotlin.collections.ArraysKt;

/**
 * SMS payload. Its filter-expression role (kind 2) moved to
 * com.yandex.experiments.filter.grammar.Terminal, bodies unchanged.
 */
@SuppressLint("UnknownNullness")
public final class QrSmsData implements QrDataModel$Sms {

    /**
     * Set to 0 by the parsed-result constructor; otherwise it is whatever the caller passes.
     */
    public final int classId;
    public final String phoneNumber;
    public final String body;
    public final String uri;

    public QrSmsData(final String phoneNumber, final String body, final String uri, final int classId) {
        this.classId = classId;
        this.phoneNumber = phoneNumber;
        this.body = body;
        this.uri = uri;
    }

    public QrSmsData(@NonNull final SMSParsedResult smsData) {
        this.classId = 0;
        final String[] phones = smsData.getNumbers();
        // Only the first number is kept here, though every number goes into the URI below.
        this.phoneNumber = phones != null ? ArraysKt.firstOrNull(phones) : null;
        this.body = smsData.getBody();

        final String subject = smsData.getSubject();
        final String[] vias = smsData.getVias();

        final StringBuilder sb = new StringBuilder("sms:");
        // isFirst puts a comma before every number except the first, and a number gets a ;via=
        // suffix when a via exists at the same index; numbers a and b with via v for b give
        // sms:a,b;via=v.
        for (int i = 0, isFirst = 1; i < phones.length; ++i, isFirst = 0) {
            if (isFirst == 0) {
                sb.append(',');
            }

            sb.append(phones[i]);

            if (vias != null && vias[i] != null) {
                sb.append(";via=");
                sb.append(vias[i]);
            }
        }

        final boolean hasBody = body != null;
        final boolean hasSubject = subject != null;
        // The query starts with ? only when a body or subject exists, and & is added only when
        // both do, so body hi and subject s give ?body=hi&subject=s.
        if (hasBody || hasSubject) {
            sb.append('?');

            if (hasBody) {
                sb.append("body=");
                sb.append(body);
            }

            if (hasSubject) {
                if (hasBody) {
                    sb.append('&');
                }
                sb.append("subject=");
                sb.append(subject);
            }
        }

        this.uri = sb.toString();
        smsData.getDisplayResult();
    }

    @Nullable
    @Override
    public String getUri() {
        return uri;
    }

    @Nullable
    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Nullable
    @Override
    public String getBody() {
        return body;
    }

    @Nullable
    @Override
    public String getDescription() {
        return null;
    }
}
