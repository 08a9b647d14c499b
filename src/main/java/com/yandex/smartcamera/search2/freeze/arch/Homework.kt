package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcamera.search2.freeze.homework.HomeworkFeature.Action as HomeworkAction

/**
 * Wraps a HomeworkFeature action; two instances are equal exactly when the wrapped actions are
 * equal.
 */
internal class Homework(
    val homework: HomeworkAction
) : FreezeFeature.Action {
    override fun toString(): String {
        return "Homework(homework=$homework)"
    }

    override fun hashCode(): Int {
        return homework.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Homework) return false
        if (homework != other.homework) return false
        return true
    }

}
