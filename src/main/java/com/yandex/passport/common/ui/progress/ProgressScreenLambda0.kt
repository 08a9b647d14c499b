/*
 * Holds a composable's arguments so the call can be replayed later with a Composer. Invoke
 * switches on classId, casts target to the type that branch expects, and calls ProgressScreen,
 * LoadingIndicator or YazekaFileAttachmentIcon with the stored modifier, flag and defaults. Every
 * branch passes changedFlags with bit 0 set through updateChangedFlags, and the changed argument
 * of invoke is never read.
 */
package com.yandex.passport.common.ui.progress

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.core.os.OutcomeReceiverKtApp
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment
import com.yandex.browser.yazeka.attachments.presentation.views.YazekaAttachmentKt
import com.yandex.browser.yazeka.attachments.presentation.views.YazekaFileAttachmentKt

/** Recomposes one of several composables; [classId] selects which one. */
class ProgressScreenLambda0 private constructor(
    val classId: Int,
    val modifier: Modifier,
    val target: Any,
    val flag: Boolean,
    val changedFlags: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The caller picks classId: 1 selects LoadingIndicator and any value other than 0 selects the
     * file icon, which then needs attachment to be a File or the cast throws ClassCastException.
     * Passing 0 here makes invoke cast the attachment to ProgressProperties.
     */
    constructor(
        attachment: YazekaSsdkOmniboxAttachment,
        flag: Boolean,
        modifier: Modifier,
        changedFlags: Int,
        defaults: Int,
        classId: Int,
    ) : this(classId, modifier, attachment, flag, changedFlags, defaults)

    /**
     * Fixes classId at 0, the ProgressScreen branch.
     */
    constructor(
        modifier: Modifier,
        properties: ProgressProperties,
        flag: Boolean,
        changedFlags: Int,
        defaults: Int,
    ) : this(0, modifier, properties, flag, changedFlags, defaults)

    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                val properties = target as ProgressProperties
                // Example: changedFlags 6 becomes 7, and a value that is already odd stays the
                // same.
                val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(changedFlags or 1)
                OutcomeReceiverKtApp.ProgressScreen(modifier, properties, flag, composer, updateChangedFlags, defaults)
            }
            1 -> {
                val attachment = target as YazekaSsdkOmniboxAttachment
                val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(changedFlags or 1)
                YazekaAttachmentKt.LoadingIndicator(attachment, flag, modifier, composer, updateChangedFlags, defaults)
            }
            else -> {
                val file = target as YazekaSsdkOmniboxAttachment.File
                val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(changedFlags or 1)
                YazekaFileAttachmentKt.YazekaFileAttachmentIcon(
                    file,
                    flag,
                    modifier,
                    composer,
                    updateChangedFlags,
                    defaults
                )
            }
        }
    }
}
