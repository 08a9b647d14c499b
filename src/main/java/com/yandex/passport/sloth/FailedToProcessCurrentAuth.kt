package com.yandex.passport.sloth

/** The session could not go on with the current sign-in (a UI failure that asks for a result). */
object FailedToProcessCurrentAuth : SlothResult
