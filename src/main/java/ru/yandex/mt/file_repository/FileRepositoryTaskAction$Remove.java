/*
 * Abstract removal action that adds nothing beyond the base action.
 */
package ru.yandex.mt.file_repository;

public abstract class FileRepositoryTaskAction$Remove extends FileRepositoryTaskAction {}
