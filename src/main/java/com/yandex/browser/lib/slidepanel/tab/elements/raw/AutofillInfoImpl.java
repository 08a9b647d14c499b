/*
 * Models optional title, text and accessibility text strings, with a serializer for a structured
 * format. Deserialize reads elements in any order, records each one seen as a bit, and passes the
 * mask to the constructor, which keeps a value only when its bit is set and otherwise leaves the
 * field null. Serialize writes a field only when it is non-null or when the encoder asks for
 * defaults to be written, so null fields usually do not appear in the output.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.raw;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import ru.yandex.mt.feedback.ui.FeedbackUiKt;

import yads.UnknownFieldHandler;

@Serializable
public final class AutofillInfoImpl {
    @NotNull
    public static final Companion Companion = new Companion();

    public final String accessibilityText;
    public final String text;
    public final String title;

    // Fields whose bit is missing from seenFields keep their default null.
    public AutofillInfoImpl(int seenFields, String title, String text, String accessibilityText) {
        // Example: if the input has only title and accessibilityText, seenFields is 1 | 4 = 5; bit
        // 2 is clear, so text becomes null even if a value was passed.
        if ((seenFields & 1) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((seenFields & 2) == 0) {
            this.text = null;
        } else {
            this.text = text;
        }
        if ((seenFields & 4) == 0) {
            this.accessibilityText = null;
        } else {
            this.accessibilityText = accessibilityText;
        }
    }

    public static final class Companion {
        @NotNull
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        @NotNull
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        static {
            // true marks each element as optional, so an input with none of the three decodes
            // without error into an object with all fields null.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.yandex.browser.lib.slidepanel.tab.elements.raw.AutofillInfoImpl", INSTANCE, 3);
            serialDesc.addElement("title", true);
            serialDesc.addElement("text", true);
            serialDesc.addElement("accessibilityText", true);
            descriptor = serialDesc;
        }

        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;

            // Each element serializer is a nullable wrapper around the string serializer, matching
            // the nullable decoding in deserialize, so an explicit null value is accepted.
            return new KSerializer[]{FeedbackUiKt.getNullable(stringSerializer),
                    FeedbackUiKt.getNullable(stringSerializer),
                    FeedbackUiKt.getNullable(stringSerializer)};
        }

        public final Object deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // Calling getClass fails at once with a NullPointerException if beginStructure
            // returned null.
            beginStructure.getClass();
            String accessibilityText = null;
            int seenFields = 0;
            String text = null;
            String title = null;

            boolean decoding = true;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                switch (decodeElementIndex) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        // The current value is passed in as the previous value. An explicit null
                        // still sets the bit, but after construction it cannot be told apart from
                        // an absent field.
                        title = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, title);
                        seenFields |= 1;
                        break;
                    case 1:
                        text = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, text);
                        seenFields |= 2;
                        break;
                    case 2:
                        accessibilityText = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, accessibilityText);
                        seenFields |= 4;
                        break;
                    default:
                        // Any index outside 0 to 2 is rejected, and no object is built.
                        UnknownFieldHandler.throwUnknownField(decodeElementIndex);
                        return null;
                }
            }

            beginStructure.endStructure(descriptor2);
            // Unlike AutofillCoupon, this constructor never throws over the mask; a missing field
            // just stays null.
            return new AutofillInfoImpl(seenFields, title, text, accessibilityText);
        }

        @NotNull
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Object value) {
            AutofillInfoImpl autofillInfoImpl = (AutofillInfoImpl)value;
            String str = autofillInfoImpl.accessibilityText;
            String str2 = autofillInfoImpl.text;
            String str3 = autofillInfoImpl.title;
            SerialDescriptor descriptor2 = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // Example: with title "A" and the other two null, under an encoder that skips defaults
            // only element 0 is written; decoding that output gives seenFields 1 and the same
            // object back.
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || str3 != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str3);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || str2 != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, str2);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || str != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, str);
            }
            beginStructure.endStructure(descriptor2);
        }

    }

}
