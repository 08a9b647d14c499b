/*
 * Defines an immutable proto3 message holding a string-keyed map of TAliceAnalyticsInfo, an
 * optional winner scenario, optional TIoTUserInfo and a chosen utterance string, plus a nested
 * TWinnerScenario message with a single name. Each message pairs with a Builder for mutable
 * assembly and a companion ProtoAdapter that sizes, writes, reads and redacts it. newBuilder, copy
 * and build move values between the immutable and mutable forms. Decoding gathers tags into locals
 * and constructs the message once at the end. Unrecognized tags are kept as raw bytes and written
 * back after the known fields, so data from newer schemas survives a round trip.
 */
package ru.yandex.alice.protos.api.alicekit.analytics.response_analytics_info

import NYT.DefaultFieldFlagsOption
import NYT.EWrapperFieldFlag
import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import ru.yandex.alice.protos.api.alicekit.analytics.alice_analytics_info.TAliceAnalyticsInfo
import ru.yandex.alice.protos.api.alicekit.iot.iot_user_info.TIoTUserInfo

/**
 * Only AnalyticsInfo is a bare constructor parameter, copied into the property below; the other
 * fields are stored as passed. Absent messages default to null and the string to empty, which
 * proto3 treats as unset.
 */
public class TResponseAnalyticsInfo(
	AnalyticsInfo: Map<String, TAliceAnalyticsInfo> = emptyMap(),
	@field:WireField(
		tag = 10,
		adapter = "ru.yandex.alice.protos.api.alicekit.analytics.response_analytics_info.TResponseAnalyticsInfo${'$'}TWinnerScenario#ADAPTER",
		jsonName = "winner_scenario",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 1,
	)
	@JvmField
	public val WinnerScenario: TResponseAnalyticsInfo.TWinnerScenario? = null,
	@field:WireField(
		tag = 15,
		adapter = "ru.yandex.alice.protos.api.alicekit.iot.iot_user_info.TIoTUserInfo#ADAPTER",
		jsonName = "iot_user_info",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 2,
	)
	@JvmField
	public val IoTUserInfo: TIoTUserInfo? = null,
	@field:WireField(
		tag = 20,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		jsonName = "chosen_utterance",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 3,
	)
	@JvmField
	public val ChosenUtterance: String = "",
	unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TResponseAnalyticsInfo, TResponseAnalyticsInfo.Builder>(ADAPTER, unknownFields) {
	/**
	 * Tag 1 is a map field, so it has no OMIT_IDENTITY label: an empty map already writes no
	 * entries.
	 */
	@field:WireField(
		tag = 1,
		adapter = "ru.yandex.alice.protos.api.alicekit.analytics.alice_analytics_info.TAliceAnalyticsInfo#ADAPTER",
		keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
		jsonName = "analytics_info",
		schemaIndex = 0,
	)
	/**
	 * immutableCopyOf stores a read-only copy, so later changes to the caller's or builder's map
	 * do not reach this message; the name labels any error it raises.
	 */
	@JvmField
	public val AnalyticsInfo: Map<String, TAliceAnalyticsInfo> = immutableCopyOf("AnalyticsInfo", AnalyticsInfo)

	/**
	 * Copies every field and the preserved unknown bytes, so building the returned builder
	 * unchanged yields an equal message.
	 */
	override fun newBuilder(): Builder {
		val builder = Builder()
		builder.AnalyticsInfo = AnalyticsInfo
		builder.WinnerScenario = WinnerScenario
		builder.IoTUserInfo = IoTUserInfo
		builder.ChosenUtterance = ChosenUtterance
		builder.addUnknownFields(unknownFields)
		return builder
	}

	public override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is TResponseAnalyticsInfo) return false
		// Unknown bytes take part in equality, so two messages with the same known fields but
		// different preserved bytes are unequal.
		return unknownFields == other.unknownFields &&
				AnalyticsInfo == other.AnalyticsInfo &&
				WinnerScenario == other.WinnerScenario &&
				IoTUserInfo == other.IoTUserInfo &&
				ChosenUtterance == other.ChosenUtterance
	}

	public override fun hashCode(): Int {
		var result = super.hashCode
		// The hash is cached in the base class with 0 meaning not yet computed; a hash that truly
		// comes out as 0 is simply recomputed on each call.
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + AnalyticsInfo.hashCode()
			// Kotlin's hashCode on a null reference returns 0, so unset messages contribute 0
			// here.
			result = result * 37 + WinnerScenario.hashCode()
			result = result * 37 + IoTUserInfo.hashCode()
			result = result * 37 + ChosenUtterance.hashCode()
			super.hashCode = result
		}
		return result
	}

	public override fun toString(): String {
		val result = mutableListOf<String>()
		// Empty maps and null messages are left out, but ChosenUtterance is always printed, passed
		// through sanitize first.
		if (AnalyticsInfo.isNotEmpty()) result +=
			"AnalyticsInfo=${AnalyticsInfo}"
		if (WinnerScenario != null) result += "WinnerScenario=$WinnerScenario"
		if (IoTUserInfo != null) result += "IoTUserInfo=$IoTUserInfo"
		result += "ChosenUtterance=${sanitize(ChosenUtterance)}"
		return result.joinToString(
			prefix = "TResponseAnalyticsInfo{",
			separator = ", ",
			postfix = "}",
		)
	}

	/**
	 * Goes through the constructor, so the map is copied again and unknown bytes are kept unless a
	 * new value is given.
	 */
	public fun copy(
		AnalyticsInfo: Map<String, TAliceAnalyticsInfo> = this.AnalyticsInfo,
		WinnerScenario: TResponseAnalyticsInfo.TWinnerScenario? = this.WinnerScenario,
		IoTUserInfo: TIoTUserInfo? = this.IoTUserInfo,
		ChosenUtterance: String = this.ChosenUtterance,
		unknownFields: ByteString = this.unknownFields,
	): TResponseAnalyticsInfo = TResponseAnalyticsInfo(AnalyticsInfo, WinnerScenario, IoTUserInfo,
			ChosenUtterance, unknownFields)

	public class Builder : Message.Builder<TResponseAnalyticsInfo, TResponseAnalyticsInfo.Builder>() {
		@JvmField
		public var AnalyticsInfo: Map<String, TAliceAnalyticsInfo> = emptyMap()

		@JvmField
		public var WinnerScenario: TResponseAnalyticsInfo.TWinnerScenario? = null

		@JvmField
		public var IoTUserInfo: TIoTUserInfo? = null

		@JvmField
		public var ChosenUtterance: String = ""

		// Stores the caller's map reference as is; the read-only copy is made only when build runs
		// the constructor.
		public fun AnalyticsInfo(AnalyticsInfo: Map<String, TAliceAnalyticsInfo>):
				TResponseAnalyticsInfo.Builder {
			this.AnalyticsInfo = AnalyticsInfo
			return this
		}

		public fun WinnerScenario(WinnerScenario: TResponseAnalyticsInfo.TWinnerScenario?):
				TResponseAnalyticsInfo.Builder {
			this.WinnerScenario = WinnerScenario
			return this
		}

		public fun IoTUserInfo(IoTUserInfo: TIoTUserInfo?): TResponseAnalyticsInfo.Builder {
			this.IoTUserInfo = IoTUserInfo
			return this
		}

		public fun ChosenUtterance(ChosenUtterance: String): TResponseAnalyticsInfo.Builder {
			this.ChosenUtterance = ChosenUtterance
			return this
		}

		// buildUnknownFields returns the bytes gathered by addUnknownFields, so a builder from
		// newBuilder keeps them.
		public override fun build(): TResponseAnalyticsInfo = TResponseAnalyticsInfo(
			AnalyticsInfo,
			WinnerScenario,
			IoTUserInfo,
			ChosenUtterance,
			buildUnknownFields()
		)
	}

	public companion object {
		@JvmField
		public val ADAPTER: ProtoAdapter<TResponseAnalyticsInfo> =
				object : ProtoAdapter<TResponseAnalyticsInfo>(
			FieldEncoding.LENGTH_DELIMITED,
			TResponseAnalyticsInfo::class,
			"type.googleapis.com/NAlice.NAliceApi.TResponseAnalyticsInfo",
			Syntax.PROTO_3,
			null,
			"alice/protos/api/alicekit/analytics/response_analytics_info/response_analytics_info.proto"
		) {
			// Created on first use; it pairs the STRING key adapter with the value adapter to read
			// and write each map entry.
			private val analyticsInfoAdapter: ProtoAdapter<Map<String, TAliceAnalyticsInfo>> by lazy {
				ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, TAliceAnalyticsInfo.ADAPTER)
			}

			// A null message adds 0 through encodedSizeWithTag. Example: ChosenUtterance "hi" adds
			// a 2-byte key for tag 20 (20 shifted left by 3, plus wire type 2, is 162, which needs
			// two varint bytes), 1 length byte and 2 data bytes, giving 5.
			public override fun encodedSize(`value`: TResponseAnalyticsInfo): Int {
				var size = value.unknownFields.size
				size += analyticsInfoAdapter.encodedSizeWithTag(1, value.AnalyticsInfo)
				size += TWinnerScenario.ADAPTER.encodedSizeWithTag(10, value.WinnerScenario)
				size += TIoTUserInfo.ADAPTER.encodedSizeWithTag(15, value.IoTUserInfo)
				// The empty-string check must match the ones in both encode methods, or the
				// computed size would disagree with the bytes written.
				if (value.ChosenUtterance != "") size += ProtoAdapter.STRING.encodedSizeWithTag(20,
						value.ChosenUtterance)
				return size
			}

			// Writes fields in ascending tag order, then appends the preserved unknown bytes.
			public override fun encode(writer: ProtoWriter, `value`: TResponseAnalyticsInfo): Unit {
				analyticsInfoAdapter.encodeWithTag(writer, 1, value.AnalyticsInfo)
				TWinnerScenario.ADAPTER.encodeWithTag(writer, 10, value.WinnerScenario)
				TIoTUserInfo.ADAPTER.encodeWithTag(writer, 15, value.IoTUserInfo)
				if (value.ChosenUtterance != "") ProtoAdapter.STRING.encodeWithTag(writer, 20,
						value.ChosenUtterance)
				writer.writeBytes(value.unknownFields)
			}

			// A reverse writer fills its buffer from the end, so fields are written in the
			// opposite order to give the same layout as the forward encoder, with unknown bytes
			// still last.
			public override fun encode(writer: ReverseProtoWriter,
					`value`: TResponseAnalyticsInfo): Unit {
				writer.writeBytes(value.unknownFields)
				if (value.ChosenUtterance != "") ProtoAdapter.STRING.encodeWithTag(writer, 20,
						value.ChosenUtterance)
				TIoTUserInfo.ADAPTER.encodeWithTag(writer, 15, value.IoTUserInfo)
				TWinnerScenario.ADAPTER.encodeWithTag(writer, 10, value.WinnerScenario)
				analyticsInfoAdapter.encodeWithTag(writer, 1, value.AnalyticsInfo)
			}

			public override fun decode(reader: ProtoReader): TResponseAnalyticsInfo {
				var AnalyticsInfo: MutableMap<String, TAliceAnalyticsInfo> =
						mutableMapOf<String, TAliceAnalyticsInfo>()
				var WinnerScenario: TResponseAnalyticsInfo.TWinnerScenario? = null
				var IoTUserInfo: TIoTUserInfo? = null
				var ChosenUtterance: String = ""
				// forEachTag returns the bytes recorded by readUnknownField for tags not handled
				// below.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						// Each occurrence of tag 1 carries one map entry, so entries accumulate; a
						// repeated key overwrites the earlier value.
						1 -> AnalyticsInfo.putAll(analyticsInfoAdapter.decode(reader))
						// A later occurrence of tag 10 or 15 replaces the earlier message rather
						// than merging with it.
						10 -> WinnerScenario = TWinnerScenario.ADAPTER.decode(reader)
						15 -> IoTUserInfo = TIoTUserInfo.ADAPTER.decode(reader)
						20 -> ChosenUtterance = ProtoAdapter.STRING.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return TResponseAnalyticsInfo(
					AnalyticsInfo = AnalyticsInfo,
					WinnerScenario = WinnerScenario,
					IoTUserInfo = IoTUserInfo,
					ChosenUtterance = ChosenUtterance,
					unknownFields = unknownFields,
				)
				}

			// Redaction clears unknown bytes and redacts nested messages and map values, while
			// ChosenUtterance is kept as is.
			public override fun redact(`value`: TResponseAnalyticsInfo):
					TResponseAnalyticsInfo = value.copy(
				AnalyticsInfo = value.AnalyticsInfo.redactElements(TAliceAnalyticsInfo.ADAPTER),
				WinnerScenario = value.WinnerScenario?.let(TWinnerScenario.ADAPTER::redact),
				IoTUserInfo = value.IoTUserInfo?.let(TIoTUserInfo.ADAPTER::redact),
				unknownFields = ByteString.EMPTY,
			)
				}

		/**
		 * Parcels are written and read through ADAPTER, so the same encoding applies across
		 * Android process boundaries.
		 */
		@JvmField
		public val CREATOR: Parcelable.Creator<TResponseAnalyticsInfo> =
				AndroidMessage.newCreator(ADAPTER)

		private const val serialVersionUID: Long = 0L

		/**
		 * Runs the lambda on a fresh Builder and builds the result, e.g. build { ChosenUtterance =
		 * "x" }.
		 */
		public inline fun build(builderAction: Builder.() -> Unit): TResponseAnalyticsInfo =
				Builder().apply(builderAction).build()
	}

	/**
	 * Nested message with one string field at tag 1; the same immutable-message, Builder and
	 * adapter pattern as the outer class applies.
	 */
	@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
	public class TWinnerScenario(
		@field:WireField(
			tag = 1,
			adapter = "com.squareup.wire.ProtoAdapter#STRING",
			jsonName = "name",
			label = WireField.Label.OMIT_IDENTITY,
			schemaIndex = 0,
		)
		@JvmField
		public val Name: String = "",
		unknownFields: ByteString = ByteString.EMPTY,
	) : AndroidMessage<TWinnerScenario, TWinnerScenario.Builder>(ADAPTER, unknownFields) {
		override fun newBuilder(): Builder {
			val builder = Builder()
			builder.Name = Name
			builder.addUnknownFields(unknownFields)
			return builder
		}

		public override fun equals(other: Any?): Boolean {
			if (other === this) return true
			if (other !is TWinnerScenario) return false
			return unknownFields == other.unknownFields &&
					Name == other.Name
		}

		public override fun hashCode(): Int {
			var result = super.hashCode
			if (result == 0) {
				result = unknownFields.hashCode()
				result = result * 37 + Name.hashCode()
				super.hashCode = result
			}
			return result
		}

		public override fun toString(): String {
			val result = mutableListOf<String>()
			// Name is always printed, even when empty.
			result += "Name=${sanitize(Name)}"
			return result.joinToString(
				prefix = "TWinnerScenario{",
				separator = ", ",
				postfix = "}",
			)
		}

		public fun copy(Name: String = this.Name, unknownFields: ByteString = this.unknownFields):
				TWinnerScenario = TWinnerScenario(Name, unknownFields)

		public class Builder : Message.Builder<TWinnerScenario, TWinnerScenario.Builder>() {
			@JvmField
			public var Name: String = ""

			public fun Name(Name: String): TWinnerScenario.Builder {
				this.Name = Name
				return this
			}

			public override fun build(): TWinnerScenario = TWinnerScenario(
				Name,
				buildUnknownFields()
			)
		}

		public companion object {
			@JvmField
			public val ADAPTER: ProtoAdapter<TWinnerScenario> = object : ProtoAdapter<TWinnerScenario>(
				FieldEncoding.LENGTH_DELIMITED,
				TWinnerScenario::class,
				"type.googleapis.com/NAlice.NAliceApi.TResponseAnalyticsInfo.TWinnerScenario",
				Syntax.PROTO_3,
				null,
				"alice/protos/api/alicekit/analytics/response_analytics_info/response_analytics_info.proto"
			) {
				// Example: Name "abc" adds 1 key byte (tag 1 with wire type 2 gives 10), 1 length
				// byte and 3 data bytes, giving 5.
				public override fun encodedSize(`value`: TWinnerScenario): Int {
					var size = value.unknownFields.size
					if (value.Name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Name)
					return size
				}

				public override fun encode(writer: ProtoWriter, `value`: TWinnerScenario): Unit {
					if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Name)
					writer.writeBytes(value.unknownFields)
				}

				// Unknown bytes are written first because the reverse writer places them after the
				// Name field in the final output.
				public override fun encode(writer: ReverseProtoWriter, `value`: TWinnerScenario):
						Unit {
					writer.writeBytes(value.unknownFields)
					if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Name)
				}

				public override fun decode(reader: ProtoReader):
						TResponseAnalyticsInfo.TWinnerScenario {
					var Name: String = ""
					// A missing tag 1 leaves Name empty, and a repeated one keeps the last value
					// read.
					val unknownFields = reader.forEachTag { tag ->
						when (tag) {
							1 -> Name = ProtoAdapter.STRING.decode(reader)
							else -> reader.readUnknownField(tag)
						}
					}
					return TWinnerScenario(
						Name = Name,
						unknownFields = unknownFields,
					)
				}

				// Name is not marked for redaction, so only the unknown bytes are dropped.
				public override fun redact(`value`: TWinnerScenario): TWinnerScenario = value.copy(
					unknownFields = ByteString.EMPTY)
			}

			@JvmField
			public val CREATOR: Parcelable.Creator<TWinnerScenario> = AndroidMessage.newCreator(ADAPTER)

			private const val serialVersionUID: Long = 0L

			/**
			 * Builder DSL for the nested message, e.g. build { Name = "x" }.
			 */
			public inline fun build(builderAction: Builder.() -> Unit):
					TResponseAnalyticsInfo.TWinnerScenario = Builder().apply(builderAction).build()
		}
	}
}
