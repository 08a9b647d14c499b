/*
 * Adapts a four-argument suspend function into one of two combiners chosen by classId. Mode 0
 * merges one tab's tray buttons into a map of teaser buttons; mode 1 packs a tab id, stream type
 * and video type into ContentData. Each invoke call creates a fresh instance holding its three
 * arguments and runs invokeSuspend at once. Neither mode has a suspension point, so the result
 * comes back directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.yandex.browser.lib.slidepanel.tab.elements

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function4
import ru.yandex.video.player.ui.debug.model.ContentData
import ru.yandex.video.player.ui.debug.model.CurrentStreamType
import ru.yandex.video.player.ui.debug.model.CurrentVideoType

/**
 * classId is passed unchanged to every copy that invoke creates, so a mode 0 instance only ever
 * spawns mode 0 instances.
 */
class TabOmnibarIconsSuspendLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    private val classId: Int
) : SuspendLambda(arity, completion), Function4<Any?, Any?, Any?, Continuation<Any?>, Any?> {

    /**
     * These fields hold the arguments of a single call, and which argument lands in which field
     * depends on classId, as assigned in invoke.
     */
    private var savedA: Any? = null
    private var savedB: Any? = null
    private var savedS: String? = null

    override fun invoke(a: Any?, b: Any?, s: Any?, continuation: Continuation<Any?>): Any? {
        return when (classId) {
            0 -> {
                val lambda =
                    TabOmnibarIconsSuspendLambda(
                        4,
                        continuation,
                        0
                    )
                lambda.savedA = a
                lambda.savedB = b
                lambda.savedS = s as String?
                lambda.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val lambda =
                    TabOmnibarIconsSuspendLambda(
                        4,
                        continuation,
                        1
                    )
                // Mode 1 takes the tab id as its first argument, while mode 0 takes it as its
                // third.
                lambda.savedS = a as String?
                lambda.savedA = b as CurrentStreamType?
                lambda.savedB = s as CurrentVideoType?
                lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (classId) {
            0 -> {
                val trayButtonsMap = savedA as Map<String, TrayButtonsState>
                val teaserButtonsRegistered = savedB as Map<String, TrayButtonsState>
                val tabId = savedS
                result.throwOnFailure()
                if (tabId != null) {
                    // The tab's tray buttons are unioned into a copy of the teaser map, so neither
                    // input map is modified. With no tab id, or no tray entry for that tab, the
                    // teaser map is returned as is. Example: teaser {t1: {A}} and tray {t1: {B}}
                    // give {t1: {A, B}}.
                    trayButtonsMap[tabId]?.buttons?.let { extraButtonsRegistered ->
                        val result_ = mutableMapOf<String, TrayButtonsState>()
                        result_.putAll(teaserButtonsRegistered)
                        val resultButtons = result_[tabId]?.buttons ?: emptySet()
                        result_[tabId] = TrayButtonsState(resultButtons + extraButtonsRegistered)
                        result_
                    } ?: teaserButtonsRegistered
                } else {
                    teaserButtonsRegistered
                }
            }
            else -> {
                result.throwOnFailure()
                val tabId = savedS
                val contentType = savedA as CurrentStreamType?
                val videoType = savedB as CurrentVideoType?
                ContentData(
                    tabId,
                    contentType,
                    videoType
                )
            }
        }
    }
}
