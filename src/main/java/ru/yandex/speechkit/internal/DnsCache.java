/*
 * Implements Dns by racing a fresh lookup on a four-thread pool against a wait limit. Each
 * ResolveRunnable stores successful results in a shared concurrent cache keyed by host name.
 * resolve waits up to timeoutMs and then answers, in order, from the cache, from the fixed address
 * table, or by blocking until the lookup ends. startResolveKnownHosts fills the cache for the
 * fixed hosts ahead of time. The event logger is told which source answered.
 */
package ru.yandex.speechkit.internal;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import ru.speechkit.ws.client.Dns;

import ru.yandex.speechkit.SpeechKit;

public class DnsCache implements Dns
{
    @NonNull
    private final ExecutorService threadPool;

    public static class ResolveThreadFactory
        implements ThreadFactory
    {

        private final AtomicLong threadCounter;
        @NonNull
        private final ThreadFactory factory;

        /**
         * Names each thread with an increasing counter; if renaming is refused, this is logged and
         * the thread is still returned.
         */
        @Override
        public Thread newThread(Runnable runnable)
        {
            Thread thread = factory.newThread(runnable);
            try
            {
                thread.setName("SpeechkitDnsCacheThread-" + threadCounter.getAndIncrement());
                return thread;
            }
            catch (SecurityException securityexception)
            {
                SKLog.i("Couldn't set thread name: " + securityexception.getMessage());
                return thread;
            }
        }

        public ResolveThreadFactory(@NonNull ThreadFactory threadfactory)
        {
            threadCounter = new AtomicLong(0L);
            factory = threadfactory;
        }
    }

    public class ResolveRunnable
        implements Runnable
    {

        /**
         * Written by the pool thread and read by resolve after future.get, hence volatile; null
         * means the lookup succeeded or has not finished.
         */
        public volatile Exception exception;
        @NonNull
        private final String hostname;

        @Override
        public void run()
        {
            try
            {
                InetAddress[] addresses = InetAddress.getAllByName(hostname);
                cache.put(hostname, addresses);
            }
            catch (Exception exception1)
            {
                SKLog.e(exception1.getMessage());
                exception = exception1;
            }
        }

        public ResolveRunnable(@NonNull String s)
        {
            hostname = s;
        }
    }


    @NonNull
    private final Map<String, InetAddress[]> cache;
    @NonNull
    private final Map<String, InetAddress[]> hardcodedIps;
    /**
     * Wait limit for a fresh lookup, 2000 ms by default; resolve also uses it to tell a fresh
     * result from an older cached one.
     */
    private long timeoutMs;

    public DnsCache(int unused)
    {
        this();
    }

    private DnsCache()
    {
        timeoutMs = 2000L;
        // At most four lookups run at once; further ones wait in the queue.
        threadPool = Executors.newFixedThreadPool(4, new ResolveThreadFactory(Executors.defaultThreadFactory()));
        cache = new ConcurrentHashMap<>();
        hardcodedIps = new HashMap<>();
        initHardcodedIps();
    }

    @NonNull
    public static DnsCache getInstance()
    {
        return InstanceHolder.INSTANCE;
    }

    private long getNow()
    {
        return SystemClock.uptimeMillis();
    }

    private void initHardcodedIps()
    {
        // The addresses are numeric literals, so no network lookup happens here; if one entry
        // fails, the map keeps only the entries put before it.
        try
        {
            hardcodedIps.put("voiceservices.example", new InetAddress[] {
                InetAddress.getByName("203.0.113.1"), InetAddress.getByName("203.0.113.2"), InetAddress.getByName("203.0.113.3")
            });
            hardcodedIps.put("uniproxy.example", new InetAddress[] {
                InetAddress.getByName("203.0.113.1"), InetAddress.getByName("203.0.113.2"), InetAddress.getByName("203.0.113.3"), InetAddress.getByName("203.0.113.4"), InetAddress.getByName("203.0.113.5"), InetAddress.getByName("203.0.113.6")
            });
        }
        catch (Exception exception)
        {
        }
    }

    private void logEvent(@NonNull String s)
    {
        SpeechKit.getInstance().getEventLogger().reportEvent(s);
    }

