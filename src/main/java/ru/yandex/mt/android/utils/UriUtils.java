package ru.yandex.mt.android.utils;

import android.util.Patterns;

import com.google.thirdparty.publicsuffix.PublicSuffixPatterns;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/** Patterns that tell a web address, an IP address or an e-mail address from plain text. */
public abstract class UriUtils {
    /** Matches text with whitespace anywhere in it, which no address has. */
    public static final Pattern SPACE_PATTERN = Pattern.compile(".*\\s.*", Pattern.DOTALL);
    /**
     * A web address: group 1 the scheme (optional), 2 the host, 3 the host's label before the
     * top-level domain, 4 the top-level domain; an optional port and path follow.
     */
    public static final Pattern WEB_URL = Pattern.compile(
            "(?:([a-zA-Z][a-zA-Z0-9+.-]*)://)?"
                    + "((?:([\\p{L}\\p{N}](?:[\\p{L}\\p{N}-]*[\\p{L}\\p{N}])?)\\.)+"
                    + "([\\p{L}\\p{N}](?:[\\p{L}\\p{N}-]*[\\p{L}\\p{N}])?))"
                    + "(?::\\d{1,5})?(?:[/?#]\\S*)?");
    public static final Pattern IPADDRESS_PATTERN = Patterns.IP_ADDRESS;
    public static final Pattern EMAIL_ADDRESS = Patterns.EMAIL_ADDRESS;
    /** The top-level domains (lower case), from Guava's copy of the public suffix list. */
    public static final Set<String> TLDs = new HashSet<>();

    static {
        for (String suffix : PublicSuffixPatterns.EXACT.keySet()) {
            if (suffix.indexOf('.') < 0) {
                TLDs.add(suffix);
            }
        }
    }
}
