/*
 * Moshi adapter for the traffic card: fromJson requires the traffic card type tag, and toJson
 * writes the tag and the id, and also a point shape copied from the card's block when the card has
 * one.
 */
package ru.yandex.searchplugin.viewport;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.yandex.android.websearch.net.ResponseParseException;

import java.io.IOException;

import ru.yandex.searchplugin.viewport.TrafficJamCard$ResponseJson.PointResponseJson;

public class TrafficJamCard$Adapter {

    @FromJson
    public TrafficJamCard fromJson(TrafficJamCard$ResponseJson json) throws IOException {
        // A null shape or any other tag throws ResponseParseException.
        if (json != null && "ru.yandex.se.viewport.cards.TrafficJamCard".equals(json.mType)) {
            return new TrafficJamCard(json);
        } else {
            throw new ResponseParseException("Failed to parse traffic jams");
        }
    }

    @ToJson
    public TrafficJamCard$ResponseJson toJson(TrafficJamCard card) {
        TrafficJamCard$ResponseJson json = new TrafficJamCard$ResponseJson();
        json.mType = "ru.yandex.se.viewport.cards.TrafficJamCard";
        json.mId = card.getId();
        TrafficJamBlock trafficJamBlock = card.mTrafficJamBlock;
        // Without a block no point shape is attached, and reading that back gives a card with a
        // null block.
        if (trafficJamBlock != null) {
            PointResponseJson pointResponseJson = new PointResponseJson();
            pointResponseJson.mValue = trafficJamBlock.mValue;
            pointResponseJson.mDescription = trafficJamBlock.mDescription;
            pointResponseJson.mRole = trafficJamBlock.mRole;
            // A null colour stays null; otherwise the constant name is written, so RED becomes
            // "RED".
            pointResponseJson.mSemaphore = trafficJamBlock.mSemaphoreColor == null ? null : trafficJamBlock.mSemaphoreColor.toString();
            json.mPointResponseJson = pointResponseJson;
        }
        return json;
    }
}
