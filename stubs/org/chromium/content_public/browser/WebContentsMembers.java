// Stand-in for the browser engine's WebContents: the member types that callers name WebContents.X, over the WebContents$X classes.
package org.chromium.content_public.browser;

public interface WebContentsMembers {
    interface UserDataFactory<T> extends WebContents$UserDataFactory {
    }
}
