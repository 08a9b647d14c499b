/*
 * A Function0 whose kind field picks the serializer that invoke builds. Three shared instances
 * cover kinds 1, 2 and 3. Kinds 1 and 2 yield object serializers for the two singleton commands.
 * Any other kind, including 3, yields the polymorphic serializer for ControlCommand. Each call
 * builds a new serializer.
 */
package ru.yandex.quasar.glagol.conversation;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

/** Builds, on first use, the serializer that a command's lazy delegate picks by kind. */
public final class Command$Companion$1 implements Function0 {
    public static final Command$Companion$1 INSTANCE$1 = new Command$Companion$1(1);
    public static final Command$Companion$1 INSTANCE$2 = new Command$Companion$1(2);
    public static final Command$Companion$1 INSTANCE$3 = new Command$Companion$1(3);

    public final int kind;

    public Command$Companion$1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                // An ObjectSerializer writes the singleton as an empty structure under this serial
                // name and decodes by returning the same INSTANCE. The empty annotation array adds
                // no annotations to the descriptor.
                return new ObjectSerializer("ru.yandex.quasar.glagol.conversation.CancelVoiceDialogCommand",
                        CancelVoiceDialogCommand.INSTANCE, new Annotation[0]);
            case 2:
                return new ObjectSerializer("ru.yandex.quasar.glagol.conversation.ControlClickCommand",
                        ControlClickCommand.INSTANCE, new Annotation[0]);
            default:
                // ControlCommand is abstract: its subclasses are told apart by their serial names.
                return new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(ControlCommand.class));
        }
    }
}
