package ru.yandex.common.clid

/**
 * One clid as an application registered it: who sent it (identity), its type, the application
 * package, the registration version and time, and the clid value.
 */
class ClidItem(
    val identity: String,
    val type: String,
    val application: String,
    val version: Int,
    val time: Long,
    val clid: String
) {
    fun toLog(): String =
        "ClidItem(identity=$identity, type=$type, application=$application, version=$version, time=$time, clid=$clid)"

    override fun toString(): String = toLog()
}
