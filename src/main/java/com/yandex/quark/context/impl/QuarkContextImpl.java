/*
 * Context that forwards analytics calls to a Metrica and log calls to a QuarkProxyLogger; error
 * logging goes to both, so each logE call also produces a reported error.
 */
package com.yandex.quark.context.impl;

import com.yandex.quark.analytics.Event;
import com.yandex.quark.analytics.Metrica;
import com.yandex.quark.analytics.PropsEvent;
import com.yandex.quark.contracts.internal.context.QuarkContext;
import com.yandex.quark.core.common.internal.logger.QuarkProxyLogger;
import com.yandex.quark.metrica.impl.events.ErrorLog;

import java.util.List;

public final class QuarkContextImpl implements QuarkContext {
    public final QuarkProxyLogger logger;
    public final Metrica metrica;

    public void sendEvent(Event event) {
        metrica.sendEvent(event);
    }

    public void sendError(Event error) {
        metrica.sendError(error);
    }

    public void sendError(PropsEvent event, Exception error) {
        metrica.sendError(event, error);
    }

    public void sendUserProfileAttributes(List profileAttrs) {
        metrica.sendUserProfileAttributes(profileAttrs);
    }

    public void putEnvironmentValue(String key, String value) {
        metrica.putEnvironmentValue(key, value);
    }

    public void removeEnvironmentValue(String key) {
        metrica.removeEnvironmentValue(key);
    }

    public void logD(String tag, String message) {
        logger.debug(tag, message);
    }

    public void logI(String tag, String message) {
        logger.info(tag, message);
    }

    /**
     * Reports an ErrorLog with no throwable to metrica before writing to the logger, so an error
     * log always doubles as an analytics error.
     */
    public void logE(String tag, String message) {
        metrica.sendError(new ErrorLog(message, (Throwable) null));
        logger.error(tag, message);
    }

    /**
     * Same as the two-argument form but keeps the throwable in both the reported ErrorLog and the
     * log entry.
     */
    public void logE(String tag, String message, Throwable tr) {
        metrica.sendError(new ErrorLog(message, tr));
        logger.error(tag, message, tr);
    }

    /**
     * Both dependencies are stored as given and used by every forwarding method; nothing here
     * checks them for null.
     */
    public QuarkContextImpl(Metrica metrica, QuarkProxyLogger logger) {
        this.logger = logger;
        this.metrica = metrica;
    }
}
