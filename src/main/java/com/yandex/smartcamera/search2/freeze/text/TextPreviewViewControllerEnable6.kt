/*
 * Suspend lambda bound to a TextPreviewViewController that refreshes its text layer whenever an
 * upstream value arrives. With classId 0 the argument must be a List, and the layer is reloaded
 * from the visible nodes in the controller's holder. With any other classId the argument must be a
 * Boolean, and the layer reapplies its theme. In both cases the received value only serves the
 * cast and is then discarded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.yandex.smartcamera.search2.freeze.text

import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$DetectionsStorage`
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$NodeData`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class TextPreviewViewControllerEnable6(@JvmField val controller: TextPreviewViewController,
                                       completion: Continuation<Any?>?,
                                       @JvmField val classId: Int) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when(classId) {
            0 -> return TextPreviewViewControllerEnable6(controller, completion as Continuation<Any?>, 0) as Continuation<Unit>
            else -> return TextPreviewViewControllerEnable6(controller, completion as Continuation<Any?>, 1) as Continuation<Unit>
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(classId) {
            // The list's contents are ignored. The data comes from ocrNodesHolder, whose message
            // must already be a DetectionsStorage when this runs.
            0 -> return (create(p1 as List<*>, p2 as Continuation<*>) as TextPreviewViewControllerEnable6).invokeSuspend(Result.success(Unit))
            else -> {
                // A non-Boolean argument throws ClassCastException here. The Boolean is passed to
                // create, which ignores it.
                val value = p1 as Boolean
                return (create(value, p2 as Continuation<*>) as TextPreviewViewControllerEnable6).invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        when(classId) {
            // The cast of visibleNodesData to a list of NodeData is unchecked, so a wrong element
            // type fails only later, when the layer reads an element.
            0 -> controller.textLayer.datasetChanged((controller.ocrNodesHolder.message as `TrackingNodesHolder$DetectionsStorage`).visibleNodesData as List<`TrackingNodesHolder$NodeData`>)
            else -> controller.textLayer.updateTheme()
        }
        return Unit
    }
}
