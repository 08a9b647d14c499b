package flex.trigger.extension

/**
 * A trigger's action, held in [TriggersSharedData2] by the selector of its initiator. Both types
 * are only passed around here: their members are in no file.
 */
interface Action2 {
    interface InitiatorSelector
}
