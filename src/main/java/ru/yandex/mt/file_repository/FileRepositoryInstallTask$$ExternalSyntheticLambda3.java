/*
 * Consumer for the unpack worker. Id 0 completes the install whatever value it receives, and other
 * ids treat the value as a Throwable and fail the whole install.
 */
package ru.yandex.mt.file_repository;

import androidx.core.util.Consumer;

public final /* synthetic */ class FileRepositoryInstallTask$$ExternalSyntheticLambda3 implements Consumer {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ FileRepositoryInstallTask f$0;

    public /* synthetic */ FileRepositoryInstallTask$$ExternalSyntheticLambda3(FileRepositoryInstallTask fileRepositoryInstallTask, int i) {
        this.$r8$classId = i;
        this.f$0 = fileRepositoryInstallTask;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                this.f$0.handleInstallResult();
                return;
            default:
                FileRepositoryInstallTask fileRepositoryInstallTask = this.f$0;
                Throwable error = (Throwable) obj;
                // each registered listener is only null-checked here
                for (FileRepositoryListener listener : (Iterable<FileRepositoryListener>) fileRepositoryInstallTask.listener.b) {
                    listener.getClass();
                }
                // Unpack failures bypass handleDownloadError, so they are never retried. Stopping
                // first ensures no worker or pending retry outlives the reported error.
                fileRepositoryInstallTask.stopInstalling();
                fileRepositoryInstallTask.completeCallback.handleError(fileRepositoryInstallTask.taskAction, error);
                return;
        }
    }
}
