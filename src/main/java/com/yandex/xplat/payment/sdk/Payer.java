/*
 * Carries two strings, oauthToken and email, and serves three interfaces at once: a QR product, QR
 * generic data and a click-log context. The int $r8$classId is set by each constructor, 4 for the
 * VIN one, 3 for the Barcode one and the caller's value for the string one, and it selects the
 * branch in getDescription. getProduct returns oauthToken, and writeLog sends both fields as
 * additional info for a UI touch event.
 */
package com.yandex.xplat.payment.sdk;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.client.result.VINParsedResult;
import com.yandex.qrscanner.model.QrDataModel$GenericData;
import com.yandex.qrscanner.model.QrDataModel$Product;

import flex.command.Command;

import ru.yandex.searchplugin.log.ClickLogger$ClickContext;
import ru.yandex.searchplugin.log.ScarabClicksLogWriter;

public final class Payer implements QrDataModel$Product, QrDataModel$GenericData, ClickLogger$ClickContext {
    public final int $r8$classId;
    public final String email;

    public final String oauthToken;

    public Payer(VINParsedResult vinParsedResult) {
        this.$r8$classId = 4;
        // oauthToken receives the VIN and email the display text, so getProduct returns the VIN.
        String vin = vinParsedResult.getVIN();
        String displayResult = vinParsedResult.getDisplayResult();
        this.oauthToken = vin;
        this.email = displayResult;
    }

    @Override // com.yandex.qrscanner.model.QrDataModel$GenericData
    public final String getDescription() {
        // Only id 3, from the Barcode constructor or passed explicitly, returns email; other ids
        // reach throw null, which raises NullPointerException.
        switch (this.$r8$classId) {
            case 3:
                return this.email;
            default:
                throw null;
        }
    }

    @Override // com.yandex.qrscanner.model.QrDataModel$Product
    public final String getProduct() {
        return this.oauthToken;
    }

    @Override // ru.yandex.searchplugin.log.ClickLogger$ClickContext
    public final void writeLog(ScarabClicksLogWriter writer) {
        // Both fields are packed into one additional-info string; the event name given to the logs
        // provider is the literal undefined.
        String additionalInfo = ScarabClicksLogWriter.createAdditionalInfo(this.oauthToken, this.email);
        Command.getLogsProvider().logUiTouchEvent("undefined", additionalInfo);
    }

    public Payer(String oauthToken, String email, int i) {
        this.$r8$classId = i;
        this.oauthToken = oauthToken;
        this.email = email;
    }

    public Payer(Barcode barcode) {
        this.$r8$classId = 3;
        String displayValue = barcode.getDisplayValue();
        // A null display value becomes the empty string, so neither field is null after this
        // constructor; both fields get the same text.
        this.oauthToken = displayValue == null ? "" : displayValue;
        String displayValue2 = barcode.getDisplayValue();
        this.email = displayValue2 != null ? displayValue2 : "";
    }
}
