package com.yandex.contacts;

import io.appmetrica.analytics.IReporter;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * What a ContactManager shares with the work it starts: its configuration, the reporter fetched
 * once for its context, and the background executor, made on first use.
 */
public final class ContactsComponent {
    public ContactManagerConfiguration configuration;
    public IReporter reporter;
    public ThreadPoolExecutor executor;
}
