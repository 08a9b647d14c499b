package com.yandex.alice.log;

/**
 * Implemented by AliceDialogLogger; declares no methods.
 */
public interface DialogLogger {
}
