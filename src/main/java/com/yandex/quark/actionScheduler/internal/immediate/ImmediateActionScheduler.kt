/*
 * Handles actions whose time criterion is Immediate. isApplicable selects this scheduler for such
 * criteria. schedule rejects any other criterion and JSON-encodes the actions into a new
 * PersistableBundle, then returns true. hasScheduledActionsBy always returns true, while cancel
 * and set do nothing.
 */
package com.yandex.quark.actionScheduler.internal.immediate

import android.os.PersistableBundle

import com.yandex.alice.AliceFeatureCore
import com.yandex.quark.actionScheduler.internal.TypedActionScheduler
import com.yandex.quark.alice.actions.Action
import com.yandex.quark.alice.actions.executor.ActionExecutor
import com.yandex.quark.alice.actions.schedule.Criteria
import com.yandex.quark.alice.actions.schedule.Tag
import com.yandex.quark.alice.actions.schedule.TimeCriterion
import com.yandex.quark.dependencies.ActionExecutorConsumer

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

public class ImmediateActionScheduler(
    core: AliceFeatureCore,
) : TypedActionScheduler,
    ActionExecutorConsumer {

    /**
     * Encoding in schedule uses the serializers registered in AliceSerializersModule for the
     * Action elements.
     */
    private val json = Json { serializersModule = AliceSerializersModule }

    override fun isApplicable(criteria: Criteria): Boolean =
        criteria.timeCriterion is TimeCriterion.Immediate

    override suspend fun schedule(tag: Tag.DefaultTag, actions: List<Action>, criteria: Criteria): Boolean {
        val timeCriteria = criteria.timeCriterion
        // Any non-Immediate criterion gives false here even if isApplicable was not checked first.
        // The tag argument is not read.
        if (timeCriteria !is TimeCriterion.Immediate) return false
        val bundle = PersistableBundle()
        val entityPb = Actions(actions)
        // Two actions are stored under the key actions as {"value":[...,...]}, since Actions is a
        // data class with one value field.
        bundle.putString("actions", json.encodeToString(entityPb))
        return true
    }

    override suspend fun hasScheduledActionsBy(tag: Tag): Boolean {
        return true
    }

    override suspend fun cancel(tag: Tag) {
        return
    }

    override fun set(actionExecutor: ActionExecutor) {
    }
}
