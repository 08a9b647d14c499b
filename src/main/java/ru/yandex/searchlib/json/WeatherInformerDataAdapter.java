/*
 * Reads and writes the weather informers JSON document. The root object holds geo, city and
 * district plus a block array. The first element of that array lists block ids, and each following
 * element is one object per id, in the same order. Each id is looked up in the shared map of kind
 * adapters, which chooses between hourly, fact and interval handling. fromJson builds typed
 * informer responses and converts ttl and ttv from seconds to milliseconds. toJson writes them
 * back in the same layout, converting milliseconds to seconds. Only the stream form of toJson is
 * implemented.
 */
package ru.yandex.searchlib.json;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.informers.main.BaseWeatherInformerResponse;
import ru.yandex.searchlib.informers.main.MainInformersResponse;
import ru.yandex.searchlib.informers.main.Temperature;
import ru.yandex.searchlib.informers.main.WeatherFactInformerResponse;
import ru.yandex.searchlib.informers.main.WeatherHourlyInformerResponse;
import ru.yandex.searchlib.informers.main.WeatherIntervalInformerResponse;
import ru.yandex.searchlib.informers.main.WeatherPeriodicInformerResponse;
import ru.yandex.searchlib.informers.main.WeatherPeriodicInformerResponse$ItemResponse;
import ru.yandex.searchlib.region.RegionImpl;

/**
 * Implements the raw JsonAdapter type, so fromJson returns Object and toJson takes Object. The
 * values are MainInformersResponse instances, and toJson casts to that type without checking.
 */
public final class WeatherInformerDataAdapter implements JsonAdapter {

    /**
     * Keyed by the lowercase block ids that appear in the JSON; each value's kind selects the
     * parse and write branch. toJson iterates this map twice and relies on it not changing between
     * the two loops.
     */
    @NonNull
    public final HashMap<String, WeatherHourlyResponseAdapter> mResponseAdapters;

    public WeatherInformerDataAdapter(
            @NonNull HashMap<String, WeatherHourlyResponseAdapter> responseAdapters) {
        mResponseAdapters = responseAdapters;
    }

    @Override
    public int getVersion() {
        // The wrapper's getVersion forwards this value unchanged.
        return 2;
    }

