/*
 * Wraps another QrDataModel so that reading its decoded content never passes a Throwable up to the
 * caller. Each typed content getter returns null on failure, getCornerPoints falls back to an
 * empty list, and parse only logs the error. getBarcodeType and getQrType delegate with no guard,
 * so their exceptions still reach the caller. The wrapper keeps no state of its own: every call
 * goes to the single wrapped model, so any required order, such as parse before the getters, is
 * whatever that model needs.
 */
package com.yandex.iot.qr.core.wrapper;

import com.galraro.logging.KLog;
import com.yandex.qrscanner.model.BarcodeType;
import com.yandex.qrscanner.model.QrDataModel;
import com.yandex.qrscanner.model.QrDataModel$Contact;
import com.yandex.qrscanner.model.QrDataModel$Email;
import com.yandex.qrscanner.model.QrDataModel$Event;
import com.yandex.qrscanner.model.QrDataModel$Isbn;
import com.yandex.qrscanner.model.QrDataModel$Location;
import com.yandex.qrscanner.model.QrDataModel$PhoneNumber;
import com.yandex.qrscanner.model.QrDataModel$Product;
import com.yandex.qrscanner.model.QrDataModel$Sms;
import com.yandex.qrscanner.model.QrDataModel$Text;
import com.yandex.qrscanner.model.QrDataModel$Url;
import com.yandex.qrscanner.model.QrDataModel$Wifi;
import com.yandex.qrscanner.model.QrType;
import com.yandex.xplat.payment.sdk.Payer;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class QrDataModelWrapper implements QrDataModel {
    /**
     * The delegate is public, so callers holding the wrapper can reach it directly and bypass
     * every guard below.
     */
    public final QrDataModel wrapped;

    public QrDataModelWrapper(QrDataModel wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final BarcodeType getBarcodeType() {
        return wrapped.getBarcodeType();
    }

    @Override
    public final QrDataModel$Contact getContact() {
        // Catching Throwable also swallows Errors, not just exceptions, so a null result cannot
        // tell "no contact in this code" apart from a failed read; the other content getters below
        // keep the same contract.
        try {
            return wrapped.getContact();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public final List getCornerPoints() {
        // Starts as null so that a throwing call and a call that returns null both end in the same
        // fallback below.
        List list = null;
        try {
            list = wrapped.getCornerPoints();
        } catch (Throwable e) {
        }
        // Callers always get a list they can iterate without a null check; on any failure it is
        // simply empty.
        return list == null ? CollectionsKt.emptyList() : list;
    }

    @Override
    public final QrDataModel$Email getEmail() {
        try {
            return wrapped.getEmail();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public final QrDataModel$Event getEvent() {
        try {
            return wrapped.getEvent();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public final QrDataModel$Isbn getIsbn() {
        try {
            return wrapped.getIsbn();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public final QrDataModel$Location getLocation() {
        try {
            return wrapped.getLocation();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public final QrDataModel$PhoneNumber getPhoneNumber() {
        try {
            return wrapped.getPhoneNumber();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public final QrDataModel$Product getProduct() {
        try {
            return wrapped.getProduct();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public final QrType getQrType() {
        return wrapped.getQrType();
    }

    @Override
    public final QrDataModel$Sms getSms() {
        try {
            return wrapped.getSms();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public final QrDataModel$Text getText() {
        try {
            return wrapped.getText();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public final QrDataModel$Url getUrl() {
        try {
            return wrapped.getUrl();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public final Payer getVin() {
        try {
            return wrapped.getVin();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public final QrDataModel$Wifi getWifi() {
        try {
            return wrapped.getWifi();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public final void parse() {
        // A failed parse is not rethrown, so later getters run against whatever state the wrapped
        // model was left in and may return null.
        try {
            wrapped.parse();
        } catch (Throwable e) {
            // priority 5 = warning
            if (KLog.delegate.isEnabled()) {
                // The failure is logged only when KLog's delegate is enabled; otherwise it is
                // dropped without a trace.
                KLog.print(5, null, "Error in QrDataModel.parse", e);
            }
        }
    }
}
