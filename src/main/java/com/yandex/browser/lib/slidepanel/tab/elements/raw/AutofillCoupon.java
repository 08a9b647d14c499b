/*
 * Models a coupon record with five string fields and an adult-content flag, together with the
 * serializer that turns it into a structured encoding and back. Decoding goes through
 * $serializer.deserialize, which reads elements in any order, records each seen field as a bit,
 * and hands the mask to the constructor. The constructor rejects the record unless all six bits
 * are set. Encoding always writes all six fields in descriptor index order.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.raw;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import yads.UnknownFieldHandler;

@Serializable
public final class AutofillCoupon {
    @NotNull
    public static final Companion Companion = new Companion();

    public final boolean adultContent;
    public final String dateEnd;
    public final String dateStart;
    public final String description;
    public final String rewards;
    public final String value;

    public AutofillCoupon(int seenFields, String value, String rewards, String description, String dateStart, String dateEnd, boolean adultContent) {
        // All six fields are required; seenFields is a bit mask of the decoded ones.
        if (63 != (seenFields & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 63, $serializer.INSTANCE.getDescriptor());
            // If the helper ever returned, throwing null raises a NullPointerException, so the
            // fields below are only assigned when every bit is present.
            throw null;
        }
        this.value = value;
        this.rewards = rewards;
        this.description = description;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.adultContent = adultContent;
    }

    public static final class $serializer implements GeneratedSerializer {
        @NotNull
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();


        static {
            // The order of the addElement calls fixes the indices 0 to 5 that deserialize and
            // serialize use; false marks each element as required.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.yandex.browser.lib.slidepanel.tab.elements.raw.AutofillCoupon", INSTANCE, 6);
            serialDesc.addElement("value", false);
            serialDesc.addElement("rewards", false);
            serialDesc.addElement("description", false);
            serialDesc.addElement("dateStart", false);
            serialDesc.addElement("dateEnd", false);
            serialDesc.addElement("adultContent", false);
            descriptor = serialDesc;
        }

        /**
         * The array must follow the descriptor's index order: five string serializers, then the
         * boolean serializer for adultContent at index 5.
         */
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer,
                    stringSerializer,
                    stringSerializer,
                    stringSerializer,
                    stringSerializer,
                    BooleanSerializer.INSTANCE};
        }

        public final Object deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // Calling getClass fails at once with a NullPointerException if beginStructure
            // returned null.
            beginStructure.getClass();
            int seenFields = 0;
            // These start values only stand in until decoding; a field whose bit stays clear makes
            // the constructor throw, so they never reach a built object.
            boolean adultContent = false;
            String value = null;
            String rewards = null;
            String description = null;
            String dateStart = null;
            String dateEnd = null;

            boolean decoding = true;
            while (decoding) {
                // The decoder reports the next element's index, or -1 when the structure has no
                // more elements, which ends the loop.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                switch (decodeElementIndex) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        value = beginStructure.decodeStringElement(descriptor2, 0);
                        // Each case sets its own bit of seenFields: 1, 2, 4, 8, 16, 32 for indices
                        // 0 to 5. A repeated key overwrites the earlier value and sets the same
                        // bit again.
                        seenFields |= 1;
                        break;
                    case 1:
                        rewards = beginStructure.decodeStringElement(descriptor2, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        description = beginStructure.decodeStringElement(descriptor2, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        dateStart = beginStructure.decodeStringElement(descriptor2, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        dateEnd = beginStructure.decodeStringElement(descriptor2, 4);
                        seenFields |= 16;
                        break;
                    case 5:
                        adultContent = beginStructure.decodeBooleanElement(descriptor2, 5);
                        seenFields |= 32;
                        break;
                    default:
                        // Any index outside 0 to 5 is rejected, and no object is built.
                        UnknownFieldHandler.throwUnknownField(decodeElementIndex);
                        return null;
                }
            }
            // The structure is closed before the constructor runs its required-field check on
            // seenFields.
            beginStructure.endStructure(descriptor2);
            return new AutofillCoupon(seenFields, value, rewards, description, dateStart, dateEnd, adultContent);
        }

        @NotNull
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * No field is optional, so each one is written unconditionally, in the descriptor's index
         * order.
         */
        public final void serialize(Encoder encoder, Object value) {
            AutofillCoupon autofillCoupon = (AutofillCoupon)value;
            SerialDescriptor descriptor2 = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            beginStructure.encodeStringElement(descriptor2, 0, autofillCoupon.value);
            beginStructure.encodeStringElement(descriptor2, 1, autofillCoupon.rewards);
            beginStructure.encodeStringElement(descriptor2, 2, autofillCoupon.description);
            beginStructure.encodeStringElement(descriptor2, 3, autofillCoupon.dateStart);
            beginStructure.encodeStringElement(descriptor2, 4, autofillCoupon.dateEnd);
            beginStructure.encodeBooleanElement(descriptor2, 5, autofillCoupon.adultContent);
            beginStructure.endStructure(descriptor2);
        }

    }

    /**
     * Gives callers the serializer through Companion.serializer(), always the single $serializer
     * instance.
     */
    public static final class Companion {
        @NotNull
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
