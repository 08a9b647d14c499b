/*
 * Resolves host names for OkHttp through dnsjava, or checks whether a host name is in a fixed
 * list, depending on $r8$classId. In variant 0, the first lookup in the process installs a dnsjava
 * default resolver built from the configured server list. That setup is guarded by a lock on
 * Companion and by the static initialized flag. Later lookups query A and AAAA records through
 * that resolver. Other variants fail every lookup and match names against the String array held in
 * nameservers.
 */
package com.yandex.dnsoverride;

import com.yandex.divpro.di.NetworkModule;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import okhttp3.Dns;

import org.xbill.DNS.AAAARecord;
import org.xbill.DNS.ARecord;
import org.xbill.DNS.ExtendedResolver;
import org.xbill.DNS.Lookup;
import org.xbill.DNS.Name;
import org.xbill.DNS.Record;
import org.xbill.DNS.SimpleResolver;
import org.xbill.DNS.TextParseException;

/**
 * okhttp Dns whose behaviour depends on $r8$classId. With 0, nameservers is a list of
 * DnsFallbackInfo.ServerInfo. Otherwise lookup treats it as a Throwable, and
 * needToFallbackHostname treats it as a String array.
 */
public final class YandexDns implements Dns, DnsWithFallbackDelegate {
    /**
     * Used here only as the monitor that serialises resolver setup across all instances.
     */
    public static final NetworkModule Companion = new NetworkModule();
    /**
     * Static, so once any variant-0 instance installs the default resolver, every later instance
     * skips setup and uses that resolver, whatever its own server list. Volatile lets the check
     * outside the lock see that write.
     */
    public static volatile boolean initialized;
    public final int $r8$classId;
    public final Object nameservers;

    public YandexDns(Object obj, int i) {
        this.$r8$classId = i;
        this.nameservers = obj;
    }

    @Override // okhttp3.Dns
    public final List lookup(String str) throws UnknownHostException {
        int i = this.$r8$classId;
        Object obj = this.nameservers;
        switch (i) {
            case 0:
                try {
                    // A malformed name throws TextParseException, which the outer catch turns into
                    // UnknownHostException.
                    Name name = new Name(str);
                    synchronized (Companion) {
                        if (!initialized) {
                            try {
                                // Resets dnsjava's default lookup state before the new default
                                // resolver replaces it.
                                Lookup.refreshDefault();
                                boolean isEmpty = ((List) obj).isEmpty();
                                if (isEmpty) {
                                    // With an empty server list, four built-in resolver addresses
                                    // are used, each on the default port.
                                    Lookup.setDefaultResolver(new ExtendedResolver(new SimpleResolver[]{new SimpleResolver("77.88.8.8"), new SimpleResolver("77.88.8.1"), new SimpleResolver("2a02:6b8::feed:0ff"), new SimpleResolver("2a02:6b8:0:1::feed:0ff")}));
                                    initialized = true;
                                } else {
                                    List list2 = (List) obj;
                                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                                    Iterator it = list2.iterator();
                                    while (it.hasNext()) {
                                        DnsFallbackInfo.ServerInfo dnsFallbackInfo$ServerInfo = (DnsFallbackInfo.ServerInfo) it.next();
                                        // Each entry keeps its own address and port. For example,
                                        // two entries give an ExtendedResolver over two
                                        // SimpleResolvers.
                                        SimpleResolver simpleResolver = new SimpleResolver(dnsFallbackInfo$ServerInfo.getAddress());
                                        simpleResolver.setPort(dnsFallbackInfo$ServerInfo.getPort());
                                        arrayList.add(simpleResolver);
                                    }
                                    SimpleResolver[] simpleResolverArr = (SimpleResolver[]) arrayList.toArray(new SimpleResolver[0]);
                                    Lookup.setDefaultResolver(new ExtendedResolver(simpleResolverArr));
                                    initialized = true;
                                }
                            } catch (Throwable unused) {
                            }
                        }
                    }
                    // If setup threw, initialized stays false and this call ends in
                    // UnknownHostException. The next call then retries setup.
                    if (initialized) {
                        ArrayList arrayList2 = new ArrayList();
                        // Type 1 is A and type 28 is AAAA. Both are queried and merged, and run
                        // may return null, so each result is checked.
                        Record[] run = new Lookup(name, 1).run();
                        if (run != null) {
                            CollectionsKt.addAll(arrayList2, run);
                        }
                        Record[] run2 = new Lookup(name, 28).run();
                        if (run2 != null) {
                            CollectionsKt.addAll(arrayList2, run2);
                        }
                        // An empty combined result throws UnknownHostException rather than
                        // returning an empty list.
                        if (!arrayList2.isEmpty()) {
                            // Only ARecord and AAAARecord entries become addresses, with IPv4
                            // results first and then IPv6. Any other record type is dropped.
                            ArrayList arrayList3 = new ArrayList(arrayList2.size());
                            Iterator it2 = arrayList2.iterator();
                            while (it2.hasNext()) {
                                Record record = (Record) it2.next();
                                if (record instanceof ARecord) {
                                    arrayList3.add(((ARecord) record).getAddress());
                                } else if (record instanceof AAAARecord) {
                                    arrayList3.add(((AAAARecord) record).getAddress());
                                }
                            }
                            return arrayList3;
                        }
                    }
                    throw new UnknownHostException(str);
                } catch (TextParseException unused2) {
                    throw new UnknownHostException(str);
                }
            default:
                // Every lookup fails in this variant.
                ((Throwable) obj).getMessage();
                throw new UnknownHostException(str);
        }
    }

    @Override // com.yandex.dnsoverride.DnsWithFallbackDelegate
    public final boolean needToFallbackHostname(String str) {
        // Exact, case-sensitive equals match against the array. The cast throws ClassCastException
        // when nameservers holds a list, as it does in variant 0.
        return ArraysKt.contains((String[]) this.nameservers, str);
    }
}
