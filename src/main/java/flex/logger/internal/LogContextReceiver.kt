package flex.logger.internal

import flex.logger.FlexLogger

/** Something that logs through a logger whose log context can be shared with others. */
interface LogContextReceiver {
    val logger: FlexLogger
}
