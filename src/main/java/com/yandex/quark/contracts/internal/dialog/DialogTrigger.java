package com.yandex.quark.contracts.internal.dialog;

/**
 * Something that leads to some Dialog actions
 */
public interface DialogTrigger {
}
