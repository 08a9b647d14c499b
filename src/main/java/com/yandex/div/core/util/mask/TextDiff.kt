package com.yandex.div.core.util.mask

/** The region where a new text differs from an old one: from [start], [added] new characters replace [removed] old ones. */
data class TextDiff(val start: Int, val added: Int, val removed: Int)
