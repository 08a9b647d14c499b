package flex.extension.divkit.logger

/**
 * Holds the health facade that DivKit parse failures are reported to; it is read lazily, on the
 * first report.
 */
class DivkitParseLoggerFactory(@JvmField val healthFacade: Lazy<*>)
