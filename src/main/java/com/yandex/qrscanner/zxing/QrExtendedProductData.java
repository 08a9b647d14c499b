/*
 * Holds a product id and description that can also be written to JSON. It is built from a ZXing
 * expanded-product result (classId 0), from a JSON object with "id" and "name" keys (classId 3),
 * or from explicit values with any classId. classId then selects the toString layout.
 */
package com.yandex.qrscanner.zxing;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.google.zxing.client.result.ExpandedProductParsedResult;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.qrscanner.model.QrDataModel$Product;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("UnknownNullness")
public final class QrExtendedProductData implements QrDataModel$Product, JSONSerializable {

    // Selects which toString() format is used
    public final int classId;
    public final String product;
    public final String description;

    /**
     * A missing product id becomes an empty string, and the description is the raw scanned text.
     */
    public QrExtendedProductData(@NonNull ExpandedProductParsedResult response) {
        classId = 0;
        product = response.getProductID() == null ? "" : response.getProductID();
        description = response.getRawText();
    }

    /**
     * Rejects an empty id or name with JSONException, so any object built here has both at least
     * one character long.
     */
    public QrExtendedProductData(JSONObject json) throws JSONException {
        classId = 3;
        product = LeftSheetDelegateApp.readNonNullString("id", json);
        if (product.length() < 1) {
            throw new JSONException("id does not meet condition id.length() >= 1");
        }
        description = LeftSheetDelegateApp.readNonNullString("name", json);
        if (description.length() < 1) {
            throw new JSONException("name does not meet condition name.length() >= 1");
        }
    }

    public QrExtendedProductData(String product, String description, int classId) {
        this.classId = classId;
        this.product = product;
        this.description = description;
    }

    @Nullable
    @Override
    public String getProduct() {
        return product;
    }

    @Override
    @Nullable
    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        switch (classId) {
            case 1:
                return product + ", " + description;
            // Renders key=value pairs, each ending in "; ". For example, id "42" and name "Tea"
            // give "id=42; name=Tea; ".
            case 3: {
                StringBuilder builder = new StringBuilder();
                builder.append("id").append("=").append(product).append("; ");
                return builder.append("name").append("=").append(description).append("; ").toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public JSONObject writeToJSON() {
        JSONObject json = new JSONObject();
        LeftSheetDelegateApp.write(json, "id", product);
        LeftSheetDelegateApp.write(json, "name", description);
        return json;
    }
}
