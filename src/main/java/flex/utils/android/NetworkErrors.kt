package flex.utils.android

import androidx.core.os.isNetworkError as isTransportError

/** Whether this failure came from the network rather than from the data; see androidx.core.os. */
fun Throwable.isNetworkError(): Boolean = isTransportError()
