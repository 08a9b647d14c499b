package ru.talnetro.certificatetransparency.internal.loglist

import ru.talnetro.certificatetransparency.loglist.RawLogListResult

/** Loading the log list threw [exception]. */
class RawLogListJsonFailedLoadingWithException(val exception: Exception) : RawLogListResult.Failure()

/** Loading the log list's signature threw [exception]. */
class RawLogListSigFailedLoadingWithException(val exception: Exception) : RawLogListResult.Failure()

/** The log list was larger than a download may be. */
object RawLogListJsonFailedTooBig : RawLogListResult.Failure()
