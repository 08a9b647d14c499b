/*
 * A Command subtype with no fields; its only member is the Companion that hands out its
 * serializer.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class SoftwareVersionCommand extends Command {
    @NotNull
    public static final SoftwareVersionCommand$Companion Companion = new SoftwareVersionCommand$Companion();
}
