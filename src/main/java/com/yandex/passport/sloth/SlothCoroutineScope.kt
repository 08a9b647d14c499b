package com.yandex.passport.sloth

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** The scope the sign-in session's work runs in, on the main dispatcher; one failed job doesn't end the others. */
class SlothCoroutineScope(dispatchers: CoroutineDispatchers, val reporter: SlothReporter) : CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatchers.main
}
