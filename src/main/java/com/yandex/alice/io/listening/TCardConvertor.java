/*
 * Turns a streamed AliceCard, whose TCard proto carries one of four card variants, into a
 * DialogItem for the dialog history. convertToDialogItem picks the variant and hands it to one
 * builder per variant. Each builder makes a Card for display and a JSON answer string shaped like
 * a server response, taking the request, response and message ids and the suggests from the
 * AliceCard. Text, text-with-buttons and div answers are serialized through the adapter held by
 * TCardJsonAdapter, while the div2 answer is assembled directly with org.json. Parse failures in
 * the div builders are logged and give null instead of an item.
 */
package com.yandex.alice.io.listening;

import androidx.room.util.DBUtilApp;

import com.squareup.moshi.JsonAdapter;
import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.model.Card;
import com.yandex.alice.model.CardButton;
import com.yandex.alice.model.DialogItem;
import com.yandex.alice.model.Div2Content;
import com.yandex.alice.model.DivContent;
import com.yandex.alice.model.SuggestAction;
import com.yandex.alice.model.VinsDirective;
import com.yandex.alice.model.VinsDirectiveKind;
import com.yandex.alice.quark.impl.AliceQuarkInitializerLambda0;
import com.yandex.alice.streaming.cards.AliceCard;
import com.yandex.alice.utils.DivParser;
import com.yandex.alice.vins.dto.ResponseBodyJson;
import com.yandex.alice.vins.dto.ResponseCardButtonJson;
import com.yandex.alice.vins.dto.ResponseCardJson;
import com.yandex.alice.vins.dto.ResponseDirectiveJson;
import com.yandex.alice.vins.dto.ResponseDivPaletteJson;
import com.yandex.alice.vins.dto.ResponsePayloadJson;
import com.yandex.div.data.DivParsingEnvironment;
import com.yandex.div.json.ParsingException;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div2.DivBlurJsonParser;
import com.yandex.div2.DivData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.alice.protos.api.alicekit.cards.TDivCard;
import ru.yandex.alice.protos.api.alicekit.cards.TTextCard;
import ru.yandex.alice.protos.api.alicekit.cards.TTextWithButtonsCard;
import ru.yandex.alice.protos.api.alicekit.directives.TDirective;
import ru.yandex.alice.protos.div.TDiv2Card;

public final class TCardConvertor {
    /**
     * Logs JSON failures from getDivCard; getDiv2Card logs through the div2 parser's own logger
     * instead.
     */
    public final AliceDialogLogger dialogLogger;
    /**
     * Supplies the Moshi adapter and the payload builders used for the text, text-with-buttons and
     * div answers.
     */
    public final TCardJsonAdapter tCardJsonAdapter;
    /**
     * Only getDiv2Card uses it: its logger, its divParser, and the parser itself to build the
     * error logger.
     */
    public final TDiv2CardParser div2CardParser;

    public TCardConvertor(TCardJsonAdapter tCardJsonAdapter, TDiv2CardParser div2CardParser, AliceDialogLogger dialogLogger) {
        this.tCardJsonAdapter = tCardJsonAdapter;
        this.div2CardParser = div2CardParser;
        this.dialogLogger = dialogLogger;
    }

    /**
     * The first non-null variant wins, in the order text, text-with-buttons, div, div2. A TCard
     * carrying both TextCard and DivCard is therefore shown as a text card. A TCard with none of
     * them yields null.
     */
    public final DialogItem convertToDialogItem(AliceCard card) {
        if (card.getTCard().TextCard != null) {
            return getTextCard(card);
        } else if (card.getTCard().TextWithButtonsCard != null) {
            return getTextWithButtonsCard(card);
        } else if (card.getTCard().DivCard != null) {
            return getDivCard(card);
        } else if (card.getTCard().Div2Card != null) {
            return getDiv2Card(card);
        } else {
            // Unknown card type
            if (DBUtilApp.assertsAreIgnored()) {
                return null;
            }
            Objects.toString(card.getTCard());
            return null;
        }
    }

