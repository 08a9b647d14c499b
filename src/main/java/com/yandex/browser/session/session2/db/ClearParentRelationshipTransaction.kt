// The coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.yandex.browser.session.session2.db

import androidx.room.util.performSuspending

import com.yandex.browser.session.tab.db.TabUuidAction

import java.util.UUID

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Commits the id generator, then runs TabUuidAction kind 5 and then kind 4 on parentTabId, in that
 * order. label 1 and 2 mean resuming after each action.
 */
class ClearParentRelationshipTransaction(
    val database: SessionDatabase,
    completion: Continuation<Any?>?,
    val facade: SessionDatabaseFacade,
    val parentTabId: UUID
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    /**
     * These are saved copies of the locals int0..int3, stored before each suspension and restored
     * on resume at label 1; every path here stores 0.
     */
    var savedInt0 = 0
    var savedInt1 = 0
    var savedInt2 = 0
    var savedInt3 = 0
    /**
     * The label is set before each action starts, so a resume lands on the step after it; a value
     * other than 0, 1 or 2 throws.
     */
    var label = 0
    var savedDatabase: SessionDatabase? = null

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return ClearParentRelationshipTransaction(
            database, completion as Continuation<Any?>, facade, parentTabId
        ) as Continuation<Unit>
    }

    /**
     * Each invoke runs a new copy from label 0 against the given completion, so this instance's
     * own state is left alone.
     */
    override fun invoke(value: Any?): Any? {
        return (create(value as Continuation<*>) as ClearParentRelationshipTransaction).invokeSuspend(
            Result.success(Unit)
        )
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val int0: Int
        val int1: Int
        val int2: Int
        val int3: Int
        val db: SessionDatabase
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    // This rethrows a failure of the kind 4 action; otherwise both actions are
                    // done.
                    result.getOrThrow()
                    return Unit
                }
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            int3 = savedInt3
            int2 = savedInt2
            int1 = savedInt1
            int0 = savedInt0
            db = savedDatabase!!
            // A failure of the kind 5 action is rethrown here, so kind 4 never runs after it.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // The generator is committed before any tab update, and only on the first entry.
            facade.chromiumIdGenerator.commit()
            db = database
            val tabDao = db.tab()
            // The database is kept so a resume at label 1 can still reach it.
            savedDatabase = db
            savedInt0 = 0
            savedInt1 = 0
            savedInt2 = 0
            savedInt3 = 0
            label = 1
            val step = suspend {
                // This is a non-read-only call made in a transaction; if it suspends, the runtime
                // later resumes this object with the action's result.
                performSuspending(tabDao.__db, false, true, TabUuidAction(tabDao, parentTabId, 5))
            }.startCoroutineUninterceptedOrReturn(this)
            if (step === suspended) {
                return suspended
            }
            int3 = 0
            int2 = 0
            int1 = 0
            int0 = 0
        }
        val tabDao = db.tab()
        // Nothing after the last action needs the database, so the reference is dropped.
        savedDatabase = null
        savedInt0 = int0
        savedInt1 = int1
        savedInt2 = int2
        savedInt3 = int3
        label = 2
        val step = suspend {
            performSuspending(tabDao.__db, false, true, TabUuidAction(tabDao, parentTabId, 4))
        }.startCoroutineUninterceptedOrReturn(this)
        return if (step === suspended) suspended else Unit
    }
}
