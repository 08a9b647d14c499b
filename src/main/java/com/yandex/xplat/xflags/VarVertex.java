/*
 * Expression leaf that looks up a named variable in the evaluation map. The same name string also
 * serves as the id, ISBN, text and value for the scanner and analytics interfaces it implements.
 */
package com.yandex.xplat.xflags;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.client.result.TextParsedResult;
import com.yandex.android.appanalytics.UserInfo;
import com.yandex.browser.search.WebSearchSource;
import com.yandex.qrscanner.model.QrDataModel$Isbn;
import com.yandex.qrscanner.model.QrDataModel$Text;
import com.yandex.xplat.common.FileSystemError;

import java.util.Map;

public final class VarVertex implements UserInfo, WebSearchSource, QrDataModel$Isbn, QrDataModel$Text, Expression {
    public final String name;

    public VarVertex(String name) {
        this.name = name;
    }

    /**
     * A null text from the parsed result becomes an empty name, so this constructor never leaves
     * name null.
     */
    public VarVertex(TextParsedResult result) {
        String text = result.getText();
        this.name = text == null ? "" : text;
    }

    /**
     * A null display value likewise becomes an empty name.
     */
    public VarVertex(Barcode barcode) {
        String displayValue = barcode.getDisplayValue();
        this.name = displayValue == null ? "" : displayValue;
        barcode.getDisplayValue();
    }

    @Override
    public String getId() {
        // This and the other accessors below all return the same name.
        return this.name;
    }

    /** A bare value has nothing to describe it beyond itself. */
    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getIsbn() {
        return this.name;
    }

    @Override
    public String getText() {
        return this.name;
    }

    @Override
    public String getValue() {
        return this.name;
    }

    @Override
    public Variable execute(Map map) {
        // Evaluation needs the map to contain the name; a null map or a missing key throws. A key
        // that is present with a null value passes the check, and null is returned.
        String variableName = this.name;
        if (map == null || !map.containsKey(variableName)) {
            throw new FileSystemError("There is no variable ".concat(variableName), null);
        }
        return (Variable) map.get(variableName);
    }
}
