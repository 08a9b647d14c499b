/*
 * Walks a config response token by token with a Moshi streaming reader and fills a
 * ConfigResponseImpl$Builder. The top-level "startup" value goes to a tree parser that writes into
 * the builder. The top-level "browser_flags" object becomes the builder's ExperimentsConfig. Every
 * other scalar outside arrays is stored in the builder's mExpValues map, keyed by its path.
 * Response headers are read only for the applied experiment boxes.
 */
package ru.yandex.searchplugin.settings.config;

import androidx.collection.SimpleArrayMap;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.yandex.android.websearch.net.HttpHeaders$Mutable;
import com.yandex.browser.config.Features;
import com.yandex.experiments.ExperimentsConfig;
import com.yandex.experiments.StudiesConfig;
import com.yandex.div.video.ExoDivPlayer$$ExternalSyntheticLambda0;
import com.yandex.experiments.Storage;
import com.yandex.pay.base.api.YPay;

import flex.engine.DocumentEngineDocumentSupplier;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ru.rustore.sdk.pushclient.ipc.b;
import ru.yandex.searchplugin.settings.config.parser.TreeParser$ObjectParserNode;

import yads.mx$$ExternalSyntheticLambda0;

public final class ConfigResponseParser$ConfigResponseAdapter
{
    /**
     * fromJson casts its a field to a DocumentEngineDocumentSupplier and its b field to a
     * TreeParser$ObjectParserNode. One instance serves every call, so the outer is re-pointed on
     * each startup block.
     */
    public final b mStartupBlockParser = new b(28);
    public final Storage mBrowserExperimentsConfigParser = Storage.INSTANCE;

    /**
     * Returns the filled builder when END_DOCUMENT is reached, or null when browser_flags equals
     * JSONObject.NULL. A JsonDataException from the startup parser is rethrown as an IOException.
     */
    public final ConfigResponseImpl$Builder fromJson(JsonReader jsonReader, HttpHeaders$Mutable mutable) throws IOException, JSONException {
        ConfigResponseImpl$Builder builder = new ConfigResponseImpl$Builder();
        // Counts open arrays and objects. The root object brings it to 1, so NAME tokens seen at
        // depth 1 are the top-level keys.
        int depth = 0;
        boolean isInArray = false;
        JsonReader.Token peek;
        do {
            peek = jsonReader.peek();
            SimpleArrayMap<String, Object> simpleArrayMap = builder.mExpValues;
            String nextString;
            String nextName;
            boolean nextBoolean;
            switch (peek) {
                case BEGIN_ARRAY:
                    jsonReader.beginArray();
                    isInArray = true;
                    depth++;
                    continue;
                case END_ARRAY:
                    jsonReader.endArray();
                    isInArray = false;
                    depth--;
                    continue;
                case BEGIN_OBJECT:
                    jsonReader.beginObject();
                    depth++;
                    continue;
                case END_OBJECT:
                    jsonReader.endObject();
                    depth--;
                    continue;
                case NAME:
                    nextName = jsonReader.nextName();
                    // Deeper names are skipped, but this loop still walks their values, so nested
                    // scalars still reach mExpValues.
                    if (depth != 1) {
                        continue;
                    }
                    if (!nextName.equals("startup")) {
                        if (!nextName.equals("browser_flags")) {
                            continue;
                        }
                        // readJsonValue consumes the whole browser_flags value, and the Map cast
                        // expects that value to be a JSON object.
                        JSONObject json = new JSONObject((Map) jsonReader.readJsonValue());
                        if (!json.equals(JSONObject.NULL)) {
                            StudiesConfig jobs = StudiesConfig.fromJSONObject(json);
                            String configJson = json.toString();
                            // Only the first header value is used. When the header is absent, the
                            // two-argument constructor is used instead.
                            String appliedExpBoxes = mutable.getFirst("X-Yandex-AppliedExpBoxes");
                            ExperimentsConfig parse;
                            if (appliedExpBoxes == null) {
                                parse = new ExperimentsConfig(jobs, configJson);
                            } else {
                                parse = new ExperimentsConfig(jobs, configJson, appliedExpBoxes);
                            }
                            builder.mBrowserExperimentsConfig = parse;
                            // When this feature is disabled, the new config is also passed to a
                            // task posted through YPay.runOnUiThread.
                            if (!Features.REQUEST_FUTURE_CONFIG.isEnabled()) {
                                YPay.runOnUiThread(new ExoDivPlayer$$ExternalSyntheticLambda0(parse, 29), 6);
                            }
                            continue;
                        } else {
                            // Stops the whole parse, and the caller gets null instead of a partly
                            // filled builder.
                            mx$$ExternalSyntheticLambda0.m("Failed to parse experiments config");
                            return null;
                        }
                    } else {
                        DocumentEngineDocumentSupplier source = (DocumentEngineDocumentSupplier) this.mStartupBlockParser.a;
                        // The startup block parser writes into whatever outer is set, so the outer
                        // must point at this builder before parse runs.
                        source.setOuter(builder);
                        // The tree parser consumes the entire startup value itself, so the loop
                        // resumes at the token after it.
                        try {
                            ((TreeParser$ObjectParserNode) this.mStartupBlockParser.b).parse(jsonReader);
                        } catch (JsonDataException e) {
                            throw new IOException(e);
                        }
                        continue;
                    }
                // Scalar values outside arrays are stored under their JSON path without the leading "$."
                case STRING:
                case NUMBER:
                    // nextString also reads numbers, so numbers are stored as text. For example,
                    // {"a":{"b":5}} reaches path "$.a.b" and is stored under "a.b" as "5".
                    nextString = jsonReader.nextString();
                    if (!isInArray) {
                        simpleArrayMap.put(jsonReader.getPath().substring(2), nextString);
                    }
                    continue;
                case NULL:
                    jsonReader.nextNull();
                    if (!isInArray) {
                        simpleArrayMap.put(jsonReader.getPath().substring(2), null);
                    }
                    continue;
                case BOOLEAN:
                    nextBoolean = jsonReader.nextBoolean();
                    if (!isInArray) {
                        simpleArrayMap.put(jsonReader.getPath().substring(2), nextBoolean);
                    }
                    continue;
                // Leaves the switch, and the loop condition then ends the walk.
                case END_DOCUMENT:
                    break;
                default:
                    continue;
            }
        }while (peek != JsonReader.Token.END_DOCUMENT);
        return builder;
    }
}
