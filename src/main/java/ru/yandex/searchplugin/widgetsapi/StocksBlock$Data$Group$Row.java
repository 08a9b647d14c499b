/*
 * Parses one row of a stocks group from a JSONObject, checking each field as it is read, and
 * writes the same fields back out as JSON. The constructor reads currency, localCurrency, trend,
 * url and value in that order. A failed read of an optional field is passed to the error logger
 * and leaves that field null. A bad required field ends construction, and its exception is
 * rethrown unchanged. writeToJSON emits the stored fields plus a fixed format entry, and leaves
 * out optional fields that are null.
 */
package ru.yandex.searchplugin.widgetsapi;

import android.net.Uri;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.alicekit.core.json.schema.StringUtils;
import com.yandex.alicekit.core.json.schema.ToStringBuilder;
import ru.yandex.searchplugin.widgetsapi.JsonConditions;

import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;

public final class StocksBlock$Data$Group$Row implements JSONSerializable {

    /**
     * Required; the constructor rejects an empty string.
     */
    public final String currency;

    /**
     * Null when the key is absent, empty or unreadable. An empty string is turned into null, so it
     * is never written back.
     */
    public final String localCurrency;

    /**
     * Holds only one of the literals "upwards", "downwards" or "zero".
     */
    public final String trend;

    /**
     * Null when the key is absent or fails to read.
     */
    public final Uri url;

    /**
     * Digits with an optional comma and two decimal digits, as checked by the pattern in the
     * constructor.
     */
    public final String value;


    public StocksBlock$Data$Group$Row(JSONObject jsonObject, MordaConfigModule$$ExternalSyntheticLambda3 errorLogger) {
        try {
            this.currency = LeftSheetDelegateApp.readNonNullString("currency", jsonObject);
            if (this.currency.length() < 1) {
                JsonConditions.m("currency does not meet condition currency.length() >= 1");
                throw null;
            }
            String localCurrency = null;
            try {
                // The readers throw JSONException without declaring it.
                if (false) {
                    throw (JSONException) null;
                }
                localCurrency = LeftSheetDelegateApp.readString("localCurrency", jsonObject);
                if (localCurrency != null && localCurrency.length() < 1) {
                    localCurrency = null;
                }
            } catch (JSONException e) {
                // A failed read of this optional key is logged, and construction continues with
                // null.
                errorLogger.logError(e);
            }
            this.localCurrency = localCurrency;
            String trend = LeftSheetDelegateApp.readNonNullString("trend", jsonObject);
            // Matching is case-sensitive. For example, "Upwards" fails all three tests and throws,
            // and the outer catch passes that JSONException on to the caller.
            if ("upwards".equals(trend)) {
                this.trend = "upwards";
            } else if ("downwards".equals(trend)) {
                this.trend = "downwards";
            } else if ("zero".equals(trend)) {
                this.trend = "zero";
            } else {
                throw new JSONException(trend + " is not a valid value of trend");
            }
            Uri url = null;
            try {
                if (false) {
                    throw (JSONException) null;
                }
                url = LeftSheetDelegateApp.readUri("url", jsonObject);
            } catch (JSONException e2) {
                errorLogger.logError(e2);
            }
            this.url = url;
            this.value = LeftSheetDelegateApp.readNonNullString("value", jsonObject);
            String value = this.value;
            // The pattern needs one or more digits, optionally followed by a comma and exactly two
            // digits. "1234" and "1234,50" pass, while "1234.50" and "1234,5" do not.
            if (value.length() < 0 || !StringUtils.isMatched(value, "^\\d{1,}(,\\d{2})?$")) {
                JsonConditions.m("value does not meet condition value.length() >= 0 && StringUtils.isMatched(value, \"^\\d{1,}(,\\d{2})?$\")");
                throw null;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw only tells the compiler that the path ends
            // here, and the original exception, checked or not, reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        ToStringBuilder toStringBuilder = new ToStringBuilder(0);
        toStringBuilder.append(this.currency, "currency");
        toStringBuilder.append(this.localCurrency, "localCurrency");
        toStringBuilder.append(this.trend, "trend");
        toStringBuilder.append(this.url, "url");
        toStringBuilder.append(this.value, "value");
        return toStringBuilder.mStringBuilder.toString();
    }

    @Override // com.yandex.alicekit.core.json.JSONSerializable
    public final JSONObject writeToJSON() {
        JSONObject result = new JSONObject();
        LeftSheetDelegateApp.write(result, "currency", this.currency);
        // This fixed string is written on every call, although the constructor never reads a
        // format key.
        LeftSheetDelegateApp.write(result, "format", ",2");
        if (this.localCurrency != null) {
            LeftSheetDelegateApp.write(result, "localCurrency", this.localCurrency);
        }
        LeftSheetDelegateApp.write(result, "trend", this.trend);
        if (this.url != null) {
            LeftSheetDelegateApp.write(result, "url", this.url);
        }
        LeftSheetDelegateApp.write(result, "value", this.value);
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
