package ru.yandex.mt.file_repository;

/**
 * Supplies the wait before each retry of a failed download.
 */
public interface RetryPolicy {

    /**
     * @param retryCount starting from 1
     * @return retry delay, ms
     */
    int getRetryDelay(int retryCount);

}
