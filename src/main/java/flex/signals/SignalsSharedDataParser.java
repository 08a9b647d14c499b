/*
 * Parses one slice of a document's shared data from JSON, with kind choosing which slice. tryParse
 * decodes the element into the matching SharedData.Slice, getJsonKey returns the JSON key tied to
 * that slice, and getSharedDataParserType gives a label for the parser. The three switches use the
 * same kind values, so adding or moving a kind means editing all three together. Any value outside
 * 0 to 14 falls into the memory priority default. Failure handling differs by kind: some kinds
 * return null on a bad element, while others let the decoding exception reach the caller.
 */
package flex.signals;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.flexntp.data.ActionsContext;
import com.yandex.browser.flexntp.data.BottomSheetPreviewSharedData;
import com.yandex.browser.flexntp.data.DocumentAutoUpdateSharedData;
import com.yandex.browser.flexntp.data.MordaActionsSharedDataSerializer;
import com.yandex.browser.flexntp.data.MordaPreviewSharedData;
import com.yandex.browser.flexntp.data.MordaTriggersSharedData;
import com.yandex.browser.flexntp.data.SystemBarsSharedData;
import com.yandex.feedsdk.internal.analytics.AnalyticsSharedData;

import flex.actions.templated.ActionTemplatesContext;
import flex.core.model.Action;
import flex.core.model.SharedData;
import flex.document.event.tracker.remote.AbstractRemoteDocumentEventTracker;
import flex.document.event.tracker.remote.RemoteTrackersSharedData;
import flex.engine.section.model.SectionsSharedData;
import flex.feature.JasonStathamSharedData;
import flex.label.extension.SectionLabelsSharedData;
import flex.parser.shared.SharedDataSliceParser;
import flex.trigger.extension.Trigger2;
import flex.trigger.extension.TriggersSharedData2;
import flex.trim.memory.DocumentMemoryPriority;
import flex.trim.memory.MemoryPriority;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.modules.SerializersModule;



public final class SignalsSharedDataParser extends SharedDataSliceParser {
    /**
     * Selects the slice. It is set once in the constructor and read by all three switches.
     */
    public final int kind;

