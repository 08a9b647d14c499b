/*
 * Base action that gives every task its client id and target package.
 */
package ru.yandex.mt.file_repository;

public abstract class FileRepositoryTaskAction {

    public abstract int getClientId();

    public abstract FilePackageImpl getFilePackage();

}
