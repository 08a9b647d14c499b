/*
 * Wraps either a list of HomeHeavyRequest or a ByteArrayInputStream behind one Iterable. The
 * constructor that is called fixes a tag, and iterator() switches on it. The list form returns the
 * list's own iterator, while the stream form returns a new BitStreamReader built around this
 * wrapper.
 */
package ru.yandex.searchplugin.morda;

import java.io.ByteArrayInputStream;
import java.util.Iterator;
import java.util.List;

import ru.yandex.quasar.sounddatatransfer.BitStreamReader;

public final class HomeMultiHeavyRequests implements Iterable {
    // Selects what mHomeHeavyRequests holds: 0 for a request list, 1 for a byte stream.
    public final int $r8$classId;
    public final Object mHomeHeavyRequests;

    public HomeMultiHeavyRequests(ByteArrayInputStream stream) {
        this.$r8$classId = 1;
        this.mHomeHeavyRequests = stream;
    }

    public HomeMultiHeavyRequests(List<HomeHeavyRequest> mHomeHeavyRequests) {
        this.$r8$classId = 0;
        mHomeHeavyRequests.isEmpty();
        this.mHomeHeavyRequests = mHomeHeavyRequests;
    }

    @Override
    public final Iterator iterator() {
        // Any tag other than 0 goes to the default branch, and only the stream constructor sets
        // one.
        switch (this.$r8$classId) {
            case 0:
                return ((List) this.mHomeHeavyRequests).iterator();
            default:
                return new BitStreamReader(this);
        }
    }
}
