/*
 * Holds the EditorBrick it was built for in a public JVM field.
 */
package com.yandex.attachments.common.ui

class EditorBrickActionListener(@JvmField val brick: EditorBrick)
