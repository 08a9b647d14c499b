package com.yandex.alicekit.core.artist

/** The shape of the fragments that follow the path of a path-driven artist. */
enum class FollowingShape {
    CIRCLE,
}
