/*
 * Function object that returns a new FormatBuilder on every call.
 */
package com.yandex.io.shared.audio

internal object RecordBuilderFormatBuilder2 : () -> FormatBuilder by { FormatBuilder() }
