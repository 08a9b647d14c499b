/*
 * Relays content scroll offset changes to the observers held in artist.center, passing each one
 * the new content offset and the offset recorded on the previous call.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.quark.oknyx.VoiceCirclesArtist;

import java.util.Iterator;

import org.chromium.content_public.browser.ScrollOffsetClient;

public final class ScrollOffsetForwarder implements ScrollOffsetClient {
    public final VoiceCirclesArtist artist;

    public ScrollOffsetForwarder(VoiceCirclesArtist artist) {
        this.artist = artist;
    }

    @Override
    public final void onScrollOffsetChanged(float y, float contentOffset) {
        VoiceCirclesArtist voiceCirclesArtist = artist;
        Iterator iterator = ((SingleIteratorObserverList) voiceCirclesArtist.center).iterator();

        while (iterator.hasNext()) {
            ((WebContentsScrollTracker$Observer) iterator.next())
                    .onScroll(contentOffset, voiceCirclesArtist.size);
        }
        // Saved after notifying, so artist.size holds the previous offset for the next call;
        // offsets 10 then 25 make the second call deliver (25, 10) to every observer.
        voiceCirclesArtist.size = contentOffset;
    }
}
