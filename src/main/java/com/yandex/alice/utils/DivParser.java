/*
 * Turns a div2 response JSON object into a Card. Optional templates are loaded into a parsing
 * environment first, and then the required card object is parsed with that environment. An
 * optional palette is decoded through the Moshi adapter obtained from paletteAdapter. JSON and div
 * parsing failures are sent to the given logger and produce null instead of a card.
 */
package com.yandex.alice.utils;

import com.squareup.moshi.JsonAdapter;
import com.yandex.alice.model.Card;
import com.yandex.alice.model.Div2Content;
import com.yandex.alice.vins.dto.ResponseDivPaletteJson;
import com.yandex.div.data.DivParsingEnvironment;
import com.yandex.div.json.ParsingErrorLogger;
import com.yandex.div.json.ParsingException;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div2.DivBlurJsonParser;
import com.yandex.div2.DivData;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivParser {
    public final Yatagan$FeedSdkComponent$DoubleCheck paletteAdapter;

    public DivParser(Yatagan$FeedSdkComponent$DoubleCheck paletteAdapter) {
        this.paletteAdapter = paletteAdapter;
    }

    public final Card parse(JSONObject json, String uniqueId, ParsingErrorLogger logger) throws IOException {

        Card card = null;

        try {
            JSONObject templates = json.optJSONObject("templates");

            DivParsingEnvironment environment = new DivParsingEnvironment(logger);

            // Templates are registered in the environment before the card parse that uses the same
            // environment.
            if (templates != null) {
                environment.parseTemplates(templates);
            }

            Expression.ConstantExpression expression = DivData.TRANSITION_ANIMATION_SELECTOR_DEFAULT_VALUE;
            // getJSONObject throws JSONException when card is absent; that lands in the catch
            // below and leaves card null.
            DivData divData = DivBlurJsonParser.fromJson_2(environment, json.getJSONObject("card"));

            JSONObject paletteJson = json.optJSONObject("palette");

            // The palette object is turned back into a string because the adapter is fed JSON
            // text. Any IOException from it is not caught here and reaches the caller.
            ResponseDivPaletteJson palette = paletteJson != null
                    ? (ResponseDivPaletteJson) ((JsonAdapter) paletteAdapter.get()).fromJson(paletteJson.toString())
                    : null;

            card = new Card("div2", "", null, null, new Div2Content(divData, palette, false, 0), null, null, null, false, uniqueId, null, 1516);
        } catch (JSONException e) {
            logger.logError(e);
        } catch (ParsingException e) {
            logger.logError(e);
        }

        return card;
    }
}
