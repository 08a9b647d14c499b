/*
 * Installs a file package by checking disk space for each component of the session and starting
 * one download worker per component. Failed downloads go to handleDownloadError, which either
 * posts a delayed retry or stops the task and reports the error to completeCallback.
 * handleInstallResult marks the package and its components installed, then, under the repository
 * lock, clears the current task, syncs the install queue, notifies listeners and starts the next
 * install task. The worker list, errorCount and both handlers are shared state that stopInstalling
 * resets, whether the install succeeds, fails or is aborted.
 */
package ru.yandex.mt.file_repository;

import android.os.Handler;

import com.yandex.smartcamera.docscanner.impl.DocScannerFileDownloadTaskFactory;
import com.yandex.smartcamera.docscanner.impl.DocScannerFileMd5HashCalculator;
import com.yandex.smartcamera.docscanner.offline.FileUnpackerProviderImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.zenvovel.text.TextProvider$$ExternalSyntheticLambda1;

import ru.rustore.sdk.appupdate.MultiRoleAdapter;
import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.rustore.sdk.pushclient.handler.PushClientAdapter;
import ru.rustore.sdk.pushclient.n.e;
import ru.yandex.json.BlockParser;
import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.core.Abortable;
import ru.yandex.mt.core.CoreUtils;
import ru.yandex.mt.network.NetworkResponse;
import ru.yandex.mt.network.OnlineException;
import ru.yandex.mt.text.StringUtils;
import ru.yandex.searchplugin.translate.offline.FileMd5HashCalculatorAdapter;

import melvirix.parser.exception.ParserState;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.il;

public final class FileRepositoryInstallTask implements FileRepositoryTask {

    public final FileUnpackerProviderImpl fileUnpackerProvider;

    public final DocScannerFileDownloadTaskFactory fileDownloadTaskFactory;

    public final FileComponentMetaRepository fileComponentMetaRepository;

    public final FileRepositoryImpl$$ExternalSyntheticLambda0 workerFactory;

    public final FileRepositoryTaskAction$Install taskAction;

    public final String cacheDir;

    public final e listener;

    public final Object filePathAvailableBytesProvider;

    public final FileSessionImpl fileSession;

    public final RetryPolicy retryPolicy;

    public final PushHandler completeCallback;

    /**
     * Holds every worker started by downloadComponent so that stopInstalling can abort them all at
     * once; it is cleared afterwards.
     */
    public final ArrayList<Abortable> workers;

    /**
     * Holds the delayed retry posts; clearing it in stopInstalling keeps an aborted or finished
     * task from acting on a pending retry.
     */
    public final Handler retryHandler;

    public final Handler progressHandler;

    public final BlockParser downloadProgressReceiver;

    public final PushClientAdapter unpackedProgressReceiver;

    /**
     * Counts retried failures across all components of this task, not per component; reset to zero
     * only by stopInstalling.
     */
    public int errorCount;

    public FileRepositoryInstallTask(
        FileRepositoryTaskAction$Install taskAction,
        String cacheDir,
        e listener,
        FileSessionImpl fileSession,
        RetryPolicy retryPolicy,
        FileUnpackerProviderImpl fileUnpackerProvider,
        DocScannerFileDownloadTaskFactory fileDownloadTaskFactory,
        FileComponentMetaRepository fileComponentMetaRepository,
        FilePathAvailableBytesProvider filePathAvailableBytesProvider,
        FileRepositoryImpl$$ExternalSyntheticLambda0 workerFactory,
        PushHandler completeCallback) {
        this.taskAction = taskAction;
        this.cacheDir = cacheDir;
        this.listener = listener;
        this.fileSession = fileSession;
        this.retryPolicy = retryPolicy;
        this.fileUnpackerProvider = fileUnpackerProvider;
        this.fileDownloadTaskFactory = fileDownloadTaskFactory;
        this.fileComponentMetaRepository = fileComponentMetaRepository;
        this.filePathAvailableBytesProvider = filePathAvailableBytesProvider;
        this.workerFactory = workerFactory;
        this.completeCallback = completeCallback;
        workers = new ArrayList<>();
        retryHandler = CoreUtils.newUiHandler();
        progressHandler = CoreUtils.newUiHandler();
        downloadProgressReceiver = new BlockParser(this, 16);
        unpackedProgressReceiver = new PushClientAdapter(this);
    }

