/*
 * Converts widget card JSON to objects and back with one Moshi instance that holds the card and
 * response adapters. Static setup stores each adapter under its class and, for the four card
 * types, also under a "@type" name, storing null where an adapter could not be built.
 * readValueFromJsonNode picks an adapter by class or by "@type", decodes the node, and for
 * response data walks its "cards" array recursively. writeValueAsBytes encodes a card using the
 * adapter found by its runtime class.
 */
package ru.yandex.searchplugin.viewport.parser;

import androidx.collection.ArrayMap;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import ru.yandex.searchplugin.widgetsapi.JsonConditions;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.searchplugin.viewport.NewsCard;
import ru.yandex.searchplugin.viewport.NewsCard$Adapter;
import ru.yandex.searchplugin.viewport.RatesOfExchangeCard;
import ru.yandex.searchplugin.viewport.RatesOfExchangeCard$Adapter;
import ru.yandex.searchplugin.viewport.TrafficJamCard;
import ru.yandex.searchplugin.viewport.TrafficJamCard$Adapter;
import ru.yandex.searchplugin.viewport.WeatherCard;
import ru.yandex.searchplugin.viewport.WeatherCard$Adapter;
import ru.yandex.searchplugin.viewport.WidgetCard;
import ru.yandex.searchplugin.viewport.network.WidgetHomeResponseData;
import ru.yandex.searchplugin.viewport.network.WidgetHomeResponseData$Adapter;

public abstract class ViewportObjectMapper {
    public static final Moshi MOSHI;

    public static final ArrayMap<String, JsonAdapter<?>> ADAPTER_BY_STRING;
    public static final ArrayMap<Class<?>, JsonAdapter<?>> ADAPTER_BY_CLASS;

    static {
        final Moshi.Builder builder = new Moshi.Builder();
        builder.add(new RatesOfExchangeCard$Adapter());
        builder.add(new TrafficJamCard$Adapter());
        builder.add(new WeatherCard$Adapter());
        builder.add(new NewsCard$Adapter());
        builder.add(new WidgetHomeResponseData$Adapter());
        MOSHI = builder.build();

        ADAPTER_BY_STRING = new ArrayMap<>(4);
        JsonAdapter<?> adapter;
        
        // Capacity 5 against 4 because the response data type is keyed by class only; no type-name
        // entry is added for it here.
        ADAPTER_BY_CLASS = new ArrayMap<>(5);

		// An IncompatibleClassChangeError is stored as a null adapter so class setup still
		// finishes. A null entry later surfaces as "not registered" on read or "no writer for
		// card" on write.
		try
		{
			adapter = ViewportObjectMapper.MOSHI.adapter(RatesOfExchangeCard.class);
		}
		catch (IncompatibleClassChangeError e)
		{
			adapter = null;
		}
        // Both maps hold the same adapter, so reading by "@type" and writing by class use one
        // codec.
        ADAPTER_BY_STRING.put("ru.yandex.se.viewport.cards.RatesOfExchangeCard", adapter);
        ADAPTER_BY_CLASS.put(RatesOfExchangeCard.class, adapter);
		
		try
		{
			adapter = ViewportObjectMapper.MOSHI.adapter(TrafficJamCard.class);
		}
		catch (IncompatibleClassChangeError e)
		{
			adapter = null;
		}
		
        ADAPTER_BY_STRING.put("ru.yandex.se.viewport.cards.TrafficJamCard", adapter);
        ADAPTER_BY_CLASS.put(TrafficJamCard.class, adapter);
		
		try
		{
			adapter = ViewportObjectMapper.MOSHI.adapter(WeatherCard.class);
		}
		catch (IncompatibleClassChangeError e)
		{
			adapter = null;
		}
		
        ADAPTER_BY_STRING.put("ru.yandex.se.viewport.cards.WeatherCard", adapter);
        ADAPTER_BY_CLASS.put(WeatherCard.class, adapter);
		
		try
		{
			adapter = ViewportObjectMapper.MOSHI.adapter(NewsCard.class);
		}
		catch (IncompatibleClassChangeError e)
		{
			adapter = null;
		}
		ADAPTER_BY_STRING.put("ru.yandex.se.viewport.cards.NewsCard", adapter);
        ADAPTER_BY_CLASS.put(NewsCard.class, adapter);

        try
		{
			adapter = ViewportObjectMapper.MOSHI.adapter(WidgetHomeResponseData.class);
		}
		catch (IncompatibleClassChangeError e)
		{
			adapter = null;
		}
        ADAPTER_BY_CLASS.put(WidgetHomeResponseData.class, adapter);
    }

