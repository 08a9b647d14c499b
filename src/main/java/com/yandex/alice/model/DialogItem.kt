/*
 * DialogItem represents one entry in a dialog: a card, an integer source code from Source,
 * suggests, request and response ids, optional answer JSON, a stored id and a time. The predicate
 * methods group the source codes into user, time and assistant kinds. divTag builds a tag on first
 * access and keeps it afterwards. Equality compares ids only when both items have one, and
 * otherwise compares card and request fields.
 */
package com.yandex.alice.model

import com.yandex.div.DivDataTag

@OptIn(ExperimentalStdlibApi::class)
class DialogItem constructor(
    val cardNumber: Int = -1,
    val source: Int,
    val card: Card,
    val suggests: List<SuggestAction> = emptyList(),
    @get:JvmExposeBoxed // Java readers (LikeAnswerItem) get the boxed id
    var requestId: RequestId = RequestId(""),
    val responseId: ResponseId = ResponseId(""),
    val answerJson: String? = null,
    @Volatile
    var id: Long = -1L,
    var time: Long = 0L
) {
    /**
     * Generates DivDataTag once and returns it on every call.
     */
    private var _divTag: DivDataTag? = null
    /**
     * The first access fixes the tag. If id is still -1 then, the tag takes the shared counter
     * value ("T0", "T1", and so on). Assigning id later does not change an existing tag.
     */
    val divTag: DivDataTag
        get() = _divTag ?: run {
            val newTag = if (id == -1L) {
                DivDataTag("T${nextTemporaryId++}")
            } else {
                DivDataTag(id.toString())
            }
            _divTag = newTag
            newTag
        }

    fun isUserItem(): Boolean = source == Source.USER

    fun isTimeItem(): Boolean = source == Source.TIME

    /**
     * Five source codes count as assistant items, including the error, greeting, loading and
     * streaming states.
     */
    fun isAssistantItem(): Boolean {
        return source == Source.ASSISTANT
                || source == Source.ASSISTANT_ERROR
                || source == Source.ASSISTANT_GREETING
                || source == Source.ASSISTANT_LOADING
                || source == Source.ASSISTANT_STREAMING
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        // -1 marks an item without an id, so ids decide only when both sides have one.
        if (id != -1L && (other as DialogItem).id != -1L) {
            return id == other.id
        }

        return (other as DialogItem).card.messageId == card.messageId &&
                other.card.requestId == card.requestId &&
                requestId == other.requestId &&
                source == other.source &&
                time == other.time &&
                responseId == other.responseId
    }

    /**
     * XOR folds the high and low 32 bits of id together. Every item with id -1 hashes to 0,
     * because 0xFFFFFFFF_FFFFFFFF xor 0x00000000_FFFFFFFF leaves only the high bits, which toInt
     * drops.
     */
    override fun hashCode(): Int =
        (id xor (id ushr 32)).toInt()

    override fun toString(): String =
        "DialogItem(" +
                "cardNumber=$cardNumber, " +
                "source=${Source.toString(source)}, " +
                "card=$card, " +
                "suggests=$suggests, " +
                "requestId=$requestId, " +
                "responseId=$responseId, " +
                "answerJson=$answerJson, " +
                "id=$id, " +
                "time=$time)"

    object Source {

        const val USER: Int = 1

        const val ASSISTANT: Int = 2

        const val ASSISTANT_ERROR: Int = 3

        const val ASSISTANT_GREETING: Int = 4

        const val TIME: Int = 5

        const val ASSISTANT_LOADING: Int = 6

        const val ASSISTANT_STREAMING: Int = 7

        fun toString(source: Int): String {
            return when (source) {
                USER -> "USER"
                ASSISTANT -> "ASSISTANT"
                ASSISTANT_ERROR -> "ASSISTANT_ERROR"
                ASSISTANT_GREETING -> "ASSISTANT_GREETING"
                TIME -> "TIME"
                ASSISTANT_LOADING -> "LOADING"
                ASSISTANT_STREAMING -> "ASSISTANT_STREAMING"
                else -> "null"
            }
        }
    }

    companion object {
        /**
         * One counter is shared by all instances and rises once per temporary tag.
         */
        private var nextTemporaryId = 0
    }
}
