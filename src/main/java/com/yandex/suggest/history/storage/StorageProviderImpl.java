/*
 * Holds a FileHistoryStorage as the StorageProvider implementation. Its nested Builder only
 * creates a FileHistoryStorage.Builder bound to the given Application and exposes it for
 * configuration.
 */
package com.yandex.suggest.history.storage;

import android.app.Application;

public class StorageProviderImpl implements StorageProvider {
    public final FileHistoryStorage mFileHistoryStorage;

    public StorageProviderImpl(final FileHistoryStorage fileHistoryStorage) {
        mFileHistoryStorage = fileHistoryStorage;
    }

    public static class Builder {
        public final FileHistoryStorage.Builder mFileStorageBuilder;

        public Builder(final Application application) {
            mFileStorageBuilder = new FileHistoryStorage.Builder(application);
        }
    }
}
