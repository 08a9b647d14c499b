// Stand-in for the e-book engine's paragraph alignments, each with its stored code.
package org.zenvovel.text

enum class AlignmentType(val code: Int) { UNDEFINED(0), LEFT(1), RIGHT(2), CENTER(3), JUSTIFY(4) }
