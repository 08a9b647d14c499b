/*
 * Collects unrelated top-level helpers that share no state. appendNode pretty-prints a Jason node
 * tree into a StringBuilder by recursion. The protobuf helpers read element annotations from
 * serialization descriptors; extractParameters packs a field number and flags into one Long, and
 * getIntegerType and isOneOf read that Long back. The byte-stream helpers write big-endian
 * unsigned integers and length-prefixed arrays. The recognizer helpers join box texts with "<wbr>"
 * into a block text for translation, then split the block translation back onto its boxes; the
 * rest deep-copy blocks, make random IDs and pick the registered cell.
 */
package jason.statham.tools

import android.content.Context
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import android.util.AttributeSet
import com.yandex.browser.core.`R$styleable` as styleable
import jason.statham.model.JasonArray
import jason.statham.model.JasonBoolean
import jason.statham.model.JasonFloat64
import jason.statham.model.JasonInt64
import jason.statham.model.JasonNode
import jason.statham.model.JasonObject
import jason.statham.model.JasonString
import kotlin.math.ceil
import kotlin.math.log2
import kotlin.math.pow
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors
import kotlinx.serialization.descriptors.getPolymorphicDescriptors
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.protobuf.ProtoIntegerType
import kotlinx.serialization.protobuf.ProtoNumber
import kotlinx.serialization.protobuf.ProtoOneOf
import kotlinx.serialization.protobuf.ProtoPacked
import kotlinx.serialization.protobuf.ProtoType
import ru.yandex.mt.image_recognizer.ImageRecognizerResult.Block
import ru.yandex.mt.image_recognizer.ImageRecognizerResult.Box
import ru.yandex.mt.image_recognizer.ImageRecognizerResult.NodeExt
import ru.yandex.mt.image_recognizer.ImageRecognizerResult.PolyCoefs
import ru.yandex.mt.image_recognizer.ImageRecognizerResult.Word
import ru.yandex.mt.text.StringUtils
import ru.yandex.searchlib.search.Cell
import java.io.ByteArrayOutputStream
import java.util.UUID

/**
 * Writes nested objects and arrays with four spaces per level; the caller has already indented the
 * current line, so an opening bracket gets no indent and the closing bracket gets the parent's
 * indent. For example, an object holding a=1 and b=[] at indent 0 gives the lines "{", "    "a":
 * 1,", "    "b": []" and "}". Empty containers collapse to "{}" or "[]", and a node type not
 * listed in the when appends nothing.
 */
fun appendNode(builder: StringBuilder, node: JasonNode, indent: Int) {
    when (node) {
        is JasonObject -> {
            val content = node.content
            if (content.isEmpty()) {
                builder.append("{}")
                return
            }
            builder.append("{\n")
            var index = 0
            for ((key, value) in content) {
                val childIndent = indent + 1
                repeat(childIndent) { builder.append("    ") }
                builder.append("\"$key\": ")
                appendNode(builder, value, childIndent)
                // The counter is compared with the map size so that every entry except the last
                // gets a trailing comma.
                index++
                if (index < content.size) {
                    builder.append(",")
                }
                builder.append("\n")
            }
            repeat(indent) { builder.append("    ") }
            builder.append("}")
        }
        is JasonArray -> {
            val content = node.content
            if (content.isEmpty()) {
                builder.append("[]")
                return
            }
            builder.append("[\n")
            for ((index, item) in content.withIndex()) {
                val childIndent = indent + 1
                repeat(childIndent) { builder.append("    ") }
                appendNode(builder, item as JasonNode, childIndent)
                if (index != content.lastIndex) {
                    builder.append(",")
                }
                builder.append('\n')
            }
            repeat(indent) { builder.append("    ") }
            builder.append("]")
        }
        is JasonString -> builder.append("\"${node.content}\"")
        is JasonInt64 -> builder.append(node.content)
        is JasonFloat64 -> builder.append(node.content)
        is JasonBoolean -> builder.append(node.content)
    }
}

internal fun checkFieldNumber(number: Int, index: Int, descriptor: SerialDescriptor) {
    // Only values of zero or below are rejected, because an Int cannot exceed the upper end of the
    // range named in the message.
    if (number <= 0) throw SerializationException(
        "$number is not allowed in ProtoNumber for property '${descriptor.getElementName(index)}'" +
                " of '${descriptor.serialName}', because protobuf supports " +
                "field numbers in range " +
                "1..2147483647"
    )
}

