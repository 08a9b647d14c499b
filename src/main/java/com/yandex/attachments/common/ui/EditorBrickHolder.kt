package com.yandex.attachments.common.ui

// Keeps a reference to the editor brick it was created for.
class EditorBrickHolder(val owner: EditorBrick)
