// Stand-in for the browser engine's ContextMenuParams (its native library is not available).
package org.chromium.components.embedder_support.contextmenu;

public class ContextMenuParams {
    public boolean mCanSaveMedia;

    /** The page's extension items, in the order the engine lists them. */
    public java.util.List<ExtensionContextMenuItemInfo> mExtensionMenuItems = new java.util.ArrayList<>();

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

    public org.chromium.url.GURL mUnfilteredLinkUrl;

    public org.chromium.content_public.common.Referrer getReferrer() {
        return mReferrer;
    }

    /** The URL the menu acts on: the link's for an anchor, else the media source's. */
    public org.chromium.url.GURL getUrl() {
        return mIsAnchor && mLinkUrl != null && !mLinkUrl.isEmpty() ? mLinkUrl : mSrcUrl;
    }
}
