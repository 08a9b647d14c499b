/*
 * Gathers static helpers and an abstract base that builds activity launches. The JSON helpers turn
 * kotlinx.serialization trees into plain Java maps, lists, strings, booleans and numbers and back,
 * with each wrap and unwrap overload recursing through its partner. The X.500 helpers compare
 * names RDN by RDN using canonical attribute values, and build an ASN.1 value from a string based
 * on the attribute OID. Other helpers parse name/value tag arrays into a map, fetch a SyncService
 * for a profile and make a serializer nullable, while subclasses supply toIntent, which
 * toPendingIntent wraps.
 */
package ru.yandex.mt.feedback.ui;

import J.N;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.collection.ArrayMap;



import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.random.Random$$ExternalSyntheticBUOutline0;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ContextAwareAppKt;
import kotlinx.serialization.internal.NullableSerializer;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.components.sync.SyncService;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import ru.yandex.mt.file_repository.FileRepositoryImpl$$ExternalSyntheticLambda0;
import ru.yandex.mt.io.IoUtils;

import yads.EncodingFailures$$ExternalSyntheticLambda0;
import org.bouncycastle.asn1.x500.style.IETFUtils;
import yads.Failures$$ExternalSyntheticLambda0;

public abstract class FeedbackUiKt {
    /**
     * Keeps array order and passes longNumbers down so nested numbers use the same integer width;
     * a JsonNull element, or any element that unwraps to null, stops the whole conversion.
     */
    public static final ArrayList unwrap(JsonArray jsonArray, boolean longNumbers) {
        // JsonArray is a List, so its real size becomes the initial capacity; 10 is only the
        // fallback for non-collection iterables.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jsonArray, 10));
        for (JsonElement element : jsonArray) {
            Object unwrapped = unwrap(element, longNumbers);
            // Unlike object values, which are silently dropped when null, a null array element
            // makes the helper run and the method return null instead of a partial list.
            if (unwrapped == null) {
                FileRepositoryImpl$$ExternalSyntheticLambda0.m$1("Null array elements is forbidden");
                return null;
            }
            list.add(unwrapped);
        }
        return list;
    }

