/*
 * Pairs a preload request with its priority under value equality, so two holders match only when
 * both the request and the priority are equal.
 */
package ru.yandex.video.preload_manager

internal class PreloadRequestsQueue {

    class PriorityHolder(
        @JvmField val parent: PreloadManager.PreloadRequest,
        @JvmField val priority: PreloadPriority
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PriorityHolder) return false
            return priority == other.priority && parent == other.parent
        }

        /**
         * Combines the priority's int and the request's hash as 31 * p + h, matching the fields
         * equals compares.
         */
        override fun hashCode(): Int = priority.priority.hashCode() * 31 + parent.hashCode()

        override fun toString(): String = "PriorityHolder(priority=$priority, parent=$parent)"
    }
}