    /**
     * Makes one pass through the root object with a pull reader. It keeps the last value seen for
     * each known key, skips unknown keys, and hands the results to MainInformersResponse.create.
     * Any absent key leaves its variable null.
     */
    @Override
    @NonNull
    public Object fromJson(@NonNull InputStream inputStream) throws IOException, JsonException {
        // Boxed so that an absent geo stays null rather than becoming 0.
        Integer geo = null;
        String city = null;
        String district = null;
        // Stays null when the document has no block key. A second block key replaces the earlier
        // list, because a new list is created for it.
        ArrayList<BaseWeatherInformerResponse> responses = null;
        JsonReader jsonReader = JsonHelper.fromStream(inputStream);
        // The loop below starts by reading member names, so the reader must already be inside the
        // root object at this point.
        JsonHelper.startWithBeginObject(jsonReader);
        // Ends when the root's members run out; the root's closing brace itself is not consumed.
        while (jsonReader.hasNext() && jsonReader.peek() != JsonToken.END_OBJECT) {
            // Member order in the root does not matter, since each name is dispatched on its own.
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "geo":
                    // A value that is not an int makes the reader throw a runtime exception, which
                    // the wrapper reports as JsonException.
                    geo = jsonReader.nextInt();
                    break;
                case "city":
                    city = jsonReader.nextString();
                    break;
                // Block layout: [[id, id, ...], {object for first id}, {object for second id},
                // ...].
                case "block": {
                    // A fresh list for this block key. It is filled in id order, and only with
                    // responses that were actually parsed.
                    responses = new ArrayList<>();
                    ArrayList<String> informerIds = new ArrayList<>();
                    // Enters the block array; its first element must be the array of ids.
                    jsonReader.beginArray();
                    jsonReader.beginArray();
                    // Collects every id first, because each following object is interpreted by the
                    // id at its position.
                    while (jsonReader.peek() != JsonToken.END_ARRAY) {
                        informerIds.add(jsonReader.nextString());
                    }
                    jsonReader.endArray();
                    // Exactly one object is read per id. With ids ["wfact", "whourly"], the next
                    // two elements are taken as the fact object and the hourly object. If fewer
                    // objects follow, beginObject meets the array's end and throws.
                    int count = informerIds.size();
                    for (int i = 0; i < count; i++) {
                        String informerId = informerIds.get(i);
                        // Every element after the ids must be an object, even for an id with no
                        // adapter.
                        jsonReader.beginObject();
                        BaseWeatherInformerResponse weatherInformerResponse = null;
                        // An unknown id gives null here, so its object is passed over without
                        // producing a response.
                        WeatherHourlyResponseAdapter responseAdapter = mResponseAdapters.get(informerId);
                        if (responseAdapter != null) {
                            // The branch depends on the adapter's kind, not on the id text: kind 0
                            // parses hours, kind 1 a current fact, and every other kind intervals.
                            switch (responseAdapter.mKind) {
                                case 0: {
                                    // Long.MAX_VALUE stands for an absent ttl or ttv, and toJson
                                    // writes it back unchanged.
                                    long ttl = Long.MAX_VALUE;
                                    long ttv = Long.MAX_VALUE;
                                    String url = null;
                                    ArrayList<WeatherPeriodicInformerResponse$ItemResponse> hours = new ArrayList<>();
                                    // Reads members until this block object ends, which leaves the
                                    // reader on its END_OBJECT for the shared endObject below.
                                    while (jsonReader.peek() != JsonToken.END_OBJECT) {
                                        switch (jsonReader.nextName()) {
                                            case "ttl":
                                                // Seconds to milliseconds, e.g. 600 becomes 600000.
                                                // TimeUnit saturates at Long.MAX_VALUE instead of
                                                // overflowing.
                                                ttl = TimeUnit.SECONDS.toMillis(jsonReader.nextLong());
                                                break;
                                            case "ttv":
                                                ttv = TimeUnit.SECONDS.toMillis(jsonReader.nextLong());
                                                break;
                                            case "data":
                                                jsonReader.beginObject();
                                                while (jsonReader.peek() != JsonToken.END_OBJECT) {
                                                    // Only the whourly member of data is read, whatever
                                                    // id led here; any other member of data is skipped
                                                    // whole.
                                                    if ("whourly".equals(jsonReader.nextName())) {
                                                        jsonReader.beginObject();
                                                        while (jsonReader.peek() != JsonToken.END_OBJECT) {
                                                            String dataName = jsonReader.nextName();
                                                            if ("url".equals(dataName)) {
                                                                url = JsonHelper.readStringOrNull(jsonReader);
                                                            } else if ("hours".equals(dataName)) {
                                                                // Each element of hours becomes one item, kept in
                                                                // array order.
                                                                jsonReader.beginArray();
                                                                while (jsonReader.peek() != JsonToken.END_ARRAY) {
                                                                    jsonReader.beginObject();
                                                                    // These per-item locals are reset for every element,
                                                                    // so a missing key never inherits the previous
                                                                    // hour's value.
                                                                    Integer hour = null;
                                                                    String weatherCode = null;
                                                                    Temperature temperature = null;
                                                                    while (jsonReader.peek() != JsonToken.END_OBJECT) {
                                                                        switch (jsonReader.nextName()) {
                                                                            case "hour":
                                                                                hour = JsonHelper.readIntegerOrNull(jsonReader);
                                                                                break;
                                                                            case "icon":
                                                                                weatherCode = JsonHelper.readStringOrNull(jsonReader);
                                                                                break;
                                                                            case "temp":
                                                                                temperature = WeatherJsonUtils.readTemperature(jsonReader);
                                                                                break;
                                                                            default:
                                                                                jsonReader.skipValue();
                                                                                break;
                                                                        }
                                                                    }
                                                                    // Closes the hour object; the loop above stopped on
                                                                    // its END_OBJECT.
                                                                    jsonReader.endObject();
                                                                    // A missing temp becomes a Temperature with both
                                                                    // values null. Every item therefore carries a
                                                                    // non-null temperature for writeTemperature in
                                                                    // toJson.
                                                                    if (temperature == null) {
                                                                        temperature = new Temperature(null, null);
                                                                    }
                                                                    // The hour number becomes the item title as text,
                                                                    // e.g. 14 gives "14". An absent hour gives a null
                                                                    // title.
                                                                    String hourTitle = hour == null ? null : hour.toString();
                                                                    hours.add(new WeatherPeriodicInformerResponse$ItemResponse(hourTitle, temperature, weatherCode));
                                                                }
                                                                jsonReader.endArray();
                                                            } else {
                                                                jsonReader.skipValue();
                                                            }
                                                        }
                                                        jsonReader.endObject();
                                                    } else {
                                                        // Skipping the whole value keeps the reader aligned
                                                        // when data also holds members for other kinds.
                                                        jsonReader.skipValue();
                                                    }
                                                }
                                                // Closes data; the block object's remaining members,
                                                // such as ttl, are still read by the outer loop.
                                                jsonReader.endObject();
                                                break;
                                            default:
                                                // The id member that writeCommon writes lands here
                                                // and is skipped, since the kind already comes from
                                                // the ids list.
                                                jsonReader.skipValue();
                                                break;
                                        }
                                    }
                                    // Built even when data or hours is missing, in which case it
                                    // gets an empty list and a null url.
                                    weatherInformerResponse = new WeatherHourlyInformerResponse(hours, url, ttl, ttv);
                                    break;
                                }
                                // Fact blocks read single current values from data.wfact.fact
                                // instead of a list.
                                case 1: {
                                    long ttl = Long.MAX_VALUE;
                                    long ttv = Long.MAX_VALUE;
                                    Temperature temperature = null;
                                    Temperature feelsLikeTemperature = null;
                                    // Boxed so that absent numeric values stay null.
                                    Integer windSpeed = null;
                                    String windDirection = null;
                                    Integer humidity = null;
                                    Integer airPressure = null;
                                    String weatherCode = null;
                                    String url = null;
                                    while (jsonReader.peek() != JsonToken.END_OBJECT) {
                                        switch (jsonReader.nextName()) {
                                            case "ttl":
                                                ttl = TimeUnit.SECONDS.toMillis(jsonReader.nextLong());
                                                break;
                                            case "ttv":
                                                ttv = TimeUnit.SECONDS.toMillis(jsonReader.nextLong());
                                                break;
                                            case "data":
                                                jsonReader.beginObject();
                                                while (jsonReader.peek() != JsonToken.END_OBJECT) {
                                                    // As in the hourly branch, only the wfact member of
                                                    // data is read.
                                                    if ("wfact".equals(jsonReader.nextName())) {
                                                        jsonReader.beginObject();
                                                        while (jsonReader.peek() != JsonToken.END_OBJECT) {
                                                            String dataName = jsonReader.nextName();
                                                            if ("url".equals(dataName)) {
                                                                url = JsonHelper.readStringOrNull(jsonReader);
                                                            } else if ("fact".equals(dataName)) {
                                                                // The fact members may come in any order. A repeated
                                                                // member overwrites the earlier value, so the last
                                                                // one wins.
                                                                jsonReader.beginObject();
                                                                while (jsonReader.peek() != JsonToken.END_OBJECT) {
                                                                    switch (jsonReader.nextName()) {
                                                                        case "pressure_mm":
                                                                            airPressure = JsonHelper.readIntegerOrNull(jsonReader);
                                                                            break;
                                                                        case "wind_dir":
                                                                            windDirection = JsonHelper.readStringOrNull(jsonReader);
                                                                            break;
                                                                        // feels_like is read with the same temperature
                                                                        // reader as temp.
                                                                        case "feels_like":
                                                                            feelsLikeTemperature = WeatherJsonUtils.readTemperature(jsonReader);
                                                                            break;
                                                                        case "icon":
                                                                            weatherCode = JsonHelper.readStringOrNull(jsonReader);
                                                                            break;
                                                                        case "temp":
                                                                            temperature = WeatherJsonUtils.readTemperature(jsonReader);
                                                                            break;
                                                                        case "humidity":
                                                                            humidity = JsonHelper.readIntegerOrNull(jsonReader);
                                                                            break;
                                                                        case "wind_speed":
                                                                            windSpeed = JsonHelper.readIntegerOrNull(jsonReader);
                                                                            break;
                                                                        default:
                                                                            jsonReader.skipValue();
                                                                            break;
                                                                    }
                                                                }
                                                                jsonReader.endObject();
                                                            } else {
                                                                jsonReader.skipValue();
                                                            }
                                                        }
                                                        // Closes wfact, then the loop goes on with any other
                                                        // members of data.
                                                        jsonReader.endObject();
                                                    } else {
                                                        jsonReader.skipValue();
                                                    }
                                                }
                                                jsonReader.endObject();
                                                break;
                                            default:
                                                jsonReader.skipValue();
                                                break;
                                        }
                                    }
                                    // Both temperatures fall back to empty Temperature objects, so
                                    // toJson can write them without null checks.
                                    if (temperature == null) {
                                        temperature = new Temperature(null, null);
                                    }
                                    if (feelsLikeTemperature == null) {
                                        feelsLikeTemperature = new Temperature(null, null);
                                    }
                                    weatherInformerResponse = new WeatherFactInformerResponse(temperature, feelsLikeTemperature, windSpeed, windDirection, humidity, airPressure, weatherCode, url, ttl, ttv);
                                    break;
                                }
                                // Reached by kind 2 and by any other kind that is neither 0 nor 1;
                                // reads data.winterval.intervals.
                                default: {
                                    // Uses the same absent-value markers as the other two
                                    // branches.
                                    long ttl2 = Long.MAX_VALUE;
                                    long ttv2 = Long.MAX_VALUE;
                                    String url2 = null;
                                    ArrayList<WeatherPeriodicInformerResponse$ItemResponse> arrayList2 = new ArrayList<>();
                                    while (jsonReader.peek() != JsonToken.END_OBJECT) {
                                        switch (jsonReader.nextName()) {
                                            case "ttl":
                                                ttl2 = TimeUnit.SECONDS.toMillis(jsonReader.nextLong());
                                                break;
                                            case "ttv":
                                                ttv2 = TimeUnit.SECONDS.toMillis(jsonReader.nextLong());
                                                break;
                                            case "data":
                                                jsonReader.beginObject();
                                                while (jsonReader.peek() != JsonToken.END_OBJECT) {
                                                    if ("winterval".equals(jsonReader.nextName())) {
                                                        jsonReader.beginObject();
                                                        while (jsonReader.peek() != JsonToken.END_OBJECT) {
                                                            String dataName = jsonReader.nextName();
                                                            if ("url".equals(dataName)) {
                                                                url2 = JsonHelper.readStringOrNull(jsonReader);
                                                            } else if ("intervals".equals(dataName)) {
                                                                // Each interval object becomes one item, kept in
                                                                // array order.
                                                                jsonReader.beginArray();
                                                                while (jsonReader.peek() != JsonToken.END_ARRAY) {
                                                                    jsonReader.beginObject();
                                                                    String intervalTitle = null;
                                                                    String weatherCode2 = null;
                                                                    Temperature temperature2 = null;
                                                                    // Locals are declared inside the element loop, so
                                                                    // missing keys stay null for this interval only.
                                                                    while (jsonReader.peek() != JsonToken.END_OBJECT) {
                                                                        switch (jsonReader.nextName()) {
                                                                            case "icon":
                                                                                weatherCode2 = JsonHelper.readStringOrNull(jsonReader);
                                                                                break;
                                                                            case "name":
                                                                                // Intervals take their title from name, whereas
                                                                                // hourly items derive it from hour.
                                                                                intervalTitle = JsonHelper.readStringOrNull(jsonReader);
                                                                                break;
                                                                            case "temp":
                                                                                temperature2 = WeatherJsonUtils.readTemperature(jsonReader);
                                                                                break;
                                                                            default:
                                                                                jsonReader.skipValue();
                                                                                break;
                                                                        }
                                                                    }
                                                                    jsonReader.endObject();
                                                                    // Same empty-temperature default as for hourly
                                                                    // items.
                                                                    if (temperature2 == null) {
                                                                        temperature2 = new Temperature(null, null);
                                                                    }
                                                                    arrayList2.add(new WeatherPeriodicInformerResponse$ItemResponse(intervalTitle, temperature2, weatherCode2));
                                                                }
                                                                jsonReader.endArray();
                                                            } else {
                                                                jsonReader.skipValue();
                                                            }
                                                        }
                                                        jsonReader.endObject();
                                                    } else {
                                                        jsonReader.skipValue();
                                                    }
                                                }
                                                jsonReader.endObject();
                                                break;
                                            default:
                                                jsonReader.skipValue();
                                                break;
                                        }
                                    }
                                    // Interval and hourly responses share the item type and list
                                    // shape; only the source of the title differs.
                                    weatherInformerResponse = new WeatherIntervalInformerResponse(arrayList2, url2, ttl2, ttv2);
                                    break;
                                }
                            }
                        }
                        // endObject below needs the reader at this object's END_OBJECT. The kind
                        // branches already stop there, but for an unknown id the object's members
                        // are still unread and are left to this helper.
                        JsonHelper.skipUntilEndObject(jsonReader);
                        // Closes the current block object, leaving the reader on the next element
                        // or on the array's end.
                        jsonReader.endObject();
                        // Responses stay in the order of their ids, minus the ids with no adapter.
                        if (weatherInformerResponse != null) {
                            responses.add(weatherInformerResponse);
                        }
                    }
                    // Any elements after the last paired object are left to this helper, so that
                    // endArray can then close the block array.
                    JsonHelper.skipUntilEndArray(jsonReader);
                    // Closes the block array, so the root loop resumes at the next key.
                    jsonReader.endArray();
                    break;
                }
                // district may come before or after block, since the root loop takes keys in any
                // order.
                case "district":
                    district = JsonHelper.readStringOrNull(jsonReader);
                    break;
                default:
                    // Unknown root keys are skipped whole, nested objects and arrays included.
                    jsonReader.skipValue();
                    break;
            }
        }
        // geo, city and district may be null here, and responses is null when block was absent.
        return MainInformersResponse.create(responses, geo, city, district);
    }

    /**
     * Writes block first and the region keys after it. fromJson accepts either order, so the
     * output reads back to the same values, except that ttl and ttv are rounded down to whole
     * seconds.
     */
    @Override
    public final void toJson(
            @NonNull Object object,
            @NonNull OutputStream outputStream) throws IOException {
        // Throws ClassCastException for anything other than a MainInformersResponse.
        MainInformersResponse weatherInformersResponse = (MainInformersResponse) object;
        JsonWriter jsonWriter = JsonHelper.fromStream(outputStream);
        jsonWriter.beginObject();
        jsonWriter.name("block");
        jsonWriter.beginArray();
        // The inner array lists the block ids that have a response, in the map's iteration order.
        jsonWriter.beginArray();
        // The response map is keyed by the camelCase informer id, e.g. wFact. The id written out
        // is this map's key, e.g. wfact, which is the form fromJson looks up.
        for (Map.Entry<String, WeatherHourlyResponseAdapter> entry : mResponseAdapters.entrySet()) {
            String medianierId = entry.getValue().getInformerId();
            // An id whose informer has no response is left out of the list, and in the second loop
            // it gets no object.
            if (weatherInformersResponse.mResponses.get(medianierId) != null) {
                jsonWriter.value(entry.getKey());
            }
        }
        jsonWriter.endArray();
        // Iterates the same unchanged map again. The objects therefore follow in the same order as
        // the ids just written, and the same entries are skipped, which keeps the index pairing
        // fromJson relies on.
        for (Map.Entry<String, WeatherHourlyResponseAdapter> entry2 : mResponseAdapters.entrySet()) {
            String informerId = entry2.getValue().getInformerId();
            // The same lookup as in the first loop, so it gives the same result for this entry.
            BaseWeatherInformerResponse widgerResponse = (BaseWeatherInformerResponse) weatherInformersResponse.mResponses.get(informerId);
            if (widgerResponse != null) {
                // The same adapter as entry2.getValue(), fetched again by key.
                WeatherHourlyResponseAdapter responseAdapter = mResponseAdapters.get(entry2.getKey());
                // Each cast below expects the response stored under the informer id to be the
                // subclass for this kind; a mismatch throws ClassCastException.
                switch (responseAdapter.mKind) {
                    case 0: {
                        WeatherHourlyInformerResponse weatherInformerResponse = (WeatherHourlyInformerResponse) widgerResponse;
                        jsonWriter.beginObject();
                        // Writes id and ttl. ttv follows with the same conversion, which leaves
                        // MAX_VALUE as it is.
                        responseAdapter.writeCommon(jsonWriter, weatherInformerResponse);
                        JsonWriter name3 = jsonWriter.name("ttv");
                        long ttv3 = weatherInformerResponse.mTtv;
                        // Milliseconds to seconds unless the value is the absent marker, e.g.
                        // 1800000 gives 1800.
                        if (ttv3 != Long.MAX_VALUE) {
                            ttv3 /= 1000;
                        }
                        name3.value(ttv3);
                        jsonWriter.name("data");
                        // beginObject returns the same writer, so every differently named writer
                        // variable below refers to jsonWriter.
                        JsonWriter jsonWriter6 = jsonWriter.beginObject();
                        jsonWriter6.name("whourly");
                        jsonWriter6.beginObject();
                        jsonWriter6.name("hours");
                        jsonWriter6.beginArray();
                        // Item order is kept, so reading the output back yields the list in the
                        // same order.
                        for (Object item : weatherInformerResponse.mIntervalItemResponse) {
                            WeatherPeriodicInformerResponse$ItemResponse hour = (WeatherPeriodicInformerResponse$ItemResponse) item;
                            JsonWriter jsonWriter7 = jsonWriter6.beginObject();
                            jsonWriter7.name("hour").value(hour.mTitle);
                            jsonWriter7.name("icon").value(hour.mWeatherCode);
                            // The temperature goes under the key temp, which is the key fromJson
                            // reads for each hour.
                            WeatherJsonUtils.writeTemperature(jsonWriter7, hour.mTemperature, "temp");
                            jsonWriter6.endObject();
                        }
                        jsonWriter6.endArray();
                        // url comes after the list; the reader accepts data members in any order.
                        jsonWriter6.name("url").value(weatherInformerResponse.mUrl);
                        // Closes whourly, then data, then the block object.
                        jsonWriter6.endObject();
                        jsonWriter6.endObject();
                        jsonWriter.endObject();
                        break;
                    }
                    // Fact blocks write one fact object holding the single values and both
                    // temperatures.
                    case 1: {
                        WeatherFactInformerResponse weatherFactInformerResponse = (WeatherFactInformerResponse) widgerResponse;
                        jsonWriter.beginObject();
                        responseAdapter.writeCommon(jsonWriter, weatherFactInformerResponse);
                        JsonWriter name2 = jsonWriter.name("ttv");
                        long ttv2 = weatherFactInformerResponse.mTtv;
                        if (ttv2 != Long.MAX_VALUE) {
                            ttv2 /= 1000;
                        }
                        name2.value(ttv2);
                        jsonWriter.name("data");
                        JsonWriter jsonWriter4 = jsonWriter.beginObject();
                        jsonWriter4.name("wfact");
                        jsonWriter4.beginObject();
                        jsonWriter4.name("fact");
                        JsonWriter jsonWriter5 = jsonWriter4.beginObject();
                        // These keys match the ones fromJson reads from fact, so the values read
                        // back under the same names.
                        jsonWriter5.name("humidity").value(weatherFactInformerResponse.mHumidity);
                        jsonWriter5.name("icon").value(weatherFactInformerResponse.mWeatherCode);
                        jsonWriter5.name("wind_dir").value(weatherFactInformerResponse.mWindDirection);
                        jsonWriter5.name("wind_speed").value(weatherFactInformerResponse.mWindSpeed);
                        jsonWriter5.name("pressure_mm").value(weatherFactInformerResponse.mAirPressure);
                        WeatherJsonUtils.writeTemperature(jsonWriter5, weatherFactInformerResponse.mTemperature, "temp");
                        // feels_like uses the same temperature writer as temp.
                        WeatherJsonUtils.writeTemperature(jsonWriter5, weatherFactInformerResponse.mTemperatureFeels, "feels_like");
                        // Closes fact, so url is written into wfact beside it.
                        jsonWriter4.endObject();
                        jsonWriter4.name("url").value(weatherFactInformerResponse.mUrl);
                        jsonWriter4.endObject();
                        jsonWriter4.endObject();
                        jsonWriter.endObject();
                        break;
                    }
                    default: {
                        // Interval blocks mirror the hourly layout under winterval.intervals, with
                        // the title under name.
                        WeatherIntervalInformerResponse intervalInformerResponse = (WeatherIntervalInformerResponse) widgerResponse;
                        jsonWriter.beginObject();
                        responseAdapter.writeCommon(jsonWriter, intervalInformerResponse);
                        JsonWriter name = jsonWriter.name("ttv");
                        // Same conversion as in the other branches, e.g. 7200000 gives 7200.
                        long ttv = intervalInformerResponse.mTtv;
                        if (ttv != Long.MAX_VALUE) {
                            ttv /= 1000;
                        }
                        name.value(ttv);
                        jsonWriter.name("data");
                        JsonWriter jsonWriter2 = jsonWriter.beginObject();
                        jsonWriter2.name("winterval");
                        jsonWriter2.beginObject();
                        jsonWriter2.name("intervals");
                        jsonWriter2.beginArray();
                        // Intervals are written in list order, matching the order fromJson builds.
                        for (Object item : intervalInformerResponse.mIntervalItemResponse) {
                            WeatherPeriodicInformerResponse$ItemResponse itemResponse = (WeatherPeriodicInformerResponse$ItemResponse) item;
                            JsonWriter jsonWriter3 = jsonWriter2.beginObject();
                            jsonWriter3.name("name").value(itemResponse.mTitle);
                            jsonWriter3.name("icon").value(itemResponse.mWeatherCode);
                            WeatherJsonUtils.writeTemperature(jsonWriter3, itemResponse.mTemperature, "temp");
                            jsonWriter2.endObject();
                        }
                        jsonWriter2.endArray();
                        // url again follows the list inside winterval.
                        jsonWriter2.name("url").value(intervalInformerResponse.mUrl);
                        jsonWriter2.endObject();
                        jsonWriter2.endObject();
                        jsonWriter.endObject();
                        break;
                    }
                }
            }
        }
        // Closes the block array before the region keys are written.
        jsonWriter.endArray();
        RegionImpl region = weatherInformersResponse.getRegion();
        // Without a region, the geo, city and district keys are omitted, and fromJson then leaves
        // them null.
        if (region != null) {
            jsonWriter.name("geo").value(region.mId);
            jsonWriter.name("city").value(region.mTitle);
            jsonWriter.name("district").value(region.mSubTitle);
        }
        jsonWriter.endObject();
        // Flushes and closes the writer along with the Writer beneath it; JsonWriter throws
        // IOException here if the document was left incomplete.
        jsonWriter.close();
    }

    @Override
    @NonNull
    public String toJson(@NonNull Object object) {
        // Always throws. Through the wrapper, this UnsupportedOperationException is a
        // RuntimeException and so reaches callers as JsonException.
        throw new UnsupportedOperationException();
    }
}
