/*
 * Turns tab states into Protobuf bytes and back with kotlinx.serialization, using one polymorphic
 * module that lists the accepted ProtoTabState subclasses. The ProtoBuf format is built on that
 * module, and both directions go through the same polymorphic serializer. That serializer stores
 * the subclass name with the data, so decoding can rebuild the right type. Encoding a non-proto
 * state gives an empty array, and decoding an empty or null array gives null, so such states come
 * back as no state.
 */
package com.yandex.browser.session.tabstates.impl.converters

import com.yandex.browser.lib.tab.state.TabState
import com.yandex.browser.session.tabstates.impl.proto.ProtoBookViewerTabState
import com.yandex.browser.session.tabstates.impl.proto.ProtoBooksTabState
import com.yandex.browser.session.tabstates.impl.proto.ProtoInitialTabState
import com.yandex.browser.session.tabstates.impl.proto.ProtoPdfViewerTabState
import com.yandex.browser.session.tabstates.impl.proto.ProtoPendingTabState
import com.yandex.browser.session.tabstates.impl.proto.ProtoRestoreErrorTabState
import com.yandex.browser.session.tabstates.impl.proto.ProtoSplitGroupTabState
import com.yandex.browser.session.tabstates.impl.proto.ProtoTabState
import com.yandex.browser.session.tabstates.impl.proto.ProtoTranslateTabState
import com.yandex.browser.session.tabstates.impl.proto.ProtoTurboAppTabState
import com.yandex.browser.session.tabstates.impl.proto.ProtoWebTabState

import kotlin.reflect.KClass
import kotlinx.serialization.BinaryFormat
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.modules.PolymorphicModuleBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.protobuf.ProtoBuf
import kotlinx.serialization.serializer

// The Java state classes hold their serializers on their Companion, which the plugin can't see at
// compile time: each subclass's serializer is looked up at run time.
@Suppress("UNCHECKED_CAST")
private fun <T : ProtoTabState> PolymorphicModuleBuilder<ProtoTabState>.subclass(clazz: KClass<T>) =
    subclass(clazz, serializer(clazz.java) as KSerializer<T>)

internal class ProtoTabStateConverter : TypedTabStateConverter {

    // Only subclasses registered here can be encoded or decoded; an unregistered ProtoTabState
    // subclass makes the polymorphic serializer throw SerializationException, which fromTabState
    // does not catch.
    private val module = SerializersModule {
        polymorphic(ProtoTabState::class) {
            subclass(ProtoWebTabState::class)
            subclass(ProtoTurboAppTabState::class)
            subclass(ProtoPendingTabState::class)
            subclass(ProtoSplitGroupTabState::class)
            subclass(ProtoBooksTabState::class)
            subclass(ProtoBookViewerTabState::class)
            subclass(ProtoPdfViewerTabState::class)
            subclass(ProtoTranslateTabState::class)
            subclass(ProtoInitialTabState::class)
            subclass(ProtoRestoreErrorTabState::class)
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    private val format: BinaryFormat = ProtoBuf {
        serializersModule = module
    }

    override fun fromTabState(state: TabState): ByteArray {
        return if (state is ProtoTabState) {
            // The polymorphic serializer is passed explicitly so the subclass's serial name is
            // written beside its fields; without it, toTabState could not tell which subclass to
            // build.
            format.encodeToByteArray(PolymorphicSerializer(ProtoTabState::class), state)
        } else {
            // Callers are expected to check isAbleToConvert first; an empty array here is later
            // read by toTabState as null.
            ByteArray(0)
        }
    }

    override fun isAbleToConvert(state: TabState): Boolean {
        return state is ProtoTabState
    }

    override fun toTabState(bytes: ByteArray?): TabState? {
        // Null and empty input both mean no stored state and are not passed to the decoder.
        return if (bytes == null || bytes.isEmpty()) {
            null
        } else {
            try {
                format.decodeFromByteArray(PolymorphicSerializer(ProtoTabState::class), bytes)
            } catch (e: SerializationException) {
                throw InvalidTabStateFormatException("Impossible to read the Protobuf state", e)
            }
        }
    }

}
