/*
 * Holds a process-wide, replaceable default resolver that starts as OkHttp's system DNS.
 */
package okhttp3.yandex;

import okhttp3.Dns;

public abstract class YandexDns {

    public static volatile Dns sDefaultDns = Dns.SYSTEM;
}