    /**
     * Builds a div2 card by parsing the JSON body, merging palettes and parsing the DivData, then
     * wraps it with a synthetic server answer. It returns null when the variant is absent, the
     * body is missing or malformed, or the card section fails to parse. Any other exception,
     * including one from template parsing or JSON building, leaves unchanged through rethrow.
     */
    public final DialogItem getDiv2Card(AliceCard card) {
        try {
            TDiv2Card tDiv2Card = card.getTCard().Div2Card;
            DBUtilApp.assertsAreIgnored();
            if (tDiv2Card == null) {
                return null;
            }

            // Caches the parser's logger and DivParser, which do all the logging and palette
            // decoding below.
            TDiv2CardParser parser = this.div2CardParser;
            AliceDialogLogger logger = parser.logger;
            DivParser divParser = parser.divParser;
            TDiv2Card tDiv2Card2 = card.getTCard().Div2Card;
            String stringBody;
            if (tDiv2Card2 != null) {
                stringBody = tDiv2Card2.StringBody;
            } else {
                stringBody = null;
            }
            TDiv2Card tDiv2Card3 = card.getTCard().Div2Card;
            Map body;
            if (tDiv2Card3 != null) {
                body = tDiv2Card3.Body;
            } else {
                body = null;
            }
            JSONObject content;
            try {
                // StringBody takes priority over the Body map, so when both are set the map is
                // ignored. A JSONException while parsing is logged and treated like an absent
                // body.
                if (stringBody != null) {
                    content = new JSONObject(stringBody);
                } else if (body != null) {
                    content = new JSONObject(body);
                } else {
                    content = null;
                }
            } catch (JSONException e) {
                logger.logException(4, null, e);
                content = null;
            }

            Pair<Card, JSONObject> pair;
            // Without content the pair stays empty and the method returns null at the end.
            if (content == null) {
                pair = new Pair<>(null, null);
            } else {
                TDiv2Card tDiv2Card4 = card.getTCard().Div2Card;
                // content can only be non-null when Div2Card exists, so this is the inverse of
                // HideBorders. It feeds both the Div2Content borders flag and the answer's
                // has_borders.
                boolean hasBorders = tDiv2Card4 != null && !tDiv2Card4.HideBorders;
                String requestId = card.getRequestId();
                // templates is used twice: for parsing and for copying into the answer.
                JSONObject templates = content.optJSONObject("templates");
                TDiv2CardParserErrorLogger errorLogger = new TDiv2CardParserErrorLogger(parser, 1);
                DivParsingEnvironment parsingEnvironment = new DivParsingEnvironment(errorLogger);

                // Templates are registered in the environment before the card is parsed with that
                // same environment. This call sits outside the ParsingException handler.
                if (templates != null) {
                    parsingEnvironment.parseTemplates(templates);
                }
                TDiv2Card tDiv2Card5 = card.getTCard().Div2Card;
                TDiv2Card.TDivPalette palette;
                if (tDiv2Card5 != null) {
                    palette = tDiv2Card5.Palette;
                } else {
                    palette = null;
                }
                JSONObject palette2 = content.optJSONObject("palette");

                // Palette from the body merged with the palette of the proto card
                JSONObject palette3 = new JSONObject();

                JSONArray light;
                // Body entries come first and proto entries are appended after them, with no check
                // for names already present. Example: body light [{name a}] plus proto Light {b:
                // c1} gives light [{name a}, {color c1, name b}]. A missing body palette or light
                // array starts from an empty array.
                if (palette2 == null || (light = palette2.optJSONArray("light")) == null) {
                    light = new JSONArray();
                }
                if (palette != null) {
                    Map<String, String> lightColors = palette.Light;
                    if (lightColors != null) {
                        for (Map.Entry<String, String> entry : lightColors.entrySet()) {
                            String key = entry.getKey();
                            String value = entry.getValue();
                            JSONObject colorObject = new JSONObject();
                            colorObject.put("color", value);
                            colorObject.put("name", key);
                            light.put(colorObject);
                        }
                    }
                }
                palette3.put("light", light);
                JSONArray dark2;
                // Dark entries are merged the same way as light ones.
                if (palette2 == null || (dark2 = palette2.optJSONArray("dark")) == null) {
                    dark2 = new JSONArray();
                }
                if (palette != null) {
                    Map<String, String> darkColors = palette.Dark;
                    if (darkColors != null) {
                        for (Map.Entry<String, String> entry2 : darkColors.entrySet()) {
                            String key2 = entry2.getKey();
                            String value2 = entry2.getValue();
                            JSONObject colorObject2 = new JSONObject();
                            colorObject2.put("color", value2);
                            colorObject2.put("name", key2);
                            dark2.put(colorObject2);
                        }
                    }
                }
                palette3.put("dark", dark2);
                // The merged palette is serialized and decoded again through the div parser's
                // palette adapter to get the typed palette for Div2Content. The JSON form palette3
                // goes into the answer unchanged.
                ResponseDivPaletteJson paletteJson = (ResponseDivPaletteJson) ((JsonAdapter) divParser.paletteAdapter.get())
                        .fromJson(palette3.toString());
                // A body without a card object is logged as empty and, like a ParsingException,
                // ends with a null item.
                JSONObject card2 = content.optJSONObject("card");
                DivData divData;
                try {
                    if (card2 != null) {
                        Expression.ConstantExpression transitionAnimationSelectorDefaultValue = DivData.TRANSITION_ANIMATION_SELECTOR_DEFAULT_VALUE;
                        divData = DivBlurJsonParser.fromJson_2(parsingEnvironment, card2);
                    } else {
                        logger.logError(4, "Div2Card is empty");
                        divData = null;
                    }
                } catch (ParsingException e) {
                    logger.logException(4, null, e);
                    divData = null;
                }
                if (divData == null) {
                    pair = new Pair<>(null, null);
                } else {
                    TDiv2Card tDiv2Card6 = card.getTCard().Div2Card;
                    String text = tDiv2Card6 != null ? tDiv2Card6.Text : null;
                    // A missing Text becomes an empty string, and the message id is read from the
                    // TCard.
                    Card cardItem = new Card("div2", text == null ? "" : text, null, null,
                            new Div2Content(divData, paletteJson, hasBorders, 0), null, null, null, false,
                            card.getRequestId(), DBUtilApp.getMessageId(card.getTCard()), 492);
                    // Suggests are rewritten into the answer's suggest.items, each with title,
                    // type and directives. ignore_answer takes the directive's mAsync flag.
                    List suggests = card.getSuggests();
                    Boolean valueOf = hasBorders;
                    // This is the same card object parsed above, placed as the body of the single
                    // div2_card entry.
                    JSONObject cardBody = content.optJSONObject("card");
                    JSONObject actions = new JSONObject();
                    JSONArray items = new JSONArray();
                    for (SuggestAction suggestAction : (List<SuggestAction>) suggests) {
                        JSONObject suggestJson = new JSONObject();
                        suggestJson.put("title", suggestAction.text);

                        JSONArray directives2 = new JSONArray();

                        for (VinsDirective vinsDirective : (Iterable<VinsDirective>) suggestAction.directives) {
                            JSONObject directive2 = new JSONObject();
                            directive2.put("name", vinsDirective.mName);
                            directive2.put("payload", vinsDirective.mPayload);
                            directive2.put("type", vinsDirective.mType);
                            directive2.put("ignore_answer", vinsDirective.mAsync);
                            directives2.put(directive2);
                        }
                        suggestJson.put("directives", directives2);
                        suggestJson.put("type", suggestAction.type);
                        items.put(suggestJson);
                    }
                    actions.put("items", items);
                    JSONObject cardJson = new JSONObject();
                    cardJson.put("body", cardBody);
                    cardJson.put("type", "div2_card");
                    cardJson.put("has_borders", valueOf);

                    // The answer has the shape {header:{request_id}, response:{cards:[card],
                    // palette, templates, suggest}}. org.json put drops a key whose value is null,
                    // so a missing templates object or request id leaves that key out.
                    JSONObject answer = new JSONObject();
                    JSONObject header = new JSONObject();
                    header.put("request_id", requestId);
                    answer.put("header", header);
                    JSONObject response = new JSONObject();
                    response.put("cards", new JSONArray().put(cardJson));
                    response.put("palette", palette3);
                    response.put("templates", templates);
                    response.put("suggest", actions);

                    answer.put("response", response);
                    pair = new Pair<>(cardItem, answer);
                }
            }

            // Only a built Card produces an item, and the answer JSON is then stored as its string
            // form.
            Card first = pair.getFirst();
            JSONObject second = pair.getSecond();
            if (first != null) {
                String requestId3 = card.getRequestId();
                String responseId = card.getResponseId();
                String answerJson = String.valueOf(second);
                List suggests2 = card.getSuggests();
                return new DialogItem(0, 2, first, suggests2, requestId3, responseId, answerJson, 0L, 0L, 384);
            }
            return null;
        } catch (Throwable t) {
            // rethrow lets checked exceptions pass without wrapping. Its RuntimeException return
            // type only lets this statement compile as a throw.
            throw rethrow(t);
        }
    }

