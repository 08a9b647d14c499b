package ru.yandex.searchplugin.viewport;

import com.yandex.android.websearch.util.Safe;

import java.util.ArrayList;

import ru.yandex.searchplugin.viewport.RatesOfExchangeCard$ResponseJson.RatesResponseJson.RateItemResponseJson;

/**
 * Card holding an id and a list of rate blocks. Its JSON constructor leaves the list null when the
 * rates object is missing or Safe.isEmpty reports its items empty; otherwise it builds one block
 * per non-null item, so two items with one null give a one-block list.
 */
public final class RatesOfExchangeCard extends WidgetCard {

    public RatesOfExchangeCard(RatesOfExchangeCard$ResponseJson json) {
        this(json.mId,
                json.mRates == null || Safe.isEmpty(json.mRates.mItems)
                        ? null
                        : new ArrayList<RateOfExchangeBlock>(json.mRates.mItems.size()) {{
                            for (RateItemResponseJson rateJson : json.mRates.mItems) {
                                if (rateJson != null) {
                                    add(new RateOfExchangeBlock(rateJson));
                                }
                            }
                        }});
    }

    public RatesOfExchangeCard(int id, ArrayList<RateOfExchangeBlock> rates) {
        this.mId = id;
        this.mRates = rates;
    }

    public final int mId;
    public final ArrayList<RateOfExchangeBlock> mRates;

    @Override
    public int getId() {
        return mId;
    }
}
