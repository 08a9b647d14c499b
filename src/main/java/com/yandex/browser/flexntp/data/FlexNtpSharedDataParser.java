/*
 * Turns the JSON object stored under the "morda" key into a FlexNtpSharedData slice. tryParse
 * hands the element to parse and turns any SerializationException into null, and parse itself
 * returns null when the root or any block is not a JSON object. The required fields msid, ttl,
 * ttv, block and lang are read without a local try, so a failure there ends the whole parse. Each
 * optional section has its own try and becomes null, or an empty list, when it fails. One
 * ResponseMetadata is built per call and shared by every block and the palette.
 */
package com.yandex.browser.flexntp.data;

import coil.util._Lifecycles;

import com.yandex.alicekit.core.json.schema.KtxDeserializer;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.utils.DivParsingErrorLoggerFactory$ParsingErrorIndicator;
import com.yandex.morda.div2.Div2BlockWithMeta;

import flex.core.model.SharedData;
import flex.parser.shared.SharedDataSliceParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.random.Random$$ExternalSyntheticBUOutline0;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import org.chromium.base.CallbackController;

import ru.yandex.json.Palette;
import ru.yandex.json.ResponseMetadata;
import ru.yandex.searchplugin.portal.api2.Div2TooltipTrigger;
import ru.yandex.searchplugin.portal.api2.DivServices;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

import ru.yandex.searchplugin.portal.api2.WelcomeTab;

public final class FlexNtpSharedDataParser extends SharedDataSliceParser {
    /**
     * The pattern is only precise to the second and has no zone, so two parses in the same second
     * get ids that differ only in the hash suffix.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    public final DivParsingErrorLoggerFactory$ParsingErrorIndicator errorLogger;

    public FlexNtpSharedDataParser(DivParsingErrorLoggerFactory$ParsingErrorIndicator errorLogger) {
        this.errorLogger = errorLogger;
    }

    @Override
    public String getJsonKey() {
        return "morda";
    }

    @Override
    public String getSharedDataParserType() {
        return "FlexNtpSharedDataParser";
    }

    /**
     * Builds the slice in one pass: metadata first, then blocks, then optional sections, then the
     * constructor call. It returns null without logging through errorLogger when a shape check
     * fails.
     */
    public final FlexNtpSharedData parse(JsonElement element) {
        if (!(element instanceof JsonObject)) {
            Random$$ExternalSyntheticBUOutline0.m(element, "Expected object, got ");
            return null;
        }
        JsonObject object = (JsonObject) element;
        // This read has no local try, unlike the optional fields below, so a
        // SerializationException here leaves parse and tryParse returns null.
        String msid = KtxDeserializer.getString("msid", object);
        Date now = Calendar.getInstance().getTime();
        // Locally generated response id: timestamp plus a per-call hash
        String responseId = "flex-" + dateFormat.format(now) + "-" + new Object().hashCode();
        ResponseMetadata metadata = new ResponseMetadata(msid, 1, responseId);
        int ttl = KtxDeserializer.getInt("ttl", object).intValue();
        int ttv = KtxDeserializer.getInt("ttv", object).intValue();
        JsonArray blockArray = KtxDeserializer.getArray("block", object);
        // JsonArray is a List, so its size becomes the initial capacity and the default of 10 is
        // not used.
        ArrayList blocks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(blockArray, 10));
        for (JsonElement blockElement : (List<JsonElement>) blockArray) {
            if (!(blockElement instanceof JsonObject)) {
                Random$$ExternalSyntheticBUOutline0.m(blockElement, "Expected object, got ");
                // A single non-object block discards the whole response, not just that block.
                return null;
            }
            BroMapiFeature feature = Features.CLEANUP_MORDA_RESPONSE;
            JsonObject blockObject;
            // The flag under CLEANUP_MORDA_RESPONSE is off by default. When it is on, a card with
            // ttl 60 in a response with ttl 600 is rebuilt with ttl 600, because MapsKt.plus
            // replaces the existing key in a new map.
            if (ConfigCore.getParam_gJ3kvFI(feature, "ignore_card_ttl", false)) {
                // Replace the card's own ttl with the response-wide ttl
                Map blockMap = (Map) blockElement;
                JsonPrimitive ttlPrimitive = JsonElementKt.JsonPrimitive(Integer.valueOf(ttl));
                blockObject = new JsonObject(MapsKt.plus(blockMap, new Pair("ttl", ttlPrimitive)));
            } else {
                blockObject = (JsonObject) blockElement;
            }
            // All blocks share the one metadata instance, so they carry the same msid and response
            // id.
            blocks.add(new Div2BlockWithMeta(blockObject, errorLogger, metadata));
        }

