package ru.talnetro.certificatetransparency.internal.loglist

import ru.talnetro.certificatetransparency.loglist.LogListResult

/** The log list isn't JSON of the expected form. */
class LogListJsonBadFormat(val exception: Exception) : LogListResult.Invalid()

/** A log's [key] isn't a usable public key. */
class LogServerInvalidKey(val key: String, val exception: Exception) : LogListResult.Invalid()

/** The log list's signature didn't verify. */
class SignatureVerificationFailed(val signatureResult: LogServerSignatureResult.Invalid) : LogListResult.Invalid()

/** Loading the log list threw [exception]. */
class LogListJsonFailedLoadingWithException(val exception: Exception) : LogListResult.Invalid()

/** Loading the log list's signature failed. */
class LogListSigFailedLoadingWithException(val exception: Exception?) : LogListResult.Invalid()

/** No log list could be had. */
object NoLogServers : LogListResult.Invalid()
