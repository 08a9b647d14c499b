/*
 * Runnable that adds the byte increment f$1 to the session's downloaded count (id 0) or unpacked
 * count (other ids), then recomputes and broadcasts progress through handleSessionProgress.
 */
package ru.yandex.mt.file_repository;

public final /* synthetic */ class FileRepositoryInstallTask$$ExternalSyntheticLambda5 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ FileRepositoryInstallTask f$0;
    public final /* synthetic */ long f$1;

    public /* synthetic */ FileRepositoryInstallTask$$ExternalSyntheticLambda5(FileRepositoryInstallTask fileRepositoryInstallTask, long j, int i) {
        this.$r8$classId = i;
        this.f$0 = fileRepositoryInstallTask;
        this.f$1 = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                FileRepositoryInstallTask fileRepositoryInstallTask = this.f$0;
                // Counters accumulate, so each run must carry only the bytes added since the
                // previous report, not a running total.
                fileRepositoryInstallTask.fileSession.downloadBytes += this.f$1;
                fileRepositoryInstallTask.handleSessionProgress();
                return;
            default:
                FileRepositoryInstallTask installTask = this.f$0;
                installTask.fileSession.unpackedBytes += this.f$1;
                installTask.handleSessionProgress();
                return;
        }
    }
}
