/*
 * Holds one spotter's path, word, assets flag and type. Equality compares all four fields, and
 * hashCode folds the same fields, so equal models hash equally.
 */
package com.yandex.io

class SpotterModel(
    val path: String,
    val spotterWord: String,
    val isFromAssets: Boolean,
    val type: SpotterType,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpotterModel) return false
        return path == other.path &&
            spotterWord == other.spotterWord &&
            isFromAssets == other.isFromAssets &&
            type == other.type
    }

    /**
     * Computed as ((31·h(path) + h(word))·31 + h(isFromAssets))·31 + h(type), the same shape a
     * data class would use.
     */
    override fun hashCode(): Int =
        31 * (
            31 * (
                31 * path.hashCode() +
                    spotterWord.hashCode()
                ) +
                isFromAssets.hashCode()
            ) +
            type.hashCode()

    override fun toString(): String =
        "SpotterModel(" +
            "path=$path, " +
            "spotterWord=$spotterWord, " +
            "isFromAssets=$isFromAssets, " +
            "type=$type" +
            ")"

    enum class SpotterType(val type: String) {
        ACTIVATION("activation"),
        INTERRUPTION("interruption"),
        ADDITIONAL("additional"),
        ;

        /**
         * Prints the lowercase string, so ACTIVATION shows as "activation" inside
         * SpotterModel.toString.
         */
        override fun toString(): String = type
    }
}
