/*
 * Moshi adapter for the rates card. fromJson accepts only a shape whose type tag names the rates
 * card, and toJson writes the tag and id, then turns each rate block into a rate item, with enums
 * written as their names and the BigDecimal value as a double, and wraps the items in a rates
 * object.
 */
package ru.yandex.searchplugin.viewport;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.yandex.android.websearch.net.ResponseParseException;
import com.yandex.android.websearch.util.Safe;

import java.io.IOException;
import java.util.ArrayList;

import ru.yandex.searchplugin.viewport.RatesOfExchangeCard$ResponseJson.RatesResponseJson;
import ru.yandex.searchplugin.viewport.RatesOfExchangeCard$ResponseJson.RatesResponseJson.RateItemResponseJson;

public class RatesOfExchangeCard$Adapter {

    @FromJson
    public RatesOfExchangeCard fromJson(RatesOfExchangeCard$ResponseJson json) throws IOException {
        // A null shape or a different type tag is rejected with ResponseParseException.
        if (json != null && "ru.yandex.se.viewport.cards.RatesOfExchangeCard".equals(json.mType)) {
            return new RatesOfExchangeCard(json);
        } else {
            throw new ResponseParseException("Failed to parse rates of exchange");
        }
    }

    @ToJson
    public RatesOfExchangeCard$ResponseJson toJson(RatesOfExchangeCard card) {
        RatesOfExchangeCard$ResponseJson json = new RatesOfExchangeCard$ResponseJson();
        json.mType = "ru.yandex.se.viewport.cards.RatesOfExchangeCard";
        json.mId = card.getId();
        // When Safe.isEmpty reports the rates empty, mRates is left unset; otherwise the list is
        // filled in its instance initializer, sized to the block count.
        final ArrayList<RateItemResponseJson> rateResponseJsons = Safe.isEmpty(card.mRates)
                ? null
                : new ArrayList<RateItemResponseJson>(card.mRates.size()) {{
                    for (RateOfExchangeBlock rateOfExchangeBlock : card.mRates) {
                        // Null blocks are dropped, so [a, null, b] yields two items, and a list of
                        // only nulls yields an empty item list inside a rates object.
                        if (rateOfExchangeBlock != null) {
                            RateItemResponseJson rateJson = new RateItemResponseJson();
                            rateJson.mValue = rateOfExchangeBlock.mValue.doubleValue();
                            // Enum toString gives the constant name, so USD is written as "USD",
                            // the string the reading side resolves back.
                            rateJson.mCurrency = rateOfExchangeBlock.mCurrency == null ? null : rateOfExchangeBlock.mCurrency.toString();
                            rateJson.mCurrencyName = rateOfExchangeBlock.mCurrencyName;
                            rateJson.mLocalCurrency = rateOfExchangeBlock.mLocalCurrency == null ? null : rateOfExchangeBlock.mLocalCurrency.toString();
                            rateJson.mTrend = rateOfExchangeBlock.mTrend == null ? null : rateOfExchangeBlock.mTrend.toString();
                            rateJson.mRole = rateOfExchangeBlock.mRole;
                            rateJson.mFormat = rateOfExchangeBlock.mFormat;
                            add(rateJson);
                        }
                    }
                }};
        if (rateResponseJsons != null) {
            json.mRates = new RatesResponseJson();
            json.mRates.mItems = rateResponseJsons;
        }
        return json;
    }
}
