// Stand-in for the browser engine's ContextMenuParams (its native library is not available).
package org.chromium.components.embedder_support.contextmenu;

public class ContextMenuParams {
    public boolean mCanSaveMedia;

    public Object mExtensionMenuItems;

    public boolean mIsAnchor;

    public org.chromium.content_public.common.Referrer mReferrer;

    public boolean mIsImage;

    public boolean mIsVideo;

    public String mLinkText;

    public org.chromium.url.GURL mPageUrl;

    public org.chromium.url.GURL mLinkUrl;

    public org.chromium.url.GURL mSrcUrl;

    public String mTitleText;

    public int mTriggeringTouchXDp;

    public int mTriggeringTouchYDp;

    public Object mUnfilteredLinkUrl;

    public org.chromium.content_public.common.Referrer getReferrer() {
        return mReferrer;
    }

    public org.chromium.url.GURL getUrl() {
        return null;
    }
}
