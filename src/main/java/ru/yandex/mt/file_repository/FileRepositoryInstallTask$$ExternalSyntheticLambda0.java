/*
 * Consumer for one download worker. Id 0 takes the downloaded File for component f$1, and any
 * other id passes a Throwable to handleDownloadError. When the last session component gets its
 * file, every running worker is aborted and one unpack worker is started over all url-matched file
 * and component pairs. That worker's completion goes to
 * FileRepositoryInstallTask$$ExternalSyntheticLambda3 id 0 and its failure to id 1.
 */
package ru.yandex.mt.file_repository;

import androidx.collection.ArrayMap;
import androidx.core.util.Consumer;

import java.io.File;
import java.util.Iterator;

import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.core.Abortable;

public final /* synthetic */ class FileRepositoryInstallTask$$ExternalSyntheticLambda0 implements Consumer {
    /**
     * Picks the branch in accept: 0 for a downloaded file, anything else for a failure.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ FileRepositoryInstallTask f$0;
    public final /* synthetic */ FileComponentAbs f$1;

    public /* synthetic */ FileRepositoryInstallTask$$ExternalSyntheticLambda0(FileRepositoryInstallTask fileRepositoryInstallTask, FileComponentAbs fileComponentAbs, int i) {
        this.$r8$classId = i;
        this.f$0 = fileRepositoryInstallTask;
        this.f$1 = fileComponentAbs;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                FileRepositoryInstallTask fileRepositoryInstallTask = this.f$0;
                FileComponentAbs fileComponentAbs = this.f$1;
                File file = (File) obj;
                // each registered listener is only null-checked here
                for (FileRepositoryListener listener : (Iterable<FileRepositoryListener>) fileRepositoryInstallTask.listener.b) {
                    listener.getClass();
                }
                // keep the first file per url, and only for components of this session
                if (!fileRepositoryInstallTask.fileSession.fileMap.containsKey(fileComponentAbs.url) && fileRepositoryInstallTask.fileSession.componentMap.containsKey(fileComponentAbs.url)) {
                    fileRepositoryInstallTask.fileSession.fileMap.put(fileComponentAbs.url, file);
                }
                // fileMap only gains urls already in componentMap, so this holds exactly when each
                // session component has a file. For example, with three components the third
                // distinct url starts unpacking, while a repeated url leaves the size unchanged
                // and starts nothing.
                if (fileRepositoryInstallTask.fileSession.fileMap.size() >= fileRepositoryInstallTask.fileSession.componentMap.size()) {
                    // The download workers have served their purpose; after clearing, workers
                    // holds only the unpack worker.
                    Iterator it = fileRepositoryInstallTask.workers.iterator();
                    while (it.hasNext()) {
                        ((Abortable) it.next()).abort();
                    }
                    fileRepositoryInstallTask.workers.clear();
                    // Re-keys the session by downloaded File so the unpack task gets
                    // file-to-component pairs; a url missing from either map is skipped.
                    ArrayMap arrayMap = new ArrayMap();
                    Iterator keyIterator = fileRepositoryInstallTask.fileSession.fileMap.keySet().iterator();
                    while (keyIterator.hasNext()) {
                        String url = (String) keyIterator.next();
                        Object zipFile = fileRepositoryInstallTask.fileSession.fileMap.get(url);
                        Object component = fileRepositoryInstallTask.fileSession.componentMap.get(url);
                        if (zipFile != null && component != null) {
                            arrayMap.put((File) zipFile, (FileComponentAbs) component);
                        }
                    }
                    TinyWorker worker = fileRepositoryInstallTask.workerFactory.createWorker(new UnpackComponentsTask(arrayMap, fileRepositoryInstallTask.fileUnpackerProvider, fileRepositoryInstallTask.fileComponentMetaRepository, fileRepositoryInstallTask.unpackedProgressReceiver));
                    // Callbacks are set and the worker is added to workers before apply, so
                    // stopInstalling can also abort unpacking.
                    worker.accept(new FileRepositoryInstallTask$$ExternalSyntheticLambda3(fileRepositoryInstallTask, 0));
                    worker.capture(new FileRepositoryInstallTask$$ExternalSyntheticLambda3(fileRepositoryInstallTask, 1));
                    fileRepositoryInstallTask.workers.add(worker);
                    worker.apply();
                    return;
                }
                return;
            // Any nonzero id means the download failed, so the error and its component go to the
            // retry logic.
            default:
                FileRepositoryInstallTask installTask = this.f$0;
                installTask.handleDownloadError((Throwable) obj, this.f$1);
                return;
        }
    }
}
