/*
 * Stand-in for the sign-in service's logout screen (session-6 decision: never signed in). It shows
 * nothing and finishes at once with no result: no one is signed in, so there is nothing to log out.
 */
package com.yandex.passport.internal.ui.challenge.logout

import android.app.Activity
import android.os.Bundle

class LogoutComposeActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