    /**
     * Builds a legacy div card from the Body map, or from an empty object when DivCard or its body
     * is missing. The same JSONObject feeds both the DivData and the answer from getDivCardAnswer.
     * A JSONException is logged and gives null.
     */
    public final DialogItem getDivCard(AliceCard aliceCard) {
        TDivCard divCard = aliceCard.getTCard().DivCard;
        try {
            Map map;
            JSONObject body;
            if (divCard != null && (map = divCard.Body) != null) {
                body = new JSONObject(map);
            } else {
                body = new JSONObject();
            }
            com.yandex.div.DivData divData = new com.yandex.div.DivData(body, new AliceQuarkInitializerLambda0(this, 5));
            String text;
            // Missing text becomes an empty string.
            if (divCard == null || (text = divCard.Text) == null) {
                text = "";
            }
            Card card = new Card("div", text, null, new DivContent(divData), null, null, null, null, false, aliceCard.getRequestId(), DBUtilApp.getMessageId(aliceCard.getTCard()), 500);

            String requestId = aliceCard.getRequestId();
            String responseId = aliceCard.getResponseId();
            String answer = this.tCardJsonAdapter.getDivCardAnswer(aliceCard.getRequestId(), aliceCard.getSuggests(), body);
            return new DialogItem(0, 2, card, aliceCard.getSuggests(), requestId, responseId, answer, 0L, 0L, 384);
        } catch (JSONException e) {
            this.dialogLogger.logException(3, null, e);
            return null;
        }
    }

