/*
 * Defines the two omnibox attachment kinds, a chosen file and the current page. Both are immutable
 * data classes that expose their upload state through getUploadState. Changing any state means
 * building a copy.
 */
package com.yandex.browser.yazeka.attachments.domain.model

import android.graphics.Bitmap
import android.net.Uri

import com.yandex.suggest.attachments.SsdkOmniboxFileData
import com.yandex.suggest.omnibox.attachments.OmniboxAttachment

import kotlin.time.Duration

sealed interface YazekaSsdkOmniboxAttachment : OmniboxAttachment {

    data class File(
        override val attachmentId: String,
        override val title: String?,
        val info: String?,
        val source: String?,
        val icon: Bitmap?,
        private val uploadState: YazekaOmniboxAttachmentUploadState,
        val uri: Uri,
        val fileType: SsdkOmniboxFileData.FileType,
        val size: Long,
        val duration: Duration?,
        val isTemporary: Boolean
    ) : YazekaSsdkOmniboxAttachment, YazekaOmniboxUploadableAttachment {
        override fun getUploadState(): YazekaOmniboxAttachmentUploadState = uploadState

        /**
         * This is computed in the class body, so copy recomputes it from the new fileType instead
         * of carrying over the old value.
         */
        val isImage: Boolean = fileType == SsdkOmniboxFileData.FileType.IMAGE
    }

    data class AskPage(
        override val title: String?,
        val info: String?,
        val icon: Bitmap?,
        private val uploadState: YazekaOmniboxAttachmentUploadState,
        val contentExtractState: PageContentExtractState,
        val url: String?,
    ) : YazekaSsdkOmniboxAttachment, YazekaOmniboxUploadableAttachment {
        override fun getUploadState(): YazekaOmniboxAttachmentUploadState = uploadState

        /**
         * Every AskPage shares this one id. In the upload service map, two page uploads therefore
         * overwrite each other's entry.
         */
        override val attachmentId: String = "AskPageAttachment"

        /**
         * The receiver is left unchanged. Callers must use the returned copy.
         */
        fun withContentExtractState(state: PageContentExtractState): AskPage {
            return copy(contentExtractState = state)
        }

        // A page has no source, so it is always printed as null.
        override fun toString(): String {
            return "AskPage(title=$title, info=$info, source=null, icon=$icon, uploadState=$uploadState, " +
                "contentExtractState=$contentExtractState, url=$url)"
        }
    }
}
