/*
 * Abstract base of the queue-reason singletons; extending Throwable lets a reason be thrown.
 */
package com.yandex.browser.push.inapp.report;

public abstract class InAppPushReporter$AddedToQueueReason extends Throwable {
}
