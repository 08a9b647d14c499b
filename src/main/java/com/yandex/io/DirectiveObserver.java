/*
 * Declares callbacks that each have an empty default body, so an observer overrides only the
 * events it needs.
 */
package com.yandex.io;

import java.util.List;

import ru.yandex.quasar.protobuf.Directive;

/**
 * Follows the directives that the device SDK runs. Every callback is optional.
 */
public interface DirectiveObserver {
    enum Result {
        SUCCESS,
        FAIL,
        CANCELED
    }

    default void onDirectivesSequenceStarted(List<Directive> directives) {
    }

    default void onDirectiveStarted(Directive directive) {
    }

    default void onDirectiveHandled(Directive directive) {
    }

    /**
     * The result tells whether the directive succeeded, failed or was canceled.
     */
    default void onDirectiveCompleted(Directive directive, Result result) {
    }

    default void onAfterSequenceChange() {
    }

    default void onDialogChannelIsIdle() {
    }
}
