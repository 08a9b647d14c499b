package com.yandex.passport.internal.report.reporters

/** Where a master token was dropped, for the report of the drop. */
enum class DropPlace {
    GET_ACCOUNT,
    INSERT_ACCOUNT,
    GET_CLIENT_TOKEN,
    GET_CODE_BY_UID_PERFORMER,
    LINKAGE_ACCOUNT_PERFORMER;

    /** The place's name, followed by the caller's tag when there is one. */
    fun get(tag: String?): String = if (tag == null) name else "$name:$tag"
}
