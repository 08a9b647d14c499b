package flex.engine.section

import flex.command.Command

/** Where controllers publish commands for the document engine. */
fun interface CommandChannel {
    fun publish(command: Command)
}
