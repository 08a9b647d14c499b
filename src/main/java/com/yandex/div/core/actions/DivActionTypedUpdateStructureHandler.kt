package com.yandex.div.core.actions

/** Updates a value inside a structured (JSON object or array) variable, one path step at a time. */
class DivActionTypedUpdateStructureHandler {
    /** A step of the path: a JSON object (keys are names) or array (keys are positions). */
    interface Structure {
        /** The child under [key]: a structure to go into, [NonStructure] for a plain value, or null. */
        fun get(key: String): Structure?

        fun set(key: String, value: Any?)

        /** A plain value (string, number, boolean): a path can't go into it. */
        object NonStructure : Structure {
            override fun get(key: String): Structure? = null

            override fun set(key: String, value: Any?) {
                throw UnsupportedOperationException("not a structure")
            }
        }
    }
}
