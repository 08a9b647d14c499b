// Stand-in for ExoPlayer's RTSP module (exoplayer-rtsp, not served by Maven Central): RTSP header names.
package com.google.android.exoplayer2.source.rtsp;

public final class RtspHeaders {
    // The header names of RTSP 1.0 and 2.0 (RFC 2326, RFC 7826) in their standard spelling.
    private static final String[] STANDARD_NAMES = {
        "Accept", "Accept-Credentials", "Accept-Encoding", "Accept-Language", "Accept-Ranges", "Allow",
        "Authentication-Info", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
        "Connection-Credentials", "Content-Base", "Content-Encoding", "Content-Language", "Content-Length",
        "Content-Location", "Content-Type", "CSeq", "Date", "Expires", "From", "Last-Modified", "Location",
        "Media-Properties", "Media-Range", "MTag", "Notify-Reason", "Pipelined-Requests", "Proxy-Authenticate",
        "Proxy-Authentication-Info", "Proxy-Authorization", "Proxy-Require", "Proxy-Supported", "Public",
        "Range", "Referer", "Request-Status", "Require", "Retry-After", "RTP-Info", "Scale", "Seek-Style",
        "Server", "Session", "Speed", "Supported", "Terminate-Reason", "Timestamp", "Transport", "Unsupported",
        "User-Agent", "Via", "WWW-Authenticate",
    };

    private RtspHeaders() {
    }

    /** Returns the standard spelling of a known header name, whatever its case, else the name as given. */
    public static String convertToStandardHeaderName(String name) {
        for (String standard : STANDARD_NAMES) {
            if (standard.equalsIgnoreCase(name)) {
                return standard;
            }
        }
        return name;
    }
}
