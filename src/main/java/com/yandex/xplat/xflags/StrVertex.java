/*
 * Expression leaf that always evaluates to a constant string. It also serves as an ISBN model that
 * returns the same text.
 */
package com.yandex.xplat.xflags;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import com.google.zxing.client.result.ISBNParsedResult;
import com.yandex.qrscanner.model.QrDataModel$Isbn;

import java.util.Map;

public final class StrVertex implements QrDataModel$Isbn, Expression {
    public final String value;

    public StrVertex(ISBNParsedResult result) {
        this.value = result.getISBN();
    }

    /**
     * Stores value unchanged, whatever raw is.
     */
    public StrVertex(String value, boolean raw) {
        this.value = value;
    }

    /**
     * Stores the output of a helper called with 1, 0 and value, not value as given. Use the
     * two-argument form to keep the text exactly.
     */
    public StrVertex(String value) {
        this.value = Fragment$5$$ExternalSyntheticOutline0.m(1, 0, value);
    }

    public String createKey(String variableKey) {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(this.value, variableKey);
    }

    @Override
    public Variable execute(Map map) {
        // The variable map is ignored; each call returns a new StringVariable over the same text.
        return new StringVariable(this.value);
    }

    /** A bare value has nothing to describe it beyond itself. */
    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getIsbn() {
        return this.value;
    }
}
