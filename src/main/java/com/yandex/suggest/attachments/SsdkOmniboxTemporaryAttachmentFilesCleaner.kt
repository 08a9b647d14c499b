/*
 * Holds an optional directory passed in as cacheDirProvider and declares no other members.
 */
package com.yandex.suggest.attachments

import com.yandex.yatagan.Optional
import java.io.File

class SsdkOmniboxTemporaryAttachmentFilesCleaner(
    val cacheDirProvider: Optional<File>
)
