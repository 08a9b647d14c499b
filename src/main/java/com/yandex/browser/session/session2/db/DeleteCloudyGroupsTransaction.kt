// The coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.yandex.browser.session.session2.db

import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending

import com.yandex.browser.session.group.TabGroupEntity
import com.yandex.browser.session.tab.db.TabGroupQueryAction

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Deletes every tab group returned by the group query, first removing the tabs of each group.
 */
class DeleteCloudyGroupsTransaction(
    val database: SessionDatabase,
    completion: Continuation<Any?>?,
    val facade: SessionDatabaseFacade
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    /**
     * These are saved copies of the locals int0..int5, written before each suspension and read
     * back on resume; each path here writes 0 into them.
     */
    var savedInt0 = 0
    var savedInt1 = 0
    var savedInt2 = 0
    var savedInt3 = 0
    var savedInt4 = 0
    var savedInt5 = 0
    /**
     * This is the group whose tabs are being processed while suspended at label 2; it is cleared
     * before the group removal, which needs only the group's id.
     */
    var savedEntity: TabGroupEntity? = null
    /**
     * 0 is a fresh start, 1 is after the group query, 2 is after a group's tab action and 3 is
     * after a group's removal; other values throw.
     */
    var label = 0
    var savedDatabase: SessionDatabase? = null
    /**
     * This is the position in the group list, kept so a resume at label 2 or 3 continues with the
     * next group rather than starting over.
     */
    var savedIterator: Iterator<*>? = null

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return DeleteCloudyGroupsTransaction(
            database, completion as Continuation<Any?>, facade
        ) as Continuation<Unit>
    }

    /**
     * This starts a new copy from label 0 against the given completion; this instance is not
     * advanced.
     */
    override fun invoke(value: Any?): Any? {
        return (create(value as Continuation<*>) as DeleteCloudyGroupsTransaction).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val int0: Int
        val int1: Int
        val int2: Int
        val int3: Int
        val int4: Int
        val db: SessionDatabase
        val iterator: Iterator<*>
        when (label) {
            0 -> {
                result.getOrThrow()
                // The generator is committed once, before the groups are read; resumes skip it.
                facade.chromiumIdGenerator.commit()
                db = database
                val groupDao = db.group()
                savedDatabase = db
                savedInt0 = 0
                savedInt1 = 0
                savedInt2 = 0
                savedInt3 = 0
                label = 1
                val groups = suspend {
                    groupDao.getTabSessionGroups()
                }.startCoroutineUninterceptedOrReturn(this)
                if (groups === suspended) {
                    return suspended
                }
                int3 = 0
                int2 = 0
                int1 = 0
                int0 = 0
                // An empty list skips the loop, so the call ends with Unit after only the commit
                // and the query.
                iterator = (groups as List<*>).iterator()
                int4 = 0
            }
            1 -> {
                int3 = savedInt3
                int2 = savedInt2
                int1 = savedInt1
                int0 = savedInt0
                db = savedDatabase!!
                // This branch is resumed with the group list from the query, or rethrows the
                // query's failure.
                iterator = (result.getOrThrow() as List<*>).iterator()
                int4 = 0
            }
            // This branch is resumed after the tab action for savedEntity. It finishes that loop
            // pass by removing the group, then falls into the loop for the next group.
            2 -> {
                val int5 = savedInt5
                int4 = savedInt4
                int3 = savedInt3
                int2 = savedInt2
                int1 = savedInt1
                int0 = savedInt0
                val entity = savedEntity!!
                iterator = savedIterator!!
                db = savedDatabase!!
                result.getOrThrow()
                val groupDao = db.group()
                val groupId = entity.id
                savedDatabase = db
                savedIterator = iterator
                savedEntity = null
                savedInt0 = int0
                savedInt1 = int1
                savedInt2 = int2
                savedInt3 = int3
                savedInt4 = int4
                savedInt5 = int5
                label = 3
                val step = suspend {
                    performInTransactionSuspending(groupDao.__db) { groupDao.removeTabGroupAndUpdateIndexes(groupId) }
                }.startCoroutineUninterceptedOrReturn(this)
                if (step === suspended) {
                    return suspended
                }
            }
            3 -> {
                int4 = savedInt4
                int3 = savedInt3
                int2 = savedInt2
                int1 = savedInt1
                int0 = savedInt0
                iterator = savedIterator!!
                db = savedDatabase!!
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // For groups [A, B] with no suspension, label goes 0, 1, then 2 and 3 for A, then 2 and 3
        // for B, and Unit is returned. If A's tab action suspends, the resume enters branch 2,
        // removes A's group, and the loop moves on to B.
        while (iterator.hasNext()) {
            // Each element must be a TabGroupEntity, or the cast throws.
            val entity = iterator.next() as TabGroupEntity
            val tabDao = db.tab()
            val tabGroupId = entity.id
            savedDatabase = db
            savedIterator = iterator
            savedEntity = entity
            savedInt0 = int0
            savedInt1 = int1
            savedInt2 = int2
            savedInt3 = int3
            savedInt4 = int4
            savedInt5 = 0
            label = 2
            val tabsStep = suspend {
                // This runs TabGroupQueryAction kind 0 on the group's tabs as a non-read-only call
                // in a transaction, before the group row itself is removed.
                performSuspending(tabDao.__db, false, true, TabGroupQueryAction(tabDao, tabGroupId, 0))
            }.startCoroutineUninterceptedOrReturn(this)
            if (tabsStep === suspended) {
                return suspended
            }
            val groupDao = db.group()
            val groupId = entity.id
            savedDatabase = db
            savedIterator = iterator
            savedEntity = null
            savedInt0 = int0
            savedInt1 = int1
            savedInt2 = int2
            savedInt3 = int3
            savedInt4 = int4
            savedInt5 = 0
            label = 3
            val groupStep = suspend {
                // This removes the group and updates indexes in one transaction; a failure ends
                // the loop and leaves later groups in place.
                performInTransactionSuspending(groupDao.__db) { groupDao.removeTabGroupAndUpdateIndexes(groupId) }
            }.startCoroutineUninterceptedOrReturn(this)
            if (groupStep === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