    /**
     * Each item goes through wrap(Object), so nested maps and collections become nested JsonObject
     * and JsonArray values.
     */
    public static final JsonArray wrap(Collection collection) {
        Iterable iterable = (Iterable) collection;
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object item : iterable) {
            list.add(wrap(item));
        }
        return new JsonArray(list);
    }

    /**
     * True when both names have equally many RDNs and each RDN of the first matches a distinct RDN
     * of the second, so RDN order may differ; matched slots in the cloned second array are nulled
     * so no RDN is claimed twice.
     */
    public static boolean areEqual(X500Name x500Name, X500Name x500Name2) {
        boolean rdnAreEqual;
        RDN[] rdnArr = (RDN[]) x500Name.getRDNs().clone();
        RDN[] rdnArr2 = (RDN[]) x500Name2.getRDNs().clone();
        if (rdnArr.length != rdnArr2.length) {
            return false;
        }
        // When the first attribute types differ, match RDNs searching from the end
        if (rdnArr[0].getFirst() == null || rdnArr2[0].getFirst() == null) {
            // If either first RDN has no first attribute, the flag stays false and the forward
            // search is used.
            rdnAreEqual = false;
        } else {
            // XOR with true negates, so despite its name the flag is true when the types differ;
            // for example, first types CN versus C select the search from the end.
            rdnAreEqual = true ^ rdnArr[0].getFirst().getType().equals(rdnArr2[0].getFirst().getType());
        }
        for (int i = 0; i != rdnArr.length; i++) {
            RDN rdn = rdnArr[i];
            if (rdnAreEqual) {
                int length = rdnArr2.length - 1;
                while (true) {
                    if (length < 0) {
                        return false;
                    }
                    if (rdnArr2[length] != null && rdnAreEqual(rdn, rdnArr2[length])) {
                        // Claiming the slot stops a repeated RDN in the first name from matching
                        // the same RDN twice.
                        rdnArr2[length] = null;
                        break;
                    }
                    length--;
                }
            } else {
                int j = 0;
                while (true) {
                    if (j != rdnArr2.length) {
                        if (rdnArr2[j] != null && rdnAreEqual(rdn, rdnArr2[j])) {
                            rdnArr2[j] = null;
                            break;
                        }
                        j++;
                    } else {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns null after the helper call when there is no profile or its native pointer is zero;
     * otherwise the native call's result is cast to SyncService.
     */
    public static SyncService getForProfile(Profile profile) {
        if (profile == null) {
            FileRepositoryImpl$$ExternalSyntheticLambda0.m$1("Attempting to access the SyncService with a null profile");
            return null;
        }
        if (profile.mNativeProfile == 0) {
            FileRepositoryImpl$$ExternalSyntheticLambda0.m$1("Native profile pointer not initialized.");
            return null;
        }
        return (SyncService) N.MUi3N6gR(profile);
    }

    public static final KSerializer getNullable(KSerializer kSerializer) {
        // An already nullable serializer is returned unchanged, so it is never wrapped twice.
        return kSerializer.getDescriptor().isNullable() ? kSerializer : new NullableSerializer(kSerializer);
    }

    /**
     * Expects an array of objects with "name" and "value"; entries with a missing or empty name
     * are skipped, a later duplicate name overwrites an earlier one, and a missing value becomes
     * "". Example: [{"name":"a","value":"1"},{"value":"2"}] gives {a=1}.
     */
    public static Map parseTags(String json) {
        try {
            JSONArray jSONArray = new JSONArray(json);
            int length = jSONArray.length();
            ArrayMap arrayMap = new ArrayMap(length);
            for (int i = 0; i < length; i++) {
                Object item = jSONArray.get(i);
                // Throwing sends a single bad item to the catch, so the whole result becomes empty
                // rather than partial.
                if (!(item instanceof JSONObject)) {
                    throw new JSONException("object expected");
                }
                JSONObject jSONObject = (JSONObject) item;
                String optString = jSONObject.optString("name");
                if (!TextUtils.isEmpty(optString)) {
                    arrayMap.put(optString, jSONObject.optString("value"));
                }
            }
            return arrayMap;
        } catch (JSONException e) {
            // This empty map is immutable, unlike the ArrayMap returned on success.
            return Collections.EMPTY_MAP;
        }
    }

    /**
     * Attributes are compared by position, so a multi-valued RDN must list its attributes in the
     * same order; each pair needs the same type OID and equal canonical string values.
     */
    public static boolean rdnAreEqual(RDN rdn, RDN rdn2) {
        if (rdn.size() != rdn2.size()) {
            return false;
        }
        AttributeTypeAndValue[] typesAndValues = rdn.getTypesAndValues();
        AttributeTypeAndValue[] typesAndValues2 = rdn2.getTypesAndValues();
        if (typesAndValues.length != typesAndValues2.length) {
            return false;
        }
        for (int i = 0; i != typesAndValues.length; i++) {
            AttributeTypeAndValue attributeTypeAndValue = typesAndValues[i];
            AttributeTypeAndValue attributeTypeAndValue2 = typesAndValues2[i];
            // The same reference, including both null, counts as equal; a pair where only one side
            // is null fails.
            if (attributeTypeAndValue != attributeTypeAndValue2) {
                if (attributeTypeAndValue != null && attributeTypeAndValue2 != null) {
                    if (!attributeTypeAndValue.getType().equals(attributeTypeAndValue2.getType()) || !IETFUtils.canonicalString(attributeTypeAndValue.getValue()).equals(IETFUtils.canonicalString(attributeTypeAndValue2.getValue()))) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    public static ASN1Primitive stringToValue(ASN1ObjectIdentifier aSN1ObjectIdentifier, String str) {
        // A leading '#' marks a hex-encoded DER value
        if (str.length() != 0 && str.charAt(0) == '#') {
            try {
                // Pairs follow the '#'; for "#0c0161" byteCount is (7-1)/2 = 3, while for "#abc"
                // it is 1 and the unpaired 'c' is never read.
                int byteCount = (str.length() - 1) / 2;
                byte[] bytes = new byte[byteCount];
                for (int i = 0; i != byteCount; i++) {
                    int index = i * 2;
                    // The first character of each pair gives the high nibble and the second is
                    // ORed in as the low nibble.
                    int high = ContextAwareAppKt.convertHex(str.charAt(index + 1)) << 4;
                    bytes[i] = (byte) (ContextAwareAppKt.convertHex(str.charAt(index + 2)) | high);
                }
                return ASN1Primitive.fromByteArray(bytes);
            } catch (IOException e) {
                throw new IllegalStateException("can't recode value for oid " + aSN1ObjectIdentifier.getId());
            }
        }
        // A leading backslash only escapes the first character, so "\#x" becomes the literal text
        // "#x" instead of hex.
        if (str.length() != 0 && str.charAt(0) == '\\') {
            str = str.substring(1);
        }
        // Email and DC map to IA5String, date of birth to GeneralizedTime, and country, serial
        // number, DN qualifier and telephone to PrintableString; every other OID falls through to
        // UTF8String.
        if (aSN1ObjectIdentifier.equals(BCStyle.EmailAddress) || aSN1ObjectIdentifier.equals(BCStyle.DC)) {
            return new DERIA5String(str);
        }
        if (aSN1ObjectIdentifier.equals(BCStyle.DATE_OF_BIRTH)) {
            return new ASN1GeneralizedTime(str);
        }
        if (aSN1ObjectIdentifier.equals(BCStyle.C) || aSN1ObjectIdentifier.equals(BCStyle.SN) || aSN1ObjectIdentifier.equals(BCStyle.DN_QUALIFIER) || aSN1ObjectIdentifier.equals(BCStyle.TELEPHONE_NUMBER)) {
            return new DERPrintableString(str);
        }
        char[] charArray = str.toCharArray();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // Characters are encoded to UTF-8 and decoded back before building the UTF8String; on
            // IOException the helper runs and null is returned.
            IoUtils.toUTF8ByteArray(charArray, byteArrayOutputStream);
            return new DERUTF8String(new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            EncodingFailures$$ExternalSyntheticLambda0.m$2("cannot encode string to byte array!");
            return null;
        }
    }

    public static final Object unwrap(JsonElement jsonElement, boolean longNumbers) {
        if (jsonElement instanceof JsonObject) {
            JsonObject jsonObject = (JsonObject) jsonElement;
            // LinkedHashMap keeps the JSON key order, and keys whose values unwrap to null, such
            // as JSON null, are left out.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                String key = entry.getKey();
                Object unwrap = unwrap(entry.getValue(), longNumbers);
                if (unwrap != null) {
                    linkedHashMap.put(key, unwrap);
                }
            }
            return linkedHashMap;
        }
        if (jsonElement instanceof JsonArray) {
            return unwrap((JsonArray) jsonElement, longNumbers);
        }
        if (jsonElement instanceof JsonPrimitive) {
            JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
            if (jsonPrimitive instanceof JsonNull) {
                return null;
            }
            // Quoted content is checked first, so "true" or "5" written in quotes stays a String.
            if (jsonPrimitive.isString()) {
                return jsonPrimitive.getContent();
            }
            Boolean booleanOrNull = JsonElementKt.getBooleanOrNull(jsonPrimitive);
            if (booleanOrNull != null) {
                return booleanOrNull;
            }
            Number number;
            // longNumbers chooses Long or Integer. For 3000000000 with longNumbers false,
            // getIntOrNull gives null and the value falls through to the Double 3.0E9, and 1.5
            // likewise becomes a Double.
            if (longNumbers) {
                number = JsonElementKt.getLongOrNull(jsonPrimitive);
            } else {
                number = JsonElementKt.getIntOrNull(jsonPrimitive);
            }
            if (number == null) {
                Double doubleOrNull = StringsKt.toDoubleOrNull(jsonPrimitive.getContent());
                if (doubleOrNull != null) {
                    return doubleOrNull;
                }
                // Content that is neither boolean nor numeric makes the helper run and yields
                // null.
                Random$$ExternalSyntheticBUOutline0.m(jsonPrimitive, "Unsupported json primitive ");
                return null;
            }
            return number;
        }
        Failures$$ExternalSyntheticLambda0.m();
        return null;
    }

    /**
     * Maps become JsonObject in the map's iteration order and collections go through the
     * collection overload. Integer, Long, Float, Double, String and Boolean become primitives; any
     * other type, including other Number subclasses, reaches the unsupported branch and returns
     * null.
     */
    public static final JsonElement wrap(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            // mapCapacity sizes the map to hold every entry without rehashing.
            LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                linkedHashMap.put(entry.getKey(), wrap(entry.getValue()));
            }
            return new JsonObject(linkedHashMap);
        }
        if (obj instanceof Collection) {
            return wrap((Collection) obj);
        }
        if (obj instanceof Integer) {
            return JsonElementKt.JsonPrimitive((Number) obj);
        }
        if (obj instanceof Long) {
            return JsonElementKt.JsonPrimitive((Number) obj);
        }
        if (obj instanceof Float) {
            return JsonElementKt.JsonPrimitive((Number) obj);
        }
        if (obj instanceof Double) {
            return JsonElementKt.JsonPrimitive((Number) obj);
        }
        if (obj instanceof String) {
            return JsonElementKt.JsonPrimitive((String) obj);
        }
        if (obj instanceof Boolean) {
            return JsonElementKt.JsonPrimitive((Boolean) obj);
        }
        Random$$ExternalSyntheticBUOutline0.m$1(obj.getClass(), "Unsupported for wrapping type ");
        return null;
    }

    /**
     * Subclasses build the Intent that toPendingIntent launches.
     */
    public abstract Intent toIntent(Context context);

    public PendingIntent toPendingIntent(Context context, int flags) {
        // 0x4000000 is PendingIntent.FLAG_IMMUTABLE, always added to the caller's flags; with
        // request code 0 fixed, intents differing only in extras resolve to the same
        // PendingIntent.
        return PendingIntent.getActivity(context, 0, toIntent(context), flags | 0x4000000);
    }
}
