package com.yandex.passport.api

/** A passport installation, known by its integer id. */
interface PassportEnvironment {
    val integer: Int

    companion object Factory {
        /** An environment of the given id, equal to any other of that id. */
        @JvmStatic
        fun from(integer: Int): PassportEnvironment = `PassportEnvironment$Factory$from$1`(integer)
    }
}
