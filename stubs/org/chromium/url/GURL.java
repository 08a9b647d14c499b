// Stand-in for the browser engine's GURL: a URL parsed with java.net.URI (its native library is not available).
package org.chromium.url;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Parses with java.net.URI and keeps the trimmed input as the spec without canonicalizing it.
 * Chromium's GURL canonicalizes through its native parser, lowercasing the scheme and host, for
 * example.
 */
public class GURL {

    // --- kept ---
    public final String mSpec;
    public final boolean mIsValid;
    public final Parsed mParsed = new Parsed();
    private final URI mUri;

    public GURL() {
        this("");
    }

    public GURL(String url) {
        mSpec = url == null ? "" : url.trim();
        URI uri = null;
        try {
            uri = new URI(mSpec);
        } catch (URISyntaxException e) {
            // Left invalid.
        }
        mUri = uri != null && uri.getScheme() != null ? uri : null;
        mIsValid = mUri != null;
        if (mIsValid) {
            String scheme = mUri.getScheme();
            mParsed.mSchemeBegin = 0;
            mParsed.mSchemeLength = scheme.length();
            int i = scheme.length() + 1;
            if (mSpec.startsWith("//", i)) {
                i += 2 + (mUri.getRawAuthority() == null ? 0 : mUri.getRawAuthority().length());
            }
            String path = mUri.getRawPath();
            mParsed.mPathBegin = i;
            mParsed.mPathLength = path == null ? 0 : path.length();
        }
    }

    public static boolean isEmptyOrInvalid(GURL url) {
        return url == null || url.mSpec.isEmpty() || !url.isValid();
    }

    public boolean isValid() {
        return mIsValid;
    }

    public boolean isEmpty() {
        return mSpec.isEmpty();
    }

    /**
     * Returns the spec even when invalid, whereas Chromium's asserts and returns an empty string
     * for a non-empty invalid URL.
     */
    public String getSpec() {
        return mSpec;
    }

    public String getPossiblyInvalidSpec() {
        return mSpec;
    }

    public String getValidSpecOrEmpty() {
        return mIsValid ? mSpec : "";
    }

    public String serialize() {
        return mSpec;
    }

    public String getScheme() {
        return mIsValid ? mUri.getScheme() : "";
    }

    public String getHost() {
        return mIsValid && mUri.getHost() != null ? mUri.getHost() : "";
    }

    public String getPort() {
        return mIsValid && mUri.getPort() != -1 ? Integer.toString(mUri.getPort()) : "";
    }

    public String getPath() {
        return mIsValid && mUri.getRawPath() != null ? mUri.getRawPath() : "";
    }

    public String getQuery() {
        return mIsValid && mUri.getRawQuery() != null ? mUri.getRawQuery() : "";
    }

    public String getPassword() {
        String info = mIsValid ? mUri.getRawUserInfo() : null;
        int colon = info == null ? -1 : info.indexOf(':');
        return colon < 0 ? "" : info.substring(colon + 1);
    }

    /** The scheme, host and port, with an empty path; invalid when this URL has no host. */
    public GURL getOrigin() {
        if (!mIsValid || mUri.getHost() == null) return new GURL();
        String port = getPort();
        return new GURL(getScheme() + "://" + getHost() + (port.isEmpty() ? "" : ":" + port) + "/");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GURL && ((GURL) other).mSpec.equals(mSpec);
    }

    @Override
    public int hashCode() {
        return mSpec.hashCode();
    }

    @Override
    public String toString() {
        return mSpec;
    }
    // --- end kept ---
}
