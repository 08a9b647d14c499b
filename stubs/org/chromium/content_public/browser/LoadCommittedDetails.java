// Stand-in for the browser engine's LoadCommittedDetails (its native library is not available).
package org.chromium.content_public.browser;

public class LoadCommittedDetails {
    public boolean mDidReplaceEntry;

    public boolean mIsMainFrame;

    public boolean mIsSameDocument;
}
