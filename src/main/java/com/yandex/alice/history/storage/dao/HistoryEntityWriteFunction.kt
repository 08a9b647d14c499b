package com.yandex.alice.history.storage.dao

import androidx.sqlite.SQLiteConnection
import com.yandex.alice.history.core.storage.entities.HistoryEntity

/** Updates the entity when [kind] is 0, otherwise inserts it and returns the new row id. */
public class HistoryEntityWriteFunction(
    public val dao: HistoryDao_Impl,
    public val entity: HistoryEntity,
    public val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * p1 must be a SQLiteConnection or the cast throws. The update matches on entity.id, and the
     * insert's result is the new row id.
     */
    override fun invoke(p1: Any?): Any? {
        val connection = p1 as SQLiteConnection
        when (kind) {
            0 -> {
                dao.__updateAdapterOfHistoryEntity.handle(connection, entity)
                return Unit
            }
            else -> return dao.__insertAdapterOfHistoryEntity.insertAndReturnId(connection, entity)
        }
    }
}
