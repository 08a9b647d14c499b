/*
 * Looks up non-deleted child accounts whose parent name matches and returns their uids as Uid
 * values in the parent's environment, running on the IO dispatcher through ResultAwareUseCase. It
 * reads the database held by childrenDao with raw SQL and maps each row with
 * Migrations.mapFromCursor.
 */
package com.yandex.passport.internal.usecase.ui

import android.database.sqlite.SQLiteDatabase
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.internal.database.ChildRow
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.database.Migrations
import com.yandex.passport.internal.entities.Filter

/**
 * Возвращает список детей для которых установлен родитель с именем [parentName] и окружением [parentEnvironment]
 */
internal class GetChildrenInfoUseCase(
    dispatchers: CoroutineDispatchers,
    private val databaseHelper: DatabaseHelper
) : ResultAwareUseCase<GetChildrenInfoUseCase.Params, List<Uid>>(dispatchers.io) {

    data class Params(
        val parentName: String,
        val parentEnvironment: Environment,
        val filter: Filter
    )

    override suspend fun run(params: Params): Result<List<Uid>> {
        /**
         * If the filter does not accept CHILDISH accounts, the result is an empty success and the
         * database is never read.
         */
        if (!params.filter.supportedAccountTypes.contains(PassportAccountType.CHILDISH)) {
            return Result.success(emptyList())
        }
        val childrenDao = databaseHelper.childrenDao
        /**
         * The cast assumes popupsShownState holds a Function0 returning SQLiteDatabase; any other
         * type throws ClassCastException.
         */
        val database = (childrenDao.popupsShownState as Function0<*>).invoke() as SQLiteDatabase
        val children = ArrayList<ChildRow>()
        // Only children that are not marked as deleted
        database.rawQuery(
            "SELECT * FROM children WHERE parent_name  = ? AND is_deleted = ?",
            arrayOf(params.parentName, "0")
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                // Rows are read until the cursor passes the last one; an empty result leaves
                // children empty.
                while (!cursor.isAfterLast) {
                    children.add(Migrations.mapFromCursor(cursor))
                    cursor.moveToNext()
                }
            }
        }
        /**
         * The environment is not part of the query; it is attached to every uid here, so uid 5
         * becomes Uid(parentEnvironment, 5).
         */
        return Result.success(children.map { child -> Uid(params.parentEnvironment, child.uid) })
    }

}
