/*
 * Restores a saved page preview from the "flex_morda_preview" file in the app's files directory.
 * The file's JSON root must hold a "document" entry, which is decoded into a Document with the
 * Json from the feed SDK component's cached-document provider. An optional "palette" object is
 * parsed alongside it. restore returns null when the file is missing, the document key is absent,
 * or any exception is thrown along the way.
 */
package com.yandex.browser.flexntp.data;

import coil.util._Lifecycles;

import com.yandex.alicekit.core.json.ParsingErrorLogger;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.dropoldcache.FileUtilsLambda;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent;

import flex.core.model.Document;

import io.ktor.http.QueryAppKt;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;
import java.util.UUID;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import kotlinx.serialization.SerializersKt;

import ru.rustore.sdk.pushclient.app.n;
import ru.yandex.json.Palette;

public final class MordaPreviewStorage {

    public final Lazy feedSdkComponent;

    public final n mordaPreviewContainerProvider;

    public MordaPreviewStorage(n mordaPreviewContainerProvider, Lazy feedSdkComponent) {
        this.mordaPreviewContainerProvider = mordaPreviewContainerProvider;
        this.feedSdkComponent = feedSdkComponent;
    }

    public final MordaPreview restore() {
        try {
            File file = new File(mordaPreviewContainerProvider.a.getFilesDir(), "flex_morda_preview");
            // The whole file is read into one string before parsing.
            String content = file.exists() ? QueryAppKt.toString(new FileInputStream(file)) : null;
            if (content != null) {
                JsonElement root = Json.Default.parseToJsonElement(content);
                // getJsonObject throws when the root is not an object. The catch below turns that
                // into a null result.
                JsonElement documentElement = (JsonElement) JsonElementKt.getJsonObject(root).get("document");
                if (documentElement != null) {
                    // The lazy feed SDK component is resolved only once a document entry exists.
                    Json json = ((Yatagan$FeedSdkComponent) feedSdkComponent.get()).cacheDocumentJsonProvider()
                            .jsonParserFactory(new FileUtilsLambda(28)).json;
                    Document document = (Document) json.decodeFromJsonElement((KSerializer) SerializersKt.noCompiledSerializer(
                            json.getSerializersModule(), Reflection.getOrCreateKotlinClass(Document.class)), documentElement);
                    Object paletteElement = JsonElementKt.getJsonObject(root).get("palette");
                    JsonObject paletteObject = paletteElement instanceof JsonObject ? (JsonObject) paletteElement : null;
                    Palette palette = paletteObject != null
                            ? _Lifecycles.parse(Collections.singleton(UUID.randomUUID().toString()), paletteObject,
                            ParsingErrorLogger.ASSERT) : null;
                    return new MordaPreview(document, palette);
                }
            }
        } catch (Exception e) {
            // A missing or unreadable preview is treated as absent
        }
        return null;
    }
}
