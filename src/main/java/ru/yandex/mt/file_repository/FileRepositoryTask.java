/*
 * Abortable repository job that can be run and exposes its action.
 */
package ru.yandex.mt.file_repository;

import ru.yandex.mt.core.Abortable;

public interface FileRepositoryTask extends Abortable {

    void run();

    FileRepositoryTaskAction getTaskAction();
}