    public final void downloadComponent(
        final FileComponentAbs component,
        boolean forceDownload) {
        if (!forceDownload) {
            // each registered listener is only null-checked here
            for (FileRepositoryListener repositoryListener : (Iterable<FileRepositoryListener>) listener.b) {
                repositoryListener.getClass();
            }
        }
        final String componentAssetsDir = component.path;
        final String componentDirPath = cacheDir;

        // prepare file dirs
        final File sourceDir = new File(componentDirPath);
        try {
            // The return value of mkdirs is ignored, so directories that already exist are
            // accepted as they are.
            sourceDir.mkdirs();
        } catch (final SecurityException ignore) {
        }
        final File destDir = new File(componentAssetsDir);
        try {
            destDir.mkdirs();
        } catch (final SecurityException ignore) {
        }

        // check available space
        final long compressedFileSize = component.downloadSize;
        final long unpackedFileSize = component.unpackedSize;

        final long sourceDirAvailableBytes = ((FilePathAvailableBytesProvider) filePathAvailableBytesProvider)
            .getAvailableBytes(componentDirPath);
        // both dirs on the same storage: downloaded and unpacked data have to fit together
        if (MultiRoleAdapter.isDataPath(componentDirPath) ==
                MultiRoleAdapter.isDataPath(componentAssetsDir)) {
            // For example, a 30 MB download and a 70 MB unpacked size need 100 MB together; with
            // 80 MB available this reports an error and stops this component.
            if (handleDiskSizeError(sourceDirAvailableBytes,
                    compressedFileSize + unpackedFileSize, component)) {
                return;
            }
        }
        // When the two paths differ in isDataPath, only this separate check for the download and
        // the destination check below apply.
        if (handleDiskSizeError(sourceDirAvailableBytes, compressedFileSize, component)) {
            return;
        }
        final long destDirAvailableBytes = ((FilePathAvailableBytesProvider) filePathAvailableBytesProvider)
            .getAvailableBytes(componentAssetsDir);
        if (handleDiskSizeError(destDirAvailableBytes, unpackedFileSize, component)) {
            return;
        }

        // the factory kind decides which createTask callback the download uses
        final FileDownloadTask downloadTask;
        switch (fileDownloadTaskFactory.getClassId()) {
            // Both branches pass the same arguments and differ only in the MD5 calculator given to
            // the download task.
            case 0:
                downloadTask = new FileDownloadTask(
                    component.url,
                    componentDirPath,
                    component.fileName,
                    forceDownload,
                    DocScannerFileMd5HashCalculator.INSTANCE,
                    fileDownloadTaskFactory.getNetworkRequestFactory(),
                    component.md5,
                    downloadProgressReceiver
                );
                break;
            default:
                downloadTask = new FileDownloadTask(
                    component.url,
                    componentDirPath,
                    component.fileName,
                    forceDownload,
                    FileMd5HashCalculatorAdapter.INSTANCE,
                    fileDownloadTaskFactory.getNetworkRequestFactory(),
                    component.md5,
                    downloadProgressReceiver
                );
                break;
        }
        // Both callbacks receive this task and the component, told apart by the last argument, 0
        // or 1.
        final TinyWorker worker = workerFactory.createWorker(downloadTask);
        worker.accept(new FileRepositoryInstallTask$$ExternalSyntheticLambda0(this, component, 0));
        worker.capture(new FileRepositoryInstallTask$$ExternalSyntheticLambda0(this, component, 1));
        // The worker is recorded before apply() so that stopInstalling can abort it.
        workers.add(worker);
        worker.apply();
    }

    public final void handleDownloadError(final Throwable t,
            final FileComponentAbs component) {
        // Once 10 retries have been counted, any further error skips the retry check and ends the
        // install.
        if (errorCount < 10) {
            // retry only network failures that are not client (4xx) errors, bad checksums or missing files
            boolean retry = false;
            if (t instanceof OnlineException
                    && !(t.getCause() instanceof FileDownloadTask.InvalidChecksumException)
                    && !(t.getCause() instanceof FileNotFoundException)) {
                final NetworkResponse response = ((OnlineException) t).response;
                if (response == null) {
                    retry = true;
                } else {
                    // The HTTP status is read from the response's position field.
                    final int responseCode = ((ParserState) response).position;
                    // For example, 404 is not retried, while 503 is retried.
                    retry = !(responseCode >= 400 && responseCode < 500);
                }
            }
            if (retry) {
                errorCount++;
                for (FileRepositoryListener repositoryListener : (Iterable<FileRepositoryListener>) listener.b) {
                    repositoryListener.getClass();
                }
                // The delay comes from retryPolicy for the already incremented errorCount, so the
                // first retry asks for the delay of count 1.
                retryHandler.postDelayed(new TextProvider$$ExternalSyntheticLambda1(21, this, component),
                    retryPolicy.getRetryDelay(errorCount));
                return;
            }
        }
        for (FileRepositoryListener repositoryListener : (Iterable<FileRepositoryListener>) listener.b) {
            repositoryListener.getClass();
        }
        // Stopping first aborts the other components' workers and drops pending retries before the
        // error is reported.
        stopInstalling();
        completeCallback.handleError(taskAction, t);
    }

