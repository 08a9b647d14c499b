/*
 * Defines a closed set of skill events: opening or closing a skill by DialogId, and an update to
 * its title and image.
 */
package com.yandex.quark.core.common.internal.consumer.skills

import android.net.Uri
import com.yandex.quark.dialog.DialogId

/**
 * Being sealed, a when over all three cases needs no else branch.
 */
sealed interface SkillsEvent {
    data class OpenSkill(val dialogId: DialogId) : SkillsEvent
    data class CloseSkill(val dialogId: DialogId) : SkillsEvent
    data class SkillInfoUpdated(val title: String, val imageUrl: Uri) : SkillsEvent
}
