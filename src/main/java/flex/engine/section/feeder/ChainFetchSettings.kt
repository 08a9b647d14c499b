package flex.engine.section.feeder

/** How much of the chain is activated at least: [minItemCount] items before more are asked for. */
class ChainFetchSettings(@JvmField val minItemCount: Int)
