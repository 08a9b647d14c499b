/*
 * Resolves host names for the websocket client's Dns interface with a bounded wait and two
 * fallbacks. Each resolve call starts a ResolveThread that stores its result in the shared cache
 * and waits up to timeoutMs. It then returns the cached entry if there is one, else a fixed
 * address list for known hosts, else it blocks until the lookup ends. startResolveKnownHosts fills
 * the cache ahead of time so that later calls that time out can still use it. Each step is
 * reported to the caller's listener as a string.
 */
package ru.yandex.speechkit.internal;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import ru.speechkit.ws.client.Dns;


public class IODnsCache implements Dns {

    /**
     * Concurrent because resolver threads write to it while callers read it; entries are replaced
     * but never removed.
     */
    @NonNull
    private final Map<String, InetAddress[]> cache;

    /**
     * Filled once in the constructor and only read afterwards.
     */
    @NonNull
    private final Map<String, InetAddress[]> hardcodedIps;

    /**
     * How many milliseconds the first join waits; zero makes that join wait until the lookup
     * finishes, as Thread.join(0) does.
     */
    private long timeoutMs = 2000;

    @NonNull
    public static IODnsCache getInstance() {
        // The holder class creates the single shared instance lazily, on the first call.
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        static final IODnsCache INSTANCE = new IODnsCache();

        private InstanceHolder() {
        }
    }

    public IODnsCache(int unused) {
        this();
    }

    private IODnsCache() {
        cache = new ConcurrentHashMap<>();
        hardcodedIps = new HashMap<>();
        initHardcodedIps();
    }

    private long getNow() {
        return SystemClock.uptimeMillis();
    }

    private void initHardcodedIps() {
        try {
            hardcodedIps.put("voiceservices.yandex.net", new InetAddress[] {
                    // IPv6
                    InetAddress.getByName("2001:db8::1"),
                    // v4
                    InetAddress.getByName("203.0.113.1"),
                    InetAddress.getByName("203.0.113.2"),
            });
            hardcodedIps.put("uniproxy.alice.yandex.net", new InetAddress[] {
                    // IPv6
                    InetAddress.getByName("2001:db8::1"),
                    // v4
                    InetAddress.getByName("203.0.113.1"),
                    InetAddress.getByName("203.0.113.2"),
                    InetAddress.getByName("203.0.113.3"),
                    InetAddress.getByName("203.0.113.4"),
                    InetAddress.getByName("203.0.113.5")
            });
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public InetAddress[] resolve(@NonNull String hostname, @NonNull Dns.StateListener stateListener) throws Exception {
        String traceDns = "dns.resolve(" + hostname + ")";
        long start = getNow();
        Dns.StateListener listenerManager = stateListener;
        listenerManager.onDnsStateChanged(traceDns + ".joinThreadShort");
        ResolveThread thread = new ResolveThread(hostname);
        thread.start();
        // After a timeout the thread keeps running and may still fill the cache later.
        thread.join(timeoutMs);

        listenerManager.onDnsStateChanged(traceDns + ".checkException1");
        // A lookup that failed within the wait is thrown even if an older cache entry exists.
        if (thread.exception != null) {
            throw thread.exception;
        }

        long time = getNow() - start;
        listenerManager.onDnsStateChanged(traceDns + ".checkCache");
        InetAddress[] addresses = cache.get(hostname);
        if (addresses != null) {
            // Under the timeout the thread has finished, so the entry is this call's own result;
            // otherwise it was stored earlier by another lookup.
            if (time < timeoutMs) {
                logEvent("ysk_dns_result_used", time);
            } else {
                logEvent("ysk_dns_cache_used");
            }
            return addresses;
        }

        listenerManager.onDnsStateChanged(traceDns + ".checkHardcodedIps");
        // Reached only when no lookup for this host has ever succeeded.
        if (hardcodedIps.containsKey(hostname)) {
            logEvent("ysk_dns_hardcoded_ip_used");
            return hardcodedIps.get(hostname);
        }

        listenerManager.onDnsStateChanged(traceDns + ".joinThreadLong");
        // The host is unknown and not cached, so there is no fallback and the wait has no limit.
        thread.join();
        time = getNow() - start;
        logEvent("ysk_dns_long_resolve", time);

        listenerManager.onDnsStateChanged(traceDns + ".checkException2");
        if (thread.exception != null) {
            throw thread.exception;
        }

        // The thread ended without an exception, so its put has happened and this entry is not
        // null.
        return cache.get(hostname);
    }

    public class ResolveThread extends Thread {

        /**
         * Volatile so that resolve can see a failure written while the thread is still running
         * after a timed-out join.
         */
        public volatile Exception exception;

        @NonNull
        private final String hostname;

        public ResolveThread(@NonNull String hostname) {
            this.hostname = hostname;
        }

        @Override
        public void run() {
            try {
                InetAddress[] addresses = InetAddress.getAllByName(hostname);
                cache.put(hostname, addresses);
            } catch (Exception e) {
                SKLog.e(e.getMessage());
                exception = e;
            }
        }
    }

    public void setTimeoutMs(long timeout, TimeUnit unit) {
        // Stored in milliseconds; for example, 3 seconds becomes 3000.
        this.timeoutMs = TimeUnit.MILLISECONDS.convert(timeout, unit);
    }

    public void startResolveKnownHosts() {
        // These threads are never joined; their failures are only logged and kept on the thread
        // objects, which are then discarded.
        for (String host: hardcodedIps.keySet()) {
            ResolveThread thread = new ResolveThread(host);
            thread.start();
        }
    }

    private void logEvent(@NonNull String name) {
    }

    private void logEvent(@NonNull String name, long durationMs) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("durationMs", durationMs);
    }
}
