package jason.statham.state.kotlinx;

import jason.statham.model.JasonNode;
import jason.statham.model.JasonObject;
import jason.statham.model.JasonPath;
import jason.statham.model.JasonState;
import jason.statham.model.JasonTags;
import jason.statham.model.JasonValue;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.modules.SerializersModuleBuilder;

/**
 * The Jason state model's serializers for a Json's serializersModule. The state serializers look
 * up the serializer of each field's type in that module (JasonStateSerializer reads JasonValue and
 * JasonTags this way), so a Json that reads or writes state needs these registered.
 */
public final class JasonStateModule {
    private JasonStateModule() {
    }

    public static void supportJasonState(SerializersModuleBuilder builder) {
        builder.contextual(Reflection.getOrCreateKotlinClass(JasonState.class), JasonStateSerializer.INSTANCE);
        builder.contextual(Reflection.getOrCreateKotlinClass(JasonValue.class), JasonValueSerializer.INSTANCE);
        builder.contextual(Reflection.getOrCreateKotlinClass(JasonTags.class), JasonTagsSerializer.INSTANCE);
        builder.contextual(Reflection.getOrCreateKotlinClass(JasonNode.class), JasonNodeSerializer.INSTANCE);
        builder.contextual(Reflection.getOrCreateKotlinClass(JasonObject.class), JasonObjectSerializer.INSTANCE);
        builder.contextual(Reflection.getOrCreateKotlinClass(JasonPath.class), JasonPathSerializer.INSTANCE);
    }
}
