/*
 * Field-less command whose Companion supplies the GoHomeCommand$$serializer registered under the
 * serial name "go_home".
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class GoHomeCommand extends Command {
    @NotNull
    public static final GoHomeCommand$Companion Companion = new GoHomeCommand$Companion();
}