internal fun SerialDescriptor.isPackable(): Boolean {
    // An inline class is packable only when it wraps exactly one element that is itself packable,
    // checked recursively; otherwise any primitive kind except STRING qualifies.
    return if (isInline) {
        elementsCount == 1 && getElementDescriptor(0).isPackable()
    } else {
        kind is PrimitiveKind && kind != PrimitiveKind.STRING
    }
}

@ExperimentalSerializationApi
internal fun SerialDescriptor.extractParameters(elementIndex: Int): Long {
    val annotations = getElementAnnotations(elementIndex)
    val protoId = elementIndex + 1 // by default, protoId additionally encodes serial index
    var packed = false
    var oneof = false
    var type = ProtoIntegerType.DEFAULT
    var id = protoId
    val size = annotations.size
    for (i in 0 until size) {
        val annotation = annotations[i]
        when (annotation) {
            is ProtoNumber -> {
                id = annotation.number
                checkFieldNumber(id, elementIndex, this)
            }
            is ProtoType -> type = annotation.type
            is ProtoPacked -> packed = true
            is ProtoOneOf -> oneof = true
        }
    }
    val proto = if (oneof) protoId else id // protoId becomes repurposed for oneof to differentiate id and protoId
    // Bits 0–31 hold the field number, bit 32 (4294967296) marks packed and bit 36 (68719476736)
    // marks oneof. getIntegerType reads only bits 33–34, so the integer type must stay inside that
    // mask for the integer type to read back.
    return proto.toLong() or
            (if (oneof) 68719476736L else 0L) or
            (if (packed) 4294967296L else 0L) or
            (when (type) { ProtoIntegerType.DEFAULT -> 0L; ProtoIntegerType.SIGNED -> 0x200000000L; ProtoIntegerType.FIXED -> 0x400000000L })
}

@OptIn(ExperimentalSerializationApi::class)
internal fun SerialDescriptor.extractProtoId(index: Int, isInline: Boolean): Int {
    val annotations = getElementAnnotations(index)
    var protoId = if (isInline) index else index + 1
    val size = annotations.size
    for (j in 0 until size) {
        val annotation = annotations[j]
        // oneOf properties have no proto id of their own
        if (annotation is ProtoOneOf) return -2
        if (annotation is ProtoNumber) {
            protoId = annotation.number
            if (!isInline) {
                checkFieldNumber(protoId, index, this)
            }
        }
    }
    return protoId
}

internal fun getIntegerType(parameters: Long): ProtoIntegerType {
    // Only bits 33 and 34 are tested, so a value with both bits set, 0x600000000, also reads as
    // FIXED.
    return when (parameters and 0x600000000L) {
        0L -> ProtoIntegerType.DEFAULT
        0x200000000L -> ProtoIntegerType.SIGNED
        else -> ProtoIntegerType.FIXED
    }
}

/**
 * The mask 0x1000000000 is bit 36, the same bit extractParameters sets for oneof.
 */
internal fun isOneOf(parameters: Long): Boolean = (parameters and 0x1000000000L) != 0L

/**
 * sealed/abstract class as oneof value
 */
@ExperimentalSerializationApi
internal fun SerialDescriptor.getAllOneOfSerializerOfField(serializersModule: SerializersModule): List<SerialDescriptor>? {
    // An open polymorphic type lists the subclasses registered in the module; a sealed descriptor
    // holds its subclass descriptors as the children of its element 1, the value element that
    // follows the type discriminator.
    val oneOfElementDescriptors = when (kind) {
        PolymorphicKind.OPEN -> serializersModule.getPolymorphicDescriptors(this)
        PolymorphicKind.SEALED -> getElementDescriptor(1).elementDescriptors.toList() // sealed subclasses
        else -> throw IllegalArgumentException(
            "Class ${serialName} should be abstract or sealed or interface " +
                    "to be used as @ProtoOneOf property."
        )
    }
    // every oneOf subtype must number its single property
    oneOfElementDescriptors.forEach {
        // Only element 0 of each subtype is inspected, and the whole lookup fails on the first
        // subtype without a ProtoNumber there.
        if (it.getElementAnnotations(0).none { anns -> anns is ProtoNumber }) throw IllegalStateException(
            "${it.serialName} " +
                    "implementing oneOf type $serialName should have @ProtoNumber annotation in its single property."
        )
    }
    return oneOfElementDescriptors
}