    /**
     * Builds a progressive text card. The display text falls back to an empty string, but the
     * answer uses the raw Text. The answer is null when TextCard is absent.
     */
    public final DialogItem getTextCard(AliceCard aliceCard) {
        TTextCard tTextCard = aliceCard.getTCard().TextCard;
        String text;
        if (tTextCard == null || (text = tTextCard.Text) == null) {
            text = "";
        }

        Card card = new Card("progressive_text", text, null, null, null, null, null, null, false, aliceCard.getRequestId(), DBUtilApp.getMessageId(aliceCard.getTCard()), 508);

        String textCardAnswer;
        TCardJsonAdapter responsePayloadAdapter = this.tCardJsonAdapter;
        if (tTextCard != null) {
            // The payload gets the request id header, the text and the suggests, then is
            // serialized by the Moshi adapter taken from the provider.
            textCardAnswer = ((JsonAdapter) responsePayloadAdapter.responsePayloadAdapter.get()).toJson(TCardJsonAdapter.getTextCardPayloadJson(aliceCard.getRequestId(), tTextCard.Text, aliceCard.getSuggests())).toString();
        } else {
            textCardAnswer = null;
        }

        DialogItem dialogItem = new DialogItem(0, 7, card, aliceCard.getSuggests(), aliceCard.getRequestId(), aliceCard.getResponseId(), textCardAnswer, 0L, 0L, 384);
        return dialogItem;
    }