        // Optional sections: a missing or malformed one is treated as absent
        JsonObject profileObject = null;
        try {
            profileObject = KtxDeserializer.getObject("div_profile", object);
        } catch (SerializationException e) {}
        Signal profile = profileObject == null ? null : new Signal(profileObject, errorLogger);

        JsonObject aiForBeginnersObject = null;
        try {
            aiForBeginnersObject = KtxDeserializer.getObject("ai_for_beginners", object);
        } catch (SerializationException e) {}
        CallbackController aiForBeginners = aiForBeginnersObject == null ? null
                : new CallbackController(aiForBeginnersObject, errorLogger);

        JsonObject servicesObject = null;
        try {
            servicesObject = KtxDeserializer.getObject("div_services", object);
        } catch (SerializationException e) {}
        DivServices services = servicesObject == null ? null : new DivServices(servicesObject, errorLogger);

        JsonObject paletteObject = null;
        try {
            paletteObject = KtxDeserializer.getObject("palette", object);
        } catch (SerializationException e) {}
        Palette palette = paletteObject == null ? null
                : _Lifecycles.parse(Collections.singleton(metadata.getResponseId()), paletteObject, errorLogger);

        JsonObject welcomeTabObject = null;
        try {
            welcomeTabObject = KtxDeserializer.getObject("welcome_tab", object);
        } catch (SerializationException e) {}
        WelcomeTab welcomeTab = welcomeTabObject == null ? null
                : new WelcomeTab(welcomeTabObject, errorLogger);

        JsonArray tooltipTriggersArray = null;
        try {
            tooltipTriggersArray = KtxDeserializer.getArray("div_tooltip_triggers", object);
        } catch (SerializationException e) {}
        List tooltipTriggers;
        if (tooltipTriggersArray == null) {
            // A missing or unreadable trigger list becomes an empty list rather than null, unlike
            // the other optional sections.
            tooltipTriggers = CollectionsKt.emptyList();
        } else {
            ArrayList triggers = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(tooltipTriggersArray, 10));
            for (JsonElement triggerElement : (List<JsonElement>) tooltipTriggersArray) {
                // Each trigger element is converted with getJsonObject before it is wrapped.
                triggers.add(new Div2TooltipTrigger(JsonElementKt.getJsonObject(triggerElement)));
            }
            tooltipTriggers = triggers;
        }

        JsonObject templates = null;
        try {
            templates = KtxDeserializer.getObject("morda_templates", object);
        } catch (SerializationException e) {}
        String inputGiftUrl = null;
        try {
            inputGiftUrl = KtxDeserializer.getString("input_gift_url", object);
        } catch (SerializationException e) {}
        String country = null;
        try {
            country = KtxDeserializer.getString("country", object);
        } catch (SerializationException e) {}
        // geo and geoCountry stay boxed so that absence can be passed on as null, whereas ttl and
        // ttv are unboxed and required.
        Integer geo = null;
        try {
            geo = KtxDeserializer.getInt("geo", object);
        } catch (SerializationException e) {}
        Integer geoCountry = null;
        try {
            geoCountry = KtxDeserializer.getInt("geo_country", object);
        } catch (SerializationException e) {}
        String lang = KtxDeserializer.getString("lang", object);
        // The constructor takes the fields in a different order from the one they are read in, so
        // check positions when adding a field.
        return new FlexNtpSharedData(metadata, country, geo, geoCountry, lang, ttl, ttv, blocks, profile,
                aiForBeginners, services, palette, welcomeTab, inputGiftUrl, tooltipTriggers, templates);
    }

    @Override // flex.parser.shared.SharedDataSliceParser
    public SharedData.Slice tryParse(Json json, JsonElement element) {
        try {
            return parse(element);
        } catch (SerializationException e) {
            return null;
        }
    }
}