    public final boolean handleDiskSizeError(final long available,
        final long required,
        FileComponentAbs component) {
        // A zero or negative available count skips the check and returns false; for example, 50
        // available against 80 required reports an error.
        if (available > 0 && available < required) {
            // The message carries the raw available byte count as it is.
            final long freeMb = available;
            final il internalException = new il(
                StringUtils.expandTemplate("Not enough space left on device: {0}",
                    freeMb),
                10
            );
            // The error goes through handleDownloadError, which decides from its type whether to
            // retry.
            handleDownloadError(internalException, component);
            return true;
        } else {
            return false;
        }
    }

    public final void handleInstallResult() {
        // The components are copied before stopInstalling so the queue sync below works on a fixed
        // list.
        final ArrayList<FileComponentAbs> components = new ArrayList<>(
            fileSession.componentMap.values()
        );
        stopInstalling();
        // The package and then each of its components are marked installed, current and not
        // deprecated.
        taskAction.filePackage.outdated = false;
        taskAction.filePackage.installed = true;
        taskAction.filePackage.isDeprecated = false;
        for (Object o: taskAction.filePackage.getComponents()) {
            final FileComponentAbs c = (FileComponentAbs) o;
            c.outdated = false;
            c.installed = true;
            c.isDeprecated = false;
        }
        // the completion path only accepts install actions
        if (taskAction instanceof FileRepositoryTaskAction$Install) {
            final FileRepositoryImpl repository = (FileRepositoryImpl) completeCallback.getTarget();
            // Clearing the current task, syncing the queue, notifying listeners and starting the
            // next task all happen under one lock, so no other task change can interleave.
            synchronized (repository.taskExecutionLock) {
                repository.currentInstallTask = null;
                FileRepositoryImpl.syncTaskActionQueue(repository.installTaskActionQueue, components, true);
                for (Object o: repository.getListeners()) {
                    ((FileRepositoryListener) o).onInstallResult(taskAction.clientId, taskAction.filePackage);
                }
                repository.runNextInstallTask();
            }
        } else {
            bl0$$ExternalSyntheticLambda0.m$1("Invalid task action!");
        }
    }

    public final void handleSessionProgress() {
        int percents = 0;
        // Zero sizes leave progress at 0 and avoid division by zero; for example, 20 of 100
        // unpacked and 60 of 60 downloaded give 10 + 50 = 60 percent.
        if (fileSession.downloadSize != 0 && fileSession.unpackedSize != 0) {
            // downloading and unpacking each make up half of the progress
            percents = (int) (50f * fileSession.unpackedBytes / fileSession.unpackedSize
                + 50f * fileSession.downloadBytes / fileSession.downloadSize);
        }
        for (FileRepositoryListener repositoryListener : (Iterable<FileRepositoryListener>) listener.b) {
            repositoryListener.onInstallProgress(taskAction.clientId, taskAction.filePackage, percents);
        }
    }

    public final void stopInstalling() {
        errorCount = 0;
        for (Abortable w: workers) {
            w.abort();
        }
        workers.clear();
        // A null token removes every pending callback and message from the handler.
        retryHandler.removeCallbacksAndMessages(null);
        progressHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void run() {
        final ArrayList<FileComponentAbs> components = new ArrayList<>(
            fileSession.componentMap.values()
        );
        // An empty session has nothing to download, so it completes at once.
        if (!components.isEmpty()) {
            for (FileComponentAbs c: components) {
                // A download is started for each component in one pass, without waiting for any of
                // them, and none is forced.
                downloadComponent(c, false);
            }
        } else {
            handleInstallResult();
        }
    }

    @Override
    public final void abort() {
        // Aborting only stops the work; completeCallback is not told of any result.
        stopInstalling();
    }

    @Override
    public final FileRepositoryTaskAction getTaskAction() {
        return taskAction;
    }

}