    /**
     * Converts the proto buttons twice: into CardButton objects with VinsDirective lists for
     * display, and into ResponseCardButtonJson objects for the answer string.
     */
    public final DialogItem getTextWithButtonsCard(AliceCard aliceCard) {
        TTextWithButtonsCard textWithButtonsCard = aliceCard.getTCard().TextWithButtonsCard;
        List<TTextWithButtonsCard.TButton> buttons;
        List cardButtons;
        if (textWithButtonsCard != null && (buttons = textWithButtonsCard.buttons) != null) {
            Iterable<TTextWithButtonsCard.TButton> buttonIterable = (Iterable) buttons;
            // collectionSizeOrDefault presizes the list with the collection's size, or with 10 for
            // an Iterable that is not a Collection.
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(buttonIterable, 10));
            cardButtons = arrayList;
            for (TTextWithButtonsCard.TButton tButton : buttonIterable) {
                String buttonRequestId = aliceCard.getRequestId();
                String title = tButton.Title;
                Iterable<TDirective> tDirectives = (Iterable) tButton.Directives;
                ArrayList vinsDirectives = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tDirectives, 10));
                for (TDirective tDirective : tDirectives) {
                    String type = tDirective.Type;
                    String name = tDirective.Name;
                    boolean ignoreAnswer = tDirective.IgnoreAnswer;
                    Map payload = tDirective.Payload;
                    JSONObject payloadJson = payload != null ? new JSONObject(payload) : null;
                    // A null request id becomes an empty string for the directive, while a null
                    // payload map stays null.
                    String directiveRequestId = buttonRequestId == null ? "" : buttonRequestId;
                    // VinsDirectiveKind.from derives the kind from type and name, and the raw type
                    // and name are kept alongside it.
                    vinsDirectives.add(new VinsDirective(VinsDirectiveKind.from(type, name), type, name, ignoreAnswer, payloadJson, directiveRequestId));
                }
                arrayList.add(new CardButton(title, vinsDirectives));
            }
        } else {
            cardButtons = CollectionsKt.emptyList();
        }
        String requestId = aliceCard.getRequestId();
        String responseId = aliceCard.getResponseId();
        String messageId = DBUtilApp.getMessageId(aliceCard.getTCard());
        TTextWithButtonsCard textWithButtonsCard2 = aliceCard.getTCard().TextWithButtonsCard;
        String text;
        if (textWithButtonsCard2 == null || (text = textWithButtonsCard2.Text) == null) {
            text = "";
        }
        Card card = new Card("text_with_button", text, cardButtons, null, null, null, null, null, false, aliceCard.getRequestId(), messageId, 504);

        TTextWithButtonsCard textWithButtonsCard3 = aliceCard.getTCard().TextWithButtonsCard;
        String responsePayloadJson;
        // The answer is built only when the variant exists. It carries one text_with_button card
        // with its buttons and directives but, unlike the text and div answers, no suggest block.
        if (textWithButtonsCard3 != null) {
            TCardJsonAdapter responsePayloadAdapter = this.tCardJsonAdapter;
            JsonAdapter adapter = (JsonAdapter) responsePayloadAdapter.responsePayloadAdapter.get();
            ResponsePayloadJson responsePayloadJsonWrapper = TCardJsonAdapter.getResponsePayloadJsonWrapper(aliceCard.getRequestId());
            ResponseBodyJson responseBodyJson = new ResponseBodyJson();
            ResponseCardJson responseCardJson = new ResponseCardJson();
            responseCardJson.text = textWithButtonsCard3.Text;
            responseCardJson.type = "text_with_button";
            Iterable<TTextWithButtonsCard.TButton> buttons2 = (Iterable) textWithButtonsCard3.buttons;

            ArrayList<ResponseCardButtonJson> buttonJsons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(buttons2, 10));

            for (TTextWithButtonsCard.TButton tButton2 : buttons2) {
                ResponseCardButtonJson cardButtonJson = new ResponseCardButtonJson();
                cardButtonJson.title = tButton2.Title;

                Iterable<TDirective> tDirectives2 = (Iterable) tButton2.Directives;
                ArrayList<ResponseDirectiveJson> directiveJsons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tDirectives2, 10));

                for (TDirective tDirective2 : tDirectives2) {
                    ResponseDirectiveJson responseDirectiveJson = new ResponseDirectiveJson();
                    responseDirectiveJson.type = tDirective2.Type;
                    responseDirectiveJson.name = tDirective2.Name;
                    responseDirectiveJson.ignoreAnswer = tDirective2.IgnoreAnswer;
                    Map payload2 = tDirective2.Payload;
                    responseDirectiveJson.payload = payload2 != null ? new JSONObject(payload2) : null;
                    directiveJsons.add(responseDirectiveJson);
                }
                cardButtonJson.directives = directiveJsons;
                buttonJsons.add(cardButtonJson);
            }
            responseCardJson.buttons = buttonJsons;
            responseBodyJson.cards = Collections.singletonList(responseCardJson);
            responsePayloadJsonWrapper.response = responseBodyJson;
            responsePayloadJson = adapter.toJson(responsePayloadJsonWrapper).toString();
        } else {
            responsePayloadJson = null;
        }
        return new DialogItem(0, 2, card, aliceCard.getSuggests(), requestId, responseId, responsePayloadJson, 0L, 0L, 384);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so no ClassCastException occurs and
        // the original Throwable is thrown as it is.
        throw (T) thrown;
    }
}
