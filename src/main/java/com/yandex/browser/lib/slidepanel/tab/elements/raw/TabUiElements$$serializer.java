/*
 * Converts TabUiElements to and from any kotlinx.serialization format through a nine-element
 * descriptor. Indices 0 to 8 name trayButtons, teaser, teaserStubs, autofill, divVariables, popup,
 * split, isSplitAllowed and tooltips. The descriptor, the childSerializers array, the decode
 * switch, the seenMask bits, the serialize calls and the TabUiElements constructor all depend on
 * that one index order, so a change to one must be made to all. Decoding gathers values into
 * locals and a bit mask and hands both to the TabUiElements constructor. Encoding reads the nine
 * fields and writes each one in index order.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.raw;

import java.util.Map;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

import ru.yandex.mt.feedback.ui.FeedbackUiKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class TabUiElements$$serializer implements GeneratedSerializer {
    /**
     * Single shared instance. It is declared before the static block, so it is already set when it
     * is passed into the descriptor below.
     */
    public static final TabUiElements$$serializer INSTANCE = new TabUiElements$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // The count 9 must match the number of addElement calls. Every element is marked optional
        // (true), so input may leave any of them out without a missing-field error.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.browser.lib.slidepanel.tab.elements.raw.TabUiElements", INSTANCE, 9);
        pluginGeneratedSerialDescriptor.addElement("trayButtons", true);
        pluginGeneratedSerialDescriptor.addElement("teaser", true);
        pluginGeneratedSerialDescriptor.addElement("teaserStubs", true);
        pluginGeneratedSerialDescriptor.addElement("autofill", true);
        pluginGeneratedSerialDescriptor.addElement("divVariables", true);
        pluginGeneratedSerialDescriptor.addElement("popup", true);
        pluginGeneratedSerialDescriptor.addElement("split", true);
        pluginGeneratedSerialDescriptor.addElement("isSplitAllowed", true);
        pluginGeneratedSerialDescriptor.addElement("tooltips", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slots 0, 4 and 8 come from the lazy array on TabUiElements, and getValue builds each
        // serializer on first use. The other slots of that array are null and are never read here.
        Lazy[] childSerializers = TabUiElements.$childSerializers;
        KSerializer trayButtonsSerializer = FeedbackUiKt.getNullable((KSerializer) childSerializers[0].getValue());
        DivTeaser$$serializer divTeaserSerializer = DivTeaser$$serializer.INSTANCE;
        // teaser and teaserStubs share the one DivTeaser serializer instance, each wrapped
        // separately by FeedbackUiKt.getNullable.
        KSerializer teaserSerializer = FeedbackUiKt.getNullable(divTeaserSerializer);
        KSerializer teaserStubsSerializer = FeedbackUiKt.getNullable(divTeaserSerializer);
        KSerializer autofillSerializer = FeedbackUiKt.getNullable(AutofillResponse$$serializer.INSTANCE);
        KSerializer divVariablesSerializer = FeedbackUiKt.getNullable((KSerializer) childSerializers[4].getValue());
        KSerializer popupSerializer = FeedbackUiKt.getNullable(DivPopup$$serializer.INSTANCE);
        KSerializer splitSerializer = FeedbackUiKt.getNullable(SplitResponse$$serializer.INSTANCE);
        KSerializer isSplitAllowedSerializer = FeedbackUiKt.getNullable(BooleanSerializer.INSTANCE);
        KSerializer tooltipsSerializer = FeedbackUiKt.getNullable((KSerializer) childSerializers[8].getValue());
        // Positions must follow descriptor indices, because entry i here is paired with element i
        // of the descriptor.
        KSerializer[] kSerializerArr = new KSerializer[9];
        kSerializerArr[0] = trayButtonsSerializer;
        kSerializerArr[1] = teaserSerializer;
        kSerializerArr[2] = teaserStubsSerializer;
        kSerializerArr[3] = autofillSerializer;
        kSerializerArr[4] = divVariablesSerializer;
        kSerializerArr[5] = popupSerializer;
        kSerializerArr[6] = splitSerializer;
        kSerializerArr[7] = isSplitAllowedSerializer;
        kSerializerArr[8] = tooltipsSerializer;
        return kSerializerArr;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        Lazy[] childSerializers = TabUiElements.$childSerializers;
        // Every local starts null. A local stays null when its key never appears, and its seenMask
        // bit then stays clear.
        Map tooltips = null;
        Map trayButtons = null;
        DivTeaser teaser = null;
        DivTeaser teaserStubs = null;
        AutofillResponse autofill = null;
        DivVariables divVariables = null;
        DivPopup popup = null;
        SplitResponse split = null;
        Boolean isSplitAllowed = null;
        boolean reading = true;
        // Bit i of seenMask records that index i was read. For example, teaser (index 1) sets 2
        // and tooltips (index 8) sets 256.
        int seenMask = 0;
        while (reading) {
            // The decoder reports elements in whatever order the input holds them, so the loop
            // runs until it gets -1, which ends the structure.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            switch (decodeElementIndex) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The current local is passed in as the previous value. A repeated key is
                    // therefore decoded again with the earlier result available, and the same bit
                    // is simply set again.
                    trayButtons = (Map) beginStructure.decodeNullableSerializableElement(descriptor2, 0, (KSerializer) childSerializers[0].getValue(), trayButtons);
                    seenMask |= 1;
                    break;
                case 1:
                    teaser = (DivTeaser) beginStructure.decodeNullableSerializableElement(descriptor2, 1, DivTeaser$$serializer.INSTANCE, teaser);
                    seenMask |= 2;
                    break;
                case 2:
                    teaserStubs = (DivTeaser) beginStructure.decodeNullableSerializableElement(descriptor2, 2, DivTeaser$$serializer.INSTANCE, teaserStubs);
                    seenMask |= 4;
                    break;
                case 3:
                    autofill = (AutofillResponse) beginStructure.decodeNullableSerializableElement(descriptor2, 3, AutofillResponse$$serializer.INSTANCE, autofill);
                    seenMask |= 8;
                    break;
                case 4:
                    divVariables = (DivVariables) beginStructure.decodeNullableSerializableElement(descriptor2, 4, (KSerializer) childSerializers[4].getValue(), divVariables);
                    seenMask |= 16;
                    break;
                case 5:
                    popup = (DivPopup) beginStructure.decodeNullableSerializableElement(descriptor2, 5, DivPopup$$serializer.INSTANCE, popup);
                    seenMask |= 32;
                    break;
                case 6:
                    split = (SplitResponse) beginStructure.decodeNullableSerializableElement(descriptor2, 6, SplitResponse$$serializer.INSTANCE, split);
                    seenMask |= 64;
                    break;
                case 7:
                    isSplitAllowed = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor2, 7, BooleanSerializer.INSTANCE, isSplitAllowed);
                    seenMask |= 128;
                    break;
                case 8:
                    tooltips = (Map) beginStructure.decodeNullableSerializableElement(descriptor2, 8, (KSerializer) childSerializers[8].getValue(), tooltips);
                    seenMask |= 256;
                    break;
                default:
                    // Any index outside -1 to 8 is passed to bl0$$ExternalSyntheticLambda0.m, and
                    // null is returned without calling endStructure.
                    bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                    return null;
            }
        }
        // The structure is closed only after the loop has ended, so the decoder finishes consuming
        // this object before the result is built.
        beginStructure.endStructure(descriptor2);
        // Trace: input holding only teaser and split gives seenMask 2 | 64 = 66. The constructor
        // keeps those two values and leaves the other seven fields null.
        return new TabUiElements(seenMask, trayButtons, teaser, teaserStubs, autofill, divVariables, popup, split, isSplitAllowed, tooltips);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast expects a TabUiElements, and any other type fails here with ClassCastException.
        TabUiElements tabUiElements = (TabUiElements) value;
        Map tooltips = tabUiElements.tooltips;
        Boolean isSplitAllowed = tabUiElements.isSplitAllowed;
        SplitResponse split = tabUiElements.split;
        DivPopup popup = tabUiElements.popup;
        DivVariables divVariables = tabUiElements.divVariables;
        AutofillResponse autofill = tabUiElements.autofill;
        DivTeaser teaserStubs = tabUiElements.teaserStubs;
        DivTeaser teaser = tabUiElements.teaser;
        Map trayButtons = tabUiElements.trayButtons;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // This is the same lazy array used in deserialize, so encoding and decoding use identical
        // serializers for indices 0, 4 and 8.
        Lazy[] childSerializers = TabUiElements.$childSerializers;
        // Null properties are written only when the format asks for defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || trayButtons != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 0, (KSerializer) childSerializers[0].getValue(), trayButtons);
        }
        // Each element is written at its descriptor index in ascending order. An element skipped
        // here comes back as null on decode, because every element is optional.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || teaser != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 1, DivTeaser$$serializer.INSTANCE, teaser);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || teaserStubs != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 2, DivTeaser$$serializer.INSTANCE, teaserStubs);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || autofill != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 3, AutofillResponse$$serializer.INSTANCE, autofill);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || divVariables != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 4, (KSerializer) childSerializers[4].getValue(), divVariables);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 5) || popup != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 5, DivPopup$$serializer.INSTANCE, popup);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 6) || split != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 6, SplitResponse$$serializer.INSTANCE, split);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 7) || isSplitAllowed != null) {
            // isSplitAllowed is a boxed Boolean, so true, false and null all survive the round
            // trip, and only null can be skipped.
            beginStructure.encodeNullableSerializableElement(descriptor2, 7, BooleanSerializer.INSTANCE, isSplitAllowed);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 8) || tooltips != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 8, (KSerializer) childSerializers[8].getValue(), tooltips);
        }
        // endStructure must come after the last element so the format can close the object.
        beginStructure.endStructure(descriptor2);
    }
}
