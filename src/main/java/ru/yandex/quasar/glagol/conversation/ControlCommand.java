/*
 * Abstract base for control commands that carry one action string. A static Companion exposes a
 * serializer taken from the lazily built delegate here.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public abstract class ControlCommand extends Command {
    @NotNull
    public static final ControlCommand$Companion Companion = new ControlCommand$Companion();
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, Command$Companion$1.INSTANCE$3);
    public final String action;

    public ControlCommand(String action) {
        this.action = action;
    }

    public ControlCommand() {
        // The no-argument form fixes action to "click_action", so subclasses built through super()
        // get this value.
        action = "click_action";
    }
}
