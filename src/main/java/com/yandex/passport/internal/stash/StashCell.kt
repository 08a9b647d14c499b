package com.yandex.passport.internal.stash

/** A value that passport keeps in an account's stash, under the key it is stored with. */
enum class StashCell(val value: String) {
    UPGRADE_STATUS("upgrade_status"),
    UPGRADE_POSTPONED_AT("upgrade_postponed_at"),
    GIMAP_TRACK("gimap_track"),
}
