package com.yandex.browser.dashboard.db.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * The dashboard database's node id rewrites, run on a SQLiteConnection; kind picks the UPDATE:
 * 3 sets a host's node id, 4 moves every host from node id [oldValue] to [newValue], and 5 renames
 * the node row itself. A key with no matching row updates nothing. Written for the node data update
 * task, which named it com.yandex.browser.books.data.db.BookDao_ImplExternalSyntheticLambda9 (in no file).
 */
class `DashboardDbFacadeRoomImpl$NodeIdUpdate`(
    private val newValue: String?,
    private val oldValue: String?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val sql = when (kind) {
            3 -> "UPDATE hosts_data SET host_node_id = ? WHERE host_host = ?"
            4 -> "UPDATE hosts_data SET host_node_id = ? WHERE host_node_id = ?"
            5 -> "UPDATE nodes_data SET node_id = ? WHERE node_id = ?"
            else -> throw IllegalStateException("Unknown kind $kind")
        }
        val _stmt: SQLiteStatement = (it as SQLiteConnection).prepare(sql)
        try {
            if (newValue == null) _stmt.bindNull(1) else _stmt.bindText(1, newValue)
            if (oldValue == null) _stmt.bindNull(2) else _stmt.bindText(2, oldValue)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
