/*
 * Lets an implementer expose the IntentBuilder it holds to other components.
 */
package com.yandex.auth.authenticator.library.deps

import com.yandex.auth.authenticator.library.notifications.IntentBuilder

interface IntentBuilderOwner {
    val intentBuilder: IntentBuilder
}
