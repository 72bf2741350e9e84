// Stands in for the data binding library's BaseObservable (not served): only what this app calls.
package android.databinding;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable implements Observable {

    private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /** Tells every registered callback that field {@code fieldId} changed; 0 means all of them. */
    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : new ArrayList<>(callbacks)) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
