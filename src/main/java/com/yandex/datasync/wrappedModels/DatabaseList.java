/*
 * Declares no fields or methods; it can be subclassed but not instantiated.
 */
package com.yandex.datasync.wrappedModels;

public abstract class DatabaseList {
}