    @Override // flex.parser.shared.SharedDataSliceParser
    public final SharedData.Slice tryParse(Json json, JsonElement jsonElement) {
        switch (this.kind) {
            case 0: {
                SerializersModule serializersModule = json.getSerializersModule();
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // The Action serializer is taken from the Json instance's serializers module
                // rather than a compiled one, so Action must be registered there for this to
                // decode.
                KSerializer actionSerializer = SerializersKt.noCompiledSerializer(serializersModule, Reflection.getOrCreateKotlinClass(Action.class));
                // Expects an object mapping names to actions. Decoding errors are not caught here
                // and reach the caller.
                Map map = (Map) json.decodeFromJsonElement(BuiltinSerializersKt.MapSerializer(stringSerializer, actionSerializer), jsonElement);
                return new SignalsSharedData(map);
            }
            case 1: {
                SerializersModule serializersModule = json.getSerializersModule();
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                KSerializer actionSerializer = SerializersKt.noCompiledSerializer(serializersModule, Reflection.getOrCreateKotlinClass(Action.class));
                // Same decode as kind 0; only the wrapping slice type differs.
                Map map = (Map) json.decodeFromJsonElement(BuiltinSerializersKt.MapSerializer(stringSerializer, actionSerializer), jsonElement);
                return new ActionsContext(map);
            }
            case 2: {
                SharedData.Slice slice;
                try {
                    BottomSheetPreviewSharedData.Companion.serializer();
                    slice = (SharedData.Slice) json.decodeFromJsonElement(BottomSheetPreviewSharedData.Companion.serializer(), jsonElement);
                } catch (SerializationException e) {
                    DBUtilApp.assertsAreIgnored();
                    slice = null;
                }
                return slice;
            }
            case 3: {
                SharedData.Slice slice;
                try {
                    // Same null-on-SerializationException handling as kind 2.
                    DocumentAutoUpdateSharedData.Companion.serializer();
                    slice = (SharedData.Slice) json.decodeFromJsonElement(DocumentAutoUpdateSharedData.Companion.serializer(), jsonElement);
                } catch (SerializationException e) {
                    DBUtilApp.assertsAreIgnored();
                    slice = null;
                }
                return slice;
            }
            case 4: {
                SharedData.Slice slice = null;
                try {
                    // Uses a fixed serializer object; a SerializationException is swallowed and
                    // null is returned.
                    slice = (SharedData.Slice) json.decodeFromJsonElement(MordaActionsSharedDataSerializer.INSTANCE, jsonElement);
                } catch (SerializationException e) {
                }
                return slice;
            }
            case 5: {
                MordaPreviewSharedData mordaPreviewSharedData = null;
                try {
                    // getJsonObject throws when the element is not an object. That failure and any
                    // constructor failure are caught and give null.
                    JsonObject jsonObject = JsonElementKt.getJsonObject(jsonElement);
                    mordaPreviewSharedData = new MordaPreviewSharedData(jsonObject);
                } catch (Exception e) {
                }
                return mordaPreviewSharedData;
            }
            case 6: {
                MordaTriggersSharedData mordaTriggersSharedData = null;
                try {
                    MordaTriggersSharedData.Companion.serializer();
                    mordaTriggersSharedData = (MordaTriggersSharedData) json.decodeFromJsonElement((KSerializer) MordaTriggersSharedData.Companion.serializer(), jsonElement);
                } catch (SerializationException e) {
                }
                return mordaTriggersSharedData;
            }
            case 7: {
                SharedData.Slice slice = null;
                try {
                    SystemBarsSharedData.Companion.serializer();
                    slice = (SharedData.Slice) json.decodeFromJsonElement((KSerializer) SystemBarsSharedData.Companion.serializer(), jsonElement);
                } catch (SerializationException e) {
                }
                return slice;
            }
            case 8: {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                JsonElement.Companion.serializer();
                JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
                KSerializer innerMapSerializer = BuiltinSerializersKt.MapSerializer(stringSerializer, jsonElementSerializer);
                // Two-level map: each outer key holds an inner map of raw JsonElement values, so
                // {"open": {"id": 1}} keeps 1 as an undecoded element.
                Map map = (Map) json.decodeFromJsonElement(BuiltinSerializersKt.MapSerializer(stringSerializer, innerMapSerializer), jsonElement);
                return new AnalyticsSharedData(map);
            }
            case 9: {
                RemoteTrackersSharedData remoteTrackersSharedData = null;
                JsonArray jsonArray;
                // A non-array element is not rejected here. It still goes to the list decode,
                // which reports the mismatch by throwing.
                if (jsonElement instanceof JsonArray) {
                    jsonArray = (JsonArray) jsonElement;
                } else {
                    jsonArray = null;
                }
                // An empty array means there are no trackers
                if (jsonArray == null || jsonArray.size() != 0) {
                    // Trackers are decoded through a serializer looked up in the module, so
                    // concrete tracker types must be registered there. A non-empty array gives a
                    // list in array order.
                    KSerializer trackerSerializer = SerializersKt.noCompiledSerializer(json.getSerializersModule(), Reflection.getOrCreateKotlinClass(AbstractRemoteDocumentEventTracker.class));
                    List list = (List) json.decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(trackerSerializer), jsonElement);
                    remoteTrackersSharedData = new RemoteTrackersSharedData(list);
                }
                // Null is returned only for an empty array.
                return remoteTrackersSharedData;
            }
            case 10: {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                JsonObject.Companion.serializer();
                JsonObjectSerializer jsonObjectSerializer = JsonObjectSerializer.INSTANCE;
                // Each section value must be a JSON object and is kept as a raw JsonObject.
                Map map = (Map) json.decodeFromJsonElement(BuiltinSerializersKt.MapSerializer(stringSerializer, jsonObjectSerializer), jsonElement);
                return new SectionsSharedData(map);
            }
            case 11: {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Flat string-to-string map; an object or array value makes decoding throw.
                Map map = (Map) json.decodeFromJsonElement(BuiltinSerializersKt.MapSerializer(stringSerializer, stringSerializer), jsonElement);
                return new JasonStathamSharedData(map);
            }
            case 12: {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                KSerializer labelsSerializer = BuiltinSerializersKt.ListSerializer(stringSerializer);
                Map map = (Map) json.decodeFromJsonElement(BuiltinSerializersKt.MapSerializer(stringSerializer, labelsSerializer), jsonElement);
                // Inverts section -> labels into label -> sections
                HashMap sectionsByLabel = new HashMap();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String section = (String) entry.getKey();
                    for (String label : (List<String>) entry.getValue()) {
                        List list = (List) sectionsByLabel.get(label);
                        if (list == null) {
                            list = new ArrayList();
                        }
                        ((Collection) list).add(section);
                        // The put is needed for a newly created list; for an existing list it
                        // stores the same list again.
                        sectionsByLabel.put(label, list);
                    }
                }
                return new SectionLabelsSharedData(sectionsByLabel);
            }
            case 13: {
                // The element itself and every value must be JSON objects. getJsonObject throws
                // otherwise, and nothing catches it here.
                Map content = JsonElementKt.getJsonObject(jsonElement);
                // The capacity is sized from the entry count so the LinkedHashMap, which keeps
                // template key order, need not grow while filling.
                int mapCapacity = MapsKt.mapCapacity(content.size());
                Map map = new LinkedHashMap(mapCapacity);
                for (Map.Entry entry : (Set<Map.Entry>) content.entrySet()) {
                    map.put(entry.getKey(), JsonElementKt.getJsonObject((JsonElement) entry.getValue()));
                }
                return new ActionTemplatesContext(map);
            }
            case 14: {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                Trigger2.Companion.serializer();
                // Keys map to Trigger2 values decoded with its serializer, and errors propagate.
                KSerializer triggerSerializer = Trigger2.Companion.serializer();
                Map map = (Map) json.decodeFromJsonElement(BuiltinSerializersKt.MapSerializer(stringSerializer, triggerSerializer), jsonElement);
                return new TriggersSharedData2(map);
            }
            default: {
                // Reached for every kind above 14 or below 0. A failed decode or a failed
                // DocumentMemoryPriority construction is caught and yields null.
                DocumentMemoryPriority documentMemoryPriority = null;
                try {
                    MemoryPriority memoryPriority = (MemoryPriority) json.decodeFromJsonElement((KSerializer) MemoryPriority.Companion.serializer(), jsonElement);
                    documentMemoryPriority = new DocumentMemoryPriority(memoryPriority);
                } catch (Exception e) {
                }
                return documentMemoryPriority;
            }
        }
    }

    @Override
    public final String getSharedDataParserType() {
        // Labels follow the same kind numbering as tryParse.
        switch (this.kind) {

            case 0:
                return "SignalsSharedDataParser";
            case 1:
                return "ActionsContextSharedDataParser";
            case 2:
                return "BottomSheetPreviewSharedDataParser";
            case 3:
                return "DocumentAutoUpdateSharedDataParser";
            case 4:
                return "MordaActionsSharedDataParser";
            case 5:
                return "MordaPreviewSharedData";
            case 6:
                return "MordaTriggersSharedData";
            case 7:
                return "SystemBarsSharedDataParser";
            case 8:
                return "AnalyticsSharedDataParser";
            case 9:
                return "RemoteTrackersSharedDataParser";
            case 10:
                return "SectionsSharedDataParser";
            case 11:
                return "JasonStathamSharedDataParser";
            case 12:
                return "SectionLabelsSharedDataParser";
            case 13:
                return "ActionTemplatesSharedDataParser";
            case 14:
                return "TriggersSharedDataParser2";
            default:
                return "DocumentMemoryPriority";
        }
    }

    @Override
    public final String getJsonKey() {
        // Each kind's key must match the JSON field holding that slice. Kind 14 uses its literal
        // key exactly as written, dot included.
        switch (this.kind) {
            case 0:
                return "signals";
            case 1:
                return "actions";
            case 2:
                return "bottomSheetPreview";
            case 3:
                return "documentAutoUpdate";
            case 4:
                return "mordaActions";
            case 5:
                return "preview";
            case 6:
                return "mordaTriggers";
            case 7:
                return "systemBars";
            case 8:
                return "analytics";
            case 9:
                return "trackers";
            case 10:
                return "sections";
            case 11:
                return "jasonStatham";
            case 12:
                return "sectionLabels";
            case 13:
                return "actionTemplates";
            case 14:
                return "triggers.kg8poc7t";
            default:
                return "memoryPriority";
        }
    }

    /**
     * There is no range check: any int is accepted, and every value outside 0 to 14 behaves as the
     * memory priority parser.
     */
    public SignalsSharedDataParser(int i) {
        this.kind = i;
    }
}
