package com.yandex.browser.neuroedit;

/**
 * The sync status native creates for the neuroedit session; the factory keeps none of its fields.
 */
public final class NeuroeditSyncStatus {
}
