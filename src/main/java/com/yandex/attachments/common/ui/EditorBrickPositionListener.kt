/*
 * Wraps a single EditorBrick reference, exposed as a public JVM field.
 */
package com.yandex.attachments.common.ui

class EditorBrickPositionListener(@JvmField val brick: EditorBrick)
