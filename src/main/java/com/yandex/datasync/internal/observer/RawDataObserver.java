/*
 * Each notify method times itself with System.nanoTime and builds one wrapped object: a Snapshot
 * from the response, a Collection taken from such a Snapshot, or an Error from the exception. It
 * then passes that same object to each observer in turn. The observer list comes in through the
 * constructor and is kept by reference, so registrations made through that list reach later
 * notifications. A CopyOnWriteArrayList's iterator walks a fixed copy, so observers added or
 * removed during a notification don't change the loop already running.
 */
package com.yandex.datasync.internal.observer;

import com.yandex.datasync.WrappersObserver;
import com.yandex.datasync.YDSContext;
import com.yandex.datasync.internal.api.exceptions.BaseException;
import com.yandex.datasync.internal.database.DatabaseManager;
import com.yandex.datasync.internal.errorHandling.ErrorHandlerImpl;
import com.yandex.datasync.internal.logging.Logger;
import com.yandex.datasync.internal.model.response.SnapshotResponse;
import com.yandex.datasync.internal.operation.OperationProcessor;
import com.yandex.datasync.wrappedModels.Collection;
import com.yandex.datasync.wrappedModels.Error;
import com.yandex.datasync.wrappedModels.Snapshot;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Turns the raw results of data sync's operations into wrapped models and hands them to every
 * registered observer, logging the start and end of each notification.
 */
public final class RawDataObserver {
    public final Logger logger;
    /**
     * Kept by reference: whoever holds this list decides who is notified.
     */
    public final CopyOnWriteArrayList<WrappersObserver> observers;
    public final DatabaseManager databaseManager;
    public final OperationProcessor processor;

    public RawDataObserver(Logger logger, CopyOnWriteArrayList<WrappersObserver> observers,
                           DatabaseManager databaseManager, OperationProcessor processor) {
        this.logger = logger;
        this.observers = observers;
        this.databaseManager = databaseManager;
        this.processor = processor;
    }

    public final void notifySnapshotRetrieved(YDSContext databaseContext, String databaseId, SnapshotResponse response) {
        // Start time for the elapsed milliseconds in the closing log line.
        long nanoTime = System.nanoTime();
        logger.debug("started notifySnapshotRetrieved()");
        Snapshot snapshot = new Snapshot(databaseManager, databaseContext, databaseId, processor, response);
        // An exception from one observer ends the loop, so later observers go unnotified and the
        // closing log line is skipped.
        for (WrappersObserver observer : observers) {
            observer.notifySnapshotRetrieved(snapshot, response.getRevision());
        }
        logger.debug("ended notifySnapshotRetrieved() (" + Logger.msSpentFrom(nanoTime) + "ms)");
    }

    public final void notifyCollectionRetrieved(YDSContext databaseContext, String databaseId, String collectionId,
                                                SnapshotResponse response) {
        long nanoTime = System.nanoTime();
        logger.debug("started notifyCollectionRetrieved()");
        // A full Snapshot of the response is built and the named collection taken from it; every
        // observer gets that one Collection.
        Collection collection = new Snapshot(databaseManager, databaseContext, databaseId, processor, response)
            .getCollection(collectionId);
        for (WrappersObserver observer : observers) {
            observer.notifyCollectionRetrieved(collection, response.getRevision());
        }
        logger.debug("ended notifyCollectionRetrieved() (" + Logger.msSpentFrom(nanoTime) + "ms)");
    }

    /** The error's type is the one ErrorHandlerImpl's table gives the exception's exact class. */
    public final void notifyError(BaseException exception) {
        long nanoTime = System.nanoTime();
        logger.debug("started notifyError()");
        // The message is taken from the exception as is, and one Error instance goes to every
        // observer.
        Error error = new Error(ErrorHandlerImpl.ERRORS_TABLE.get(exception.getClass()), exception.getMessage());
        for (WrappersObserver observer : observers) {
            observer.notifyError(error);
        }
        logger.debug("ended notifyError() (" + Logger.msSpentFrom(nanoTime) + "ms)");
    }
}
