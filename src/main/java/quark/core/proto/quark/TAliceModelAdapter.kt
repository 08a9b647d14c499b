/*
 * Serialises TAliceModelsState.TAliceModel, a message of thirteen optional fields, to and from
 * protobuf bytes for the Wire runtime. encodedSize and the two encode overloads visit the same
 * fields with the same tags, and a null property means the field is absent and skipped. decode
 * fills one local per field and builds the model once the message ends. The nested messages at
 * tags 9, 100 and 200 go through their own adapters in every method, redact included.
 */
package quark.core.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

/**
 * Every constructor argument is passed straight to ProtoAdapter. The encoding, type URL, syntax
 * and identity are chosen by whoever creates the adapter.
 */
class TAliceModelAdapter(
    encoding: FieldEncoding,
    type: KClass<TAliceModelsState.TAliceModel>,
    typeUrl: String,
    syntax: Syntax,
    identity: TAliceModelsState.TAliceModel?,
    sourceFile: String?
) : ProtoAdapter<TAliceModelsState.TAliceModel>(encoding, type, typeUrl, syntax, identity, sourceFile) {

    override fun encodedSize(value: TAliceModelsState.TAliceModel): Int {
        // Only the null check decides whether a field counts, so a non-null false or 0 is still
        // sized and written. For example, Name "ab" at tag 1 takes 4 bytes: key 10 in one byte,
        // length 2, then two characters.
        var size = value.unknownFields.size
        size += value.Name?.let { ProtoAdapter.STRING.encodedSizeWithTag(1, it) } ?: 0
        size += value.Description?.let { ProtoAdapter.STRING.encodedSizeWithTag(2, it) } ?: 0
        size += value.Provider?.let { ProtoAdapter.STRING.encodedSizeWithTag(3, it) } ?: 0
        size += value.Model?.let { ProtoAdapter.STRING.encodedSizeWithTag(4, it) } ?: 0
        size += value.Id?.let { ProtoAdapter.STRING.encodedSizeWithTag(5, it) } ?: 0
        size += value.External?.let { ProtoAdapter.BOOL.encodedSizeWithTag(6, it) } ?: 0
        size += value.CategoryId?.let { ProtoAdapter.STRING.encodedSizeWithTag(7, it) } ?: 0
        size += value.WillBeSoon?.let { ProtoAdapter.BOOL.encodedSizeWithTag(8, it) } ?: 0
        size += value.ModeInfo?.let { TAlice2ModeInfo.ADAPTER.encodedSizeWithTag(9, it) } ?: 0
        size += value.MaxInputLength?.let { ProtoAdapter.UINT64.encodedSizeWithTag(10, it) } ?: 0
        size += value.MinNecessaryTimeout?.let { ProtoAdapter.UINT64.encodedSizeWithTag(11, it) } ?: 0
        // Tags 100 and 200 need a two-byte key. For example, (100 shl 3) or 2 is 802, which is
        // above 127. After the key come a length varint and the size the nested adapter reports.
        size += value.TrialRequests?.let {
            TAliceModelsState.TAliceModel.TTrialRequests.ADAPTER.encodedSizeWithTag(100, it)
        } ?: 0
        size += value.Features?.let {
            TAliceModelsState.TAliceModel.TAliceModelFeature.ADAPTER.encodedSizeWithTag(200, it)
        } ?: 0
        return size
    }

    override fun encode(writer: ProtoWriter, value: TAliceModelsState.TAliceModel) {
        // Each nested message's length prefix is taken from encodedSize, so this method must write
        // exactly the fields and bytes encodedSize counted. Otherwise the enclosing message is
        // corrupted.
        value.Name?.let { ProtoAdapter.STRING.encodeWithTag(writer, 1, it) }
        value.Description?.let { ProtoAdapter.STRING.encodeWithTag(writer, 2, it) }
        value.Provider?.let { ProtoAdapter.STRING.encodeWithTag(writer, 3, it) }
        value.Model?.let { ProtoAdapter.STRING.encodeWithTag(writer, 4, it) }
        value.Id?.let { ProtoAdapter.STRING.encodeWithTag(writer, 5, it) }
        value.External?.let { ProtoAdapter.BOOL.encodeWithTag(writer, 6, it) }
        value.CategoryId?.let { ProtoAdapter.STRING.encodeWithTag(writer, 7, it) }
        value.WillBeSoon?.let { ProtoAdapter.BOOL.encodeWithTag(writer, 8, it) }
        value.ModeInfo?.let { TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 9, it) }
        value.MaxInputLength?.let { ProtoAdapter.UINT64.encodeWithTag(writer, 10, it) }
        value.MinNecessaryTimeout?.let { ProtoAdapter.UINT64.encodeWithTag(writer, 11, it) }
        value.TrialRequests?.let {
            TAliceModelsState.TAliceModel.TTrialRequests.ADAPTER.encodeWithTag(writer, 100, it)
        }
        value.Features?.let {
            TAliceModelsState.TAliceModel.TAliceModelFeature.ADAPTER.encodeWithTag(writer, 200, it)
        }
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer takes the fields from last to first.
    override fun encode(writer: ReverseProtoWriter, value: TAliceModelsState.TAliceModel) {
        // Unknown bytes are written first because the order is flipped, so they end up after field
        // 1, just as in the forward encode.
        writer.writeBytes(value.unknownFields)
        value.Features?.let {
            TAliceModelsState.TAliceModel.TAliceModelFeature.ADAPTER.encodeWithTag(writer, 200, it)
        }
        value.TrialRequests?.let {
            TAliceModelsState.TAliceModel.TTrialRequests.ADAPTER.encodeWithTag(writer, 100, it)
        }
        value.MinNecessaryTimeout?.let { ProtoAdapter.UINT64.encodeWithTag(writer, 11, it) }
        value.MaxInputLength?.let { ProtoAdapter.UINT64.encodeWithTag(writer, 10, it) }
        value.ModeInfo?.let { TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 9, it) }
        value.WillBeSoon?.let { ProtoAdapter.BOOL.encodeWithTag(writer, 8, it) }
        value.CategoryId?.let { ProtoAdapter.STRING.encodeWithTag(writer, 7, it) }
        value.External?.let { ProtoAdapter.BOOL.encodeWithTag(writer, 6, it) }
        value.Id?.let { ProtoAdapter.STRING.encodeWithTag(writer, 5, it) }
        value.Model?.let { ProtoAdapter.STRING.encodeWithTag(writer, 4, it) }
        value.Provider?.let { ProtoAdapter.STRING.encodeWithTag(writer, 3, it) }
        value.Description?.let { ProtoAdapter.STRING.encodeWithTag(writer, 2, it) }
        value.Name?.let { ProtoAdapter.STRING.encodeWithTag(writer, 1, it) }
    }

    override fun decode(reader: ProtoReader): TAliceModelsState.TAliceModel {
        // Every local starts null, so a tag missing from the input leaves its property null rather
        // than a default such as an empty string or false.
        var name: String? = null
        var description: String? = null
        var provider: String? = null
        var model: String? = null
        var id: String? = null
        var external: Boolean? = null
        var categoryId: String? = null
        var willBeSoon: Boolean? = null
        var modeInfo: TAlice2ModeInfo? = null
        var maxInputLength: Long? = null
        var minNecessaryTimeout: Long? = null
        var trialRequests: TAliceModelsState.TAliceModel.TTrialRequests? = null
        var features: TAliceModelsState.TAliceModel.TAliceModelFeature? = null

        // The token marks this message's bounds and must be handed to
        // endMessageAndGetUnknownFields below. That call returns the bytes gathered by
        // readUnknownField in the loop.
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                // If a tag repeats, each assignment replaces the previous value, so the last
                // occurrence wins. For the nested messages at 9, 100 and 200, the earlier instance
                // is discarded, not merged.
                1 -> name = ProtoAdapter.STRING.decode(reader)
                2 -> description = ProtoAdapter.STRING.decode(reader)
                3 -> provider = ProtoAdapter.STRING.decode(reader)
                4 -> model = ProtoAdapter.STRING.decode(reader)
                5 -> id = ProtoAdapter.STRING.decode(reader)
                6 -> external = ProtoAdapter.BOOL.decode(reader)
                7 -> categoryId = ProtoAdapter.STRING.decode(reader)
                8 -> willBeSoon = ProtoAdapter.BOOL.decode(reader)
                9 -> modeInfo = TAlice2ModeInfo.ADAPTER.decode(reader)
                // UINT64 values are held in a signed Long, so a wire value above Long.MAX_VALUE
                // arrives as a negative number.
                10 -> maxInputLength = ProtoAdapter.UINT64.decode(reader)
                11 -> minNecessaryTimeout = ProtoAdapter.UINT64.decode(reader)
                100 -> trialRequests = TAliceModelsState.TAliceModel.TTrialRequests.ADAPTER.decode(reader)
                200 -> features = TAliceModelsState.TAliceModel.TAliceModelFeature.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // The unknown fields can only be fetched after the loop, because only then has the reader
        // reached the message's end.
        return TAliceModelsState.TAliceModel(
            Name = name,
            Description = description,
            Provider = provider,
            Model = model,
            Id = id,
            External = external,
            CategoryId = categoryId,
            WillBeSoon = willBeSoon,
            ModeInfo = modeInfo,
            MaxInputLength = maxInputLength,
            MinNecessaryTimeout = minNecessaryTimeout,
            TrialRequests = trialRequests,
            Features = features,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }

    /**
     * Scalar fields are copied as they are. Only the three nested messages go through their
     * adapters' redact, and the unknown bytes are replaced with an empty ByteString.
     */
    override fun redact(value: TAliceModelsState.TAliceModel) = TAliceModelsState.TAliceModel(
        Name = value.Name,
        Description = value.Description,
        Provider = value.Provider,
        Model = value.Model,
        Id = value.Id,
        External = value.External,
        CategoryId = value.CategoryId,
        WillBeSoon = value.WillBeSoon,
        ModeInfo = value.ModeInfo?.let { TAlice2ModeInfo.ADAPTER.redact(it) },
        MaxInputLength = value.MaxInputLength,
        MinNecessaryTimeout = value.MinNecessaryTimeout,
        TrialRequests = value.TrialRequests?.let {
            TAliceModelsState.TAliceModel.TTrialRequests.ADAPTER.redact(it)
        },
        Features = value.Features?.let {
            TAliceModelsState.TAliceModel.TAliceModelFeature.ADAPTER.redact(it)
        },
        unknownFields = ByteString.EMPTY
    )
}
