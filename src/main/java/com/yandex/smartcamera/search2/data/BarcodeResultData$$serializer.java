/*
 * Converts BarcodeResultData to and from a four-element structure: pic_url (nullable string),
 * price (nullable BarcodePrice), url and title (plain strings). price is read and written by
 * delegating to BarcodePrice$$serializer.INSTANCE, so the nested object goes through that
 * serializer's own begin and end structure calls. The static block builds INSTANCE and the shared
 * descriptor. serialize writes all four elements in index order, while deserialize accepts them in
 * any order and passes a bitmask of those it read to the BarcodeResultData constructor.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import yads.UnknownFieldThrower;

public final class BarcodeResultData$$serializer implements GeneratedSerializer {
    public static final BarcodeResultData$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries follow element indices 0 to 3, and only the first two are nullable, matching the
        // decode and encode calls. The same StringSerializer instance serves all three string
        // elements.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(BarcodePrice$$serializer.INSTANCE), stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
        // Each index has one bit: pic_url 1, price 2, url 4, title 8. Reading only url and title
        // gives 12, and reading all four gives 15.
        int seenFields = 0;
        // url and title stay null if they are absent, even though they are decoded with the
        // non-null decodeStringElement; the constructor then receives them with their bits clear.
        String url = null;
        Object picUrl = null;
        String title = null;
        Object price = null;
        boolean reading = true;
        while (reading) {
            int decodeElementIndex = structure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                picUrl = structure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, picUrl);
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                // The nested price object is decoded by BarcodePrice$$serializer, with any earlier
                // price passed as the previous value.
                price = structure.decodeNullableSerializableElement(serialDescriptor, 1, BarcodePrice$$serializer.INSTANCE, price);
                seenFields |= 2;
            } else if (decodeElementIndex == 2) {
                url = structure.decodeStringElement(serialDescriptor, 2);
                seenFields |= 4;
            } else if (decodeElementIndex == 3) {
                title = structure.decodeStringElement(serialDescriptor, 3);
                seenFields |= 8;
            } else {
                // Indices above 3 go to UnknownFieldThrower, and null is returned should that call
                // come back.
                UnknownFieldThrower.throwUnknownField(decodeElementIndex);
                return null;
            }
        }
        structure.endStructure(serialDescriptor);
        // The mask comes first, then the fields in element order.
        return new BarcodeResultData(seenFields, (String) picUrl, (BarcodePrice) price, url, title);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        BarcodeResultData barcodeResultData = (BarcodeResultData) value;
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        structure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, barcodeResultData.picUrl);
        // A null price is handed to the nullable encoder as it is; a non-null price is written by
        // the BarcodePrice serializer.
        structure.encodeNullableSerializableElement(serialDescriptor, 1, BarcodePrice$$serializer.INSTANCE, barcodeResultData.price);
        // url and title are written with encodeStringElement, which takes a non-null string.
        structure.encodeStringElement(serialDescriptor, 2, barcodeResultData.url);
        structure.encodeStringElement(serialDescriptor, 3, barcodeResultData.title);
        structure.endStructure(serialDescriptor);
    }

    static {
        BarcodeResultData$$serializer barcodeResultData$$serializer = new BarcodeResultData$$serializer();
        INSTANCE = barcodeResultData$$serializer;
        // The size of 4 must equal the number of addElement calls below. Every element is marked
        // not optional, and the names, underscores included, are the exact keys used in the
        // encoded form.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.data.BarcodeResultData", barcodeResultData$$serializer, 4);
        pluginGeneratedSerialDescriptor.addElement("pic_url", false);
        pluginGeneratedSerialDescriptor.addElement("price", false);
        pluginGeneratedSerialDescriptor.addElement("url", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