    private void logEvent(@NonNull String s, long l)
    {
        HashMap<String, Object> hashmap = new HashMap<>();
        // The duration is reported under "durationMs".
        hashmap.put("durationMs", l);
        SpeechKit.getInstance().getEventLogger().reportEvent(s, hashmap);
    }

    @Override
    @NonNull
    public InetAddress[] resolve(@NonNull String s, @NonNull Dns.StateListener statelistener) throws Exception
    {
        String s1 = "dns.resolve(" + s + ")";
        long l = getNow();
        Dns.StateListener listenerManager = statelistener;
        // Each step tells the listener a label such as "dns.resolve(host).checkCache".
        listenerManager.onDnsStateChanged(s1.concat(".getResolveResultShort"));
        ResolveRunnable resolverunnable = new ResolveRunnable(s);
        Future<?> future;
        try
        {
            future = threadPool.submit(resolverunnable);
        }
        catch (Exception exception)
        {
            SKLog.e(exception.getMessage());
            throw exception;
        }
        // Wait briefly for a fresh result; on timeout fall back to cached or hardcoded addresses
        try
        {
            future.get(timeoutMs, TimeUnit.MILLISECONDS);
        }
        catch (TimeoutException timeoutexception)
        {
            // On timeout the lookup keeps running in the pool and can still fill the cache later.
            SKLog.w(timeoutexception.getMessage());
        }
        catch (Exception exception)
        {
            SKLog.e(exception.getMessage());
            throw exception;
        }
        listenerManager.onDnsStateChanged(s1.concat(".checkException1"));
        // A lookup that failed within the wait is rethrown even if the cache holds earlier
        // addresses.
        if (resolverunnable.exception != null)
        {
            throw resolverunnable.exception;
        }
        long l1 = getNow() - l;
        listenerManager.onDnsStateChanged(s1.concat(".checkCache"));
        InetAddress[] addresses = cache.get(s);
        if (addresses != null)
        {
            // For example, a lookup that finished in 150 ms of a 2000 ms limit counts as a fresh
            // result. After a timeout the elapsed time is at least the limit, so the hit came from
            // an earlier lookup.
            if (l1 < timeoutMs)
            {
                logEvent("ysk_dns_result_used", l1);
            } else
            {
                logEvent("ysk_dns_cache_used");
            }
            return addresses;
        }
        listenerManager.onDnsStateChanged(s1.concat(".checkHardcodedIps"));
        if (hardcodedIps.containsKey(s))
        {
            logEvent("ysk_dns_hardcoded_ip_used");
            return hardcodedIps.get(s);
        }
        listenerManager.onDnsStateChanged(s1.concat(".getResolveResultLong"));
        try
        {
            // Waits with no limit.
            future.get();
        }
        catch (Exception exception)
        {
            SKLog.e(exception.getMessage());
            throw exception;
        }
        listenerManager.onDnsStateChanged(s1.concat(".checkException2"));
        if (resolverunnable.exception != null)
        {
            throw resolverunnable.exception;
        }
        logEvent("ysk_dns_long_resolve", getNow() - l);
        return cache.get(s);
    }

    public void setTimeoutMs(long l, TimeUnit timeunit)
    {
        // Any unit is accepted, for example 3 SECONDS becomes 3000.
        timeoutMs = TimeUnit.MILLISECONDS.convert(l, timeunit);
    }

    /**
     * Queues one lookup per fixed host without waiting; a rejected submission is logged for that
     * host only.
     */
    public void startResolveKnownHosts()
    {
        for (String host : hardcodedIps.keySet())
        {
            ResolveRunnable resolverunnable = new ResolveRunnable(host);
            try
            {
                threadPool.execute(resolverunnable);
            }
            catch (Exception exception)
            {
                SKLog.e("Couldn't run resolve for " + host + ". " + exception.getMessage());
            }
        }
    }

    /**
     * Initialized on the first getInstance call, which creates the single shared cache.
     */
    public static final class InstanceHolder
    {
        static final DnsCache INSTANCE = new DnsCache(0);

        private InstanceHolder()
        {
        }
    }
}
