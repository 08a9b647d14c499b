/*
 * Holds a thread-safe list of tag strings and, on every addTag, hands a fresh copy of the whole
 * list to each registered listener.
 */
package flex.tag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TagRegistry {

    /** Told the registry's tags after every change (DocumentEngine's tags listener). */
    public interface Listener {
        void onTagsChanged(ArrayList<String> tags);
    }

    public final CopyOnWriteArrayList tags = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    /**
     * Duplicates are kept, since the list is appended to without any check.
     */
    public final void addTag(String tag) {
        this.tags.add(tag);
        notifyListeners();
    }

    public final ArrayList getTags() {
        return new ArrayList(this.tags);
    }

    public final void notifyListeners() {
        // One copy is shared by all listeners in the loop, so a listener that changes it alters
        // what later listeners receive.
        ArrayList tags = getTags();
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((Listener) it.next()).onTagsChanged(tags);
        }
    }
}
