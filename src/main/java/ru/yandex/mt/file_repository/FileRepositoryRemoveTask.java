/*
 * Remove task whose abort stops the held worker, if one is set, and nulls the field so a second
 * abort does nothing.
 */
package ru.yandex.mt.file_repository;

import ru.yandex.mt.async.TinyWorker;

public final class FileRepositoryRemoveTask implements FileRepositoryTask {
    public TinyWorker worker;

    @Override
    public final void run() {
        throw null;
    }

    @Override
    public final void abort() {
        if (worker != null) {
            worker.abort();
            worker = null;
        }
    }

    @Override
    public final FileRepositoryTaskAction getTaskAction() {
        return null;
    }
}