fun isCustomLayoutApplied(context: Context, set: AttributeSet) {
    val array = context.obtainStyledAttributes(set, styleable.Preference)
    if (array.getResourceId(3, 0) == 0) {
        array.getResourceId(27, 0)
    }
}

internal fun ByteArrayOutputStream.writeVariableLength(byteArray: ByteArray, maxLength: Int) {
    // the length prefix takes as many bytes as maxLength needs
    require(byteArray.size <= maxLength)
    // The prefix width is ceil(log2(maxLength)) / 8, truncated: maxLength 255 gives ceil(7.99) =
    // 8, so 1 byte, and 65535 gives 16, so 2 bytes.
    val n = (ceil(log2(maxLength.toDouble())) / 8).toInt()
    writeUint(byteArray.size.toLong(), n)
    write(byteArray, 0, byteArray.size)
}

internal fun ByteArrayOutputStream.writeUint(uint: Long, numberOfBytes: Int) {
    require(uint >= 0)
    // The bound is compared as a Double, so numberOfBytes 2 accepts values up to 65535.
    require(uint < 256.0.pow(numberOfBytes.toDouble())) { "Value $uint cannot be stored in $numberOfBytes bytes" }
    // Bytes are written most significant first; 0x0102 with two bytes writes 0x01 and then 0x02.
    for (i in numberOfBytes downTo 1) {
        val shiftMask = 0xFFL shl (8 * (i - 1))
        write(((uint and shiftMask) shr (8 * (i - 1))).toInt().toByte().toInt())
    }
}

/**
 * Each node's text is HTML-encoded before the delimiter is added, so a delimiter such as "<wbr>"
 * stays literal markup in the result. Texts "a", "b", "c" with "<wbr>" give "a<wbr>b<wbr>c".
 */
fun convertNodesToTextByDelimiter(delimiter: String, nodes: List<NodeExt>, encodeHtml: Boolean): String {
    val builder = StringBuilder()
    for (node in nodes) {
        // The delimiter is added only once the builder holds text, so a leading empty text adds no
        // separator.
        if (builder.length > 0) {
            builder.append(delimiter)
        }
        var text = node.text
        if (encodeHtml) {
            text = StringUtils.encodeHtml(text)
        }
        builder.append(text)
    }
    return builder.toString()
}

fun convertNodesToTranslatedText(delimiter: String, nodes: List<NodeExt>, encodeHtml: Boolean): String {
    val builder = StringBuilder()
    for (node in nodes) {
        if (builder.length > 0) {
            builder.append(delimiter)
        }
        // A node with no translation is skipped entirely and contributes neither text nor a
        // delimiter.
        var tr = node.tr ?: continue
        if (encodeHtml) {
            tr = StringUtils.encodeHtml(tr)
        }
        builder.append(tr)
    }
    return builder.toString()
}

/**
 * Each box and word gets a new object filled from its source, and the boxes list is rebuilt, so
 * changes to the copy's nodes or lists do not reach the original block. A null boxes or words list
 * stays null.
 */
fun copyBlock(block: Block): Block {
    val copy = Block()
    fill(block, copy)
    copy.boxes = block.boxes?.let { boxes ->
        boxes.mapTo(ArrayList<Box>(boxes.size)) { box ->
            val boxCopy = Box()
            fill(box, boxCopy)
            // scale, background and foreground are not handled by fill, so they are assigned here
            // directly.
            boxCopy.scale = box.scale
            boxCopy.words = box.words?.map { word ->
                val wordCopy = Word()
                fill(word, wordCopy)
                wordCopy
            }
            boxCopy.background = box.background
            boxCopy.foreground = box.foreground
            boxCopy
        }
    }
    copy.columnIndex = block.columnIndex
    return copy
}

fun extractBoxes(blocks: List<Block>): ArrayList<Box> {
    val result = ArrayList<Box>()
    for (block in blocks) {
        val boxes = block.boxes
        if (boxes != null) {
            // The same Box objects are added without copying, so edits to the result's boxes
            // change the blocks.
            result.addAll(boxes)
        }
    }
    return result
}

/**
 * The blocks are changed in place: each block's text is replaced by its boxes' encoded texts
 * joined with "<wbr>". A block with a null boxes list is left unchanged and left out of the
 * result, and a null list gives an empty result.
 */
fun extractTranslatableNodesByDelimiterAndSetTexts(blocks: List<Block>?): ArrayList<Block> {
    val result = ArrayList<Block>()
    if (blocks != null) {
        for (block in blocks) {
            val boxes = block.boxes ?: continue
            block.text = convertNodesToTextByDelimiter("<wbr>", boxes, true)
            result.add(block)
        }
    }
    return result
}

