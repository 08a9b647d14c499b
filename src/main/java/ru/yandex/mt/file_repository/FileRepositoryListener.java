/*
 * Callbacks for sync and install events, each tagged with the requesting client id. onSyncError
 * defaults to doing nothing, so implementers may omit it.
 */
package ru.yandex.mt.file_repository;

import java.util.List;

public interface FileRepositoryListener {

    void onSyncResult(int clientId, List newFilePackages);

    default void onSyncError(int clientId, Throwable t) {}

    void onInstallProgress(int clientId, FilePackageImpl filePackage, int progress);

    void onInstallResult(int clientId, FilePackageImpl filePackage);

    void onInstallError(int clientId, FilePackageImpl filePackage, Throwable t);

}
