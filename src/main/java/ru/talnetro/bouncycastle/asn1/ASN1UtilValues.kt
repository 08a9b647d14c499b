@file:JvmName("ASN1Util")
@file:JvmMultifileClass

package ru.talnetro.bouncycastle.asn1

import com.android.tools.r8.RecordTag
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

// create() moved, body unchanged, to ASN1UtilLib.kt (same ASN1Util facade).

/**
 * The tag must hold only the class bits: 128 gives "[CONTEXT n]", 64 "APPLICATION", 192 "PRIVATE".
 * Any other value, including one with the constructed bit set such as 160, is reported as
 * UNIVERSAL.
 */
fun getTagText(tag: Int, tagNo: Int): String {
    val tagClass = when (tag) {
        128 -> "CONTEXT"
        64 -> "APPLICATION"
        192 -> "PRIVATE"
        else -> "UNIVERSAL"
    }
    return "[$tagClass $tagNo]"
}

/**
 * Long times Long stays Long and wraps on overflow. Any Double operand gives Double. A String
 * times a Long repeats it, for example "ab" times 3 gives "ababab" and times 0 gives "". Every
 * other pair throws.
 */
fun Any?.mul(other: Any?): Any {
    if(this is Long) {
        when (other) {
            is Long -> return this * other
            is Double -> return this * other
            else -> {}
        }
    }
    else if(this is Double) {
        when (other) {
            is Long -> return this * other
            is Double -> return this * other
            else -> {}
        }
    }
    else if(this is String) {
        if (other is Long) {
            // A negative count throws instead of returning an empty string.
            if (other >= 0) return toString().repeat(other.toInt())
            else throw RecordTag.m(other, "String multiplier should be non-negative number but actual is ")
        }
    }
    throw RecordTag.argumentError("Multiplication is not defined for $this and $other")
}

/**
 * The serializer lookup by type of the serialization library, through its public calls: the
 * class's own serializer, then the module's contextual one, then polymorphic for interfaces.
 * With [failOnMissing] a type with no serializer throws; otherwise it gives null.
 */
@JvmName("serializerByKTypeImpl\$SerializersKt__SerializersKt")
fun serializerByKTypeImpl(
    module: SerializersModule,
    type: KType,
    failOnMissing: Boolean,
): KSerializer<*>? = if (failOnMissing) module.serializer(type) else module.serializerOrNull(type)
