package ru.talnetro.certificatetransparency.internal.loglist.model.v2

import com.yandex.iot.acquisition.gifts.js.domain.web.serializers.GiftsDtoSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The log list: the operators and the logs each runs (only the fields the checks read). */
@Serializable
data class LogListV2(val operators: List<Operator>) {
    @Serializable
    data class Operator(val logs: List<Log>)

    /** A log: its public key (base64) and its state, if the list gives one. */
    @Serializable
    data class Log(
        val key: String,
        @Serializable(with = LogStateSerializer::class) val state: State? = null,
    )
}

/** Reads a log's state as {"<state>": {...}}, through GiftsDtoSerializer's no-argument (State) form. */
@Suppress("UNCHECKED_CAST")
object LogStateSerializer : KSerializer<State> by (GiftsDtoSerializer() as KSerializer<State>)