    @SuppressWarnings({"TryWithIdenticalCatches", "unchecked", "SuspiciousMethodCalls"})
    public static Object readValueFromJsonNode(JSONObject jsonObject) throws IOException, JSONException {
        // An adapter keyed by WidgetCard itself takes priority; only when it is absent does the
        // "@type" value choose one.
        JsonAdapter<WidgetCard> adapter = (JsonAdapter<WidgetCard>) ADAPTER_BY_CLASS.get(WidgetCard.class);
        if (adapter == null) {
            // Fall back to the adapter registered for the "@type" name
            final Object type = jsonObject.opt("@type");
            final String str;
            // A missing key and an explicit JSON null both count as no type; any other value, even
            // a number, is turned into a string for the lookup.
            if (type == null || type == JSONObject.NULL) {
            	str = null;
			} else {
            	str = String.valueOf(type);
			}
            
            if (str == null) {
                // Without a type the node cannot be routed, so the message goes to m and null is
                // returned instead of throwing.
                JsonConditions.m("@type field is missing");
                return null;
            } else {
                adapter = (JsonAdapter<WidgetCard>) ADAPTER_BY_STRING.get(str);
            }
        }
        // Reached when the type name has no entry, or its adapter is null after a failed setup.
        if (adapter == null) {
            throw new JSONException("Reader for " + WidgetCard.class + " is not registered");
        }
        final WidgetCard cast;
		// The node is turned back into text so the Moshi adapter can parse it with its own reader.
		final Object parsedEntity = adapter.fromJson(jsonObject.toString());
        if (parsedEntity == null) {
            cast = null;
		} else {
			if (WidgetCard.class.isAssignableFrom(parsedEntity.getClass())) {
				if (parsedEntity instanceof WidgetHomeResponseData) {
					final WidgetHomeResponseData responseData = (WidgetHomeResponseData) parsedEntity;
					// get throws JSONException when "cards" is absent, whereas a present value
					// that is not an array leads to a null return.
					final Object cards = jsonObject.get("cards");
					if (!(cards instanceof JSONArray)) {
						JsonConditions.m("unexpected cards type");
						return null;
					}
					final JSONArray jsonArray = (JSONArray) cards;
					final int length = jsonArray.length();
					final ArrayList<WidgetCard> list = new ArrayList<>(length);
					// Each element is parsed by a recursive call and routed by its own "@type", so
					// three objects give a list of three. A nested null result is added as null
					// instead of stopping the loop, while a non-object element aborts the whole
					// response.
					for (int n = 0; n < length; ++n) {
						final Object value = jsonArray.get(n);
						if (!(value instanceof JSONObject)) {
							JsonConditions.m("unexpected card type");
							return null;
						}
						final WidgetCard e = (WidgetCard) readValueFromJsonNode((JSONObject) value);
						list.add(e);
					}
					// Cards are attached only after every element has parsed, so an early return
					// leaves mCards as it was.
					responseData.mCards = list;
					cast = WidgetCard.class.cast(parsedEntity);
				} else {
					cast = WidgetCard.class.cast(parsedEntity);
				}
			} else {
				JsonConditions.m("incompatible type parsed");
				return null;
			}
		}
        if (cast != null) {
            return cast;
        }
        // Reached only when the adapter itself returned null.
        JsonConditions.m("Failed to read value.");
        return null;
    }

    @SuppressWarnings("unchecked")
    public static byte[] writeValueAsBytes(WidgetCard widgetCard) throws JSONException {
        String adapter = null;
        try {
            // Lookup uses the exact runtime class, so a subclass of a registered card type finds
            // no writer unless it is registered itself.
            final JsonAdapter<WidgetCard> jsonAdapter = (JsonAdapter<WidgetCard>) ADAPTER_BY_CLASS.get(widgetCard.getClass());
            if (jsonAdapter == null) {
                throw new JSONException("no writer for card");
            } else {
                adapter = jsonAdapter.toJson(widgetCard);
            }
        } catch (AssertionError assertionError) {
            // An AssertionError raised while encoding is rethrown as JSONException, so callers
            // handle one checked type.
            throw new JSONException(assertionError.toString());
        }
        // getBytes without an argument encodes with the platform default charset.
        return adapter.getBytes();
    }
}
