/*
 * Immutable install request holding a client id, a target package, a retry policy and a component
 * filter.
 */
package ru.yandex.mt.file_repository;

import androidx.core.util.Predicate;

public final class FileRepositoryTaskAction$Install extends FileRepositoryTaskAction {
    /**
     * Passed back in onInstallProgress and onInstallResult so callers can match events to their
     * request.
     */
    public final int clientId;
    public final FilePackageImpl filePackage;
    /**
     * FileRepositoryInstallTask does not read this field; it uses the RetryPolicy passed to its
     * own constructor.
     */
    public final RetryPolicy retryPolicy;
    public final Predicate filterPredicate;

    public FileRepositoryTaskAction$Install(int clientId, FilePackageImpl filePackage, RetryPolicy retryPolicy, Predicate filterPredicate) {
        this.clientId = clientId;
        this.filePackage = filePackage;
        this.retryPolicy = retryPolicy;
        this.filterPredicate = filterPredicate;
    }

    @Override // ru.yandex.mt.file_repository.FileRepositoryTaskAction
    public final int getClientId() {
        return this.clientId;
    }

    @Override // ru.yandex.mt.file_repository.FileRepositoryTaskAction
    public final FilePackageImpl getFilePackage() {
        return this.filePackage;
    }
}
