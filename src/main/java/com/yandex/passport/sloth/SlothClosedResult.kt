package com.yandex.passport.sloth

/** The page was closed (the close command). */
object SlothClosedResult : SlothResult
