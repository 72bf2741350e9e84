// Stands in for the data binding library's observable base (not served): only what this app calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class a {

    /** Told of each change: the object that changed and the id of its changed field. */
    interface Listener {
        void onChanged(a sender, int fieldId);
    }

    private final List<Listener> listeners = new ArrayList<>();

    void addListener(Listener listener) {
        listeners.add(listener);
    }

    void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Tells every registered listener that field {@code fieldId} changed; 0 means all of them. */
    public void a(int fieldId) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onChanged(this, fieldId);
        }
    }
}