fun extractTranslatedBlocksAndSetTranslate(nodes: List<NodeExt>): ArrayList<NodeExt> {
    val result = ArrayList<NodeExt>()
    for (node in nodes) {
        // Only Block nodes that have both a translation and a boxes list are processed.
        if (node !is Block) continue
        val tr = node.tr ?: continue
        val boxes = node.boxes ?: continue
        // each box gets its own part of the block translation
        val parts = tr.split("<wbr>")
        // A translation such as "Hello<wbr>World" fills two boxes with "Hello" and "World". With
        // three boxes the counts differ, so the block is skipped and its boxes keep their old
        // translations.
        if (parts.size != boxes.size) continue
        for (i in parts.indices) {
            // Decoding reverses the HTML encoding applied when the block text was built.
            boxes[i].tr = StringUtils.decodeHtml(parts[i])
        }
        result.add(node)
    }
    return result
}

/**
 * Copies only the fields common to every NodeExt; subclass fields such as boxes and words are left
 * to the caller, as copyBlock does.
 */
fun fill(source: NodeExt, target: NodeExt) {
    target.x = source.x
    target.y = source.y
    target.w = source.w
    target.h = source.h
    target.tr = source.tr
    target.text = source.text
    target.textSizeFloat = source.textSizeFloat
    // A new PolyCoefs object is built, so later edits to the target's coefficients leave the
    // source unchanged; null stays null.
    target.polyCoefs = source.polyCoefs?.let { polyCoefs ->
        val coefs = PolyCoefs()
        coefs.a0 = polyCoefs.a0
        coefs.a1 = polyCoefs.a1
        coefs.a2 = polyCoefs.a2
        coefs.a3 = polyCoefs.a3
        coefs.hh = polyCoefs.hh
        coefs.fromXtoY = polyCoefs.fromXtoY
        coefs
    }
    target.isSelected = source.isSelected
    target.orientation = source.orientation
}

/**
 * Every node needs a non-blank translation, and an empty list counts as translated.
 */
fun isTranslatedNodes(nodes: List<NodeExt>): Boolean = nodes.all { !it.tr.isNullOrBlank() }

/**
 * Removing the hyphens leaves the UUID's 32 hex digits.
 */
fun generate(): String = UUID.randomUUID().toString().replace("-", "")

/**
 * Returns the first registered cell whose ID is neither 0 nor Int.MAX_VALUE; Android reports a
 * missing value as Int.MAX_VALUE. Returns null when the manager gives no list or no entry
 * qualifies.
 */
fun getCellInfo(manager: TelephonyManager): Cell? {
    val allCellInfo = manager.allCellInfo ?: return null
    for (info in allCellInfo) {
        if (info == null || !info.isRegistered) continue
        val cell = when (info) {
            is CellInfoGsm -> {
                val cellIdentity = info.cellIdentity
                // GSM and WCDMA entries with an unavailable cid are dropped here; LTE entries are
                // not tested here but are still caught by the cellId test further down.
                if (cellIdentity.cid < Int.MAX_VALUE) {
                    Cell(
                        cellIdentity.mcc.toString().padStart(3, '0'),
                        cellIdentity.mnc.toString().padStart(2, '0'),
                        cellIdentity.cid,
                        cellIdentity.lac,
                        0
                    )
                } else {
                    null
                }
            }
            is CellInfoLte -> {
                val cellIdentity = info.cellIdentity
                Cell(
                    cellIdentity.mcc.toString().padStart(3, '0'),
                    cellIdentity.mnc.toString().padStart(2, '0'),
                    cellIdentity.ci,
                    cellIdentity.tac,
                    0
                )
            }
            is CellInfoWcdma -> {
                val cellIdentity = info.cellIdentity
                if (cellIdentity.cid < Int.MAX_VALUE) {
                    Cell(
                        cellIdentity.mcc.toString().padStart(3, '0'),
                        cellIdentity.mnc.toString().padStart(2, '0'),
                        cellIdentity.cid,
                        cellIdentity.lac,
                        0
                    )
                } else {
                    null
                }
            }
            else -> null
        }
        // Padding turns mcc 1 into "001" and mnc 1 into "01".
        if (cell != null && cell.mcc != null && cell.mnc != null) {
            val cellId = cell.cellId
            if (cellId != 0 && cellId != Int.MAX_VALUE) {
                return cell
            }
        }
    }
    return null
}
