// Stands in for the data binding library's ViewDataBinding (not served): only what this app calls.
package android.databinding;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {

    /** The included layouts of a binding; these layouts include none, so it is always null. */
    protected static class IncludedLayouts {
    }

    private final View root;
    private final Observable[] observed;
    private final OnPropertyChangedCallback[] observers;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.observed = new Observable[localFieldCount];
        this.observers = new OnPropertyChangedCallback[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    /** Whether any binding is pending. */
    public abstract boolean hasPendingBindings();

    /** Writes the pending bindings into the views. */
    protected abstract void executeBindings();

    /** Field {@code fieldId} of the object observed under {@code localFieldId} changed; true asks for a rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Runs the pending bindings at once, where the library waits for the next frame. */
    protected void requestRebind() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Observes {@code observable} under {@code localFieldId}, in place of what was observed there. */
    protected void updateRegistration(final int localFieldId, Observable observable) {
        if (observed[localFieldId] == observable) {
            return;
        }
        if (observed[localFieldId] != null) {
            observed[localFieldId].removeOnPropertyChangedCallback(observers[localFieldId]);
        }
        observed[localFieldId] = observable;
        if (observable != null) {
            observers[localFieldId] = new OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int fieldId) {
                    if (onFieldChange(localFieldId, sender, fieldId)) {
                        requestRebind();
                    }
                }
            };
            observable.addOnPropertyChangedCallback(observers[localFieldId]);
        }
    }

    /** Marks the root view as bound to this binding. */
    protected void setRootTag(View root) {
        root.setTag(this);
    }

    /**
     * The views of a layout by slot: the root at 0, each view tagged {@code binding_N} at N, each view
     * whose id {@code viewsWithIds} maps at that slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int count,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        mapViews(root, bindings, viewsWithIds);
        bindings[0] = root;
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            bindings[Integer.parseInt(((String) tag).substring("binding_".length()))] = view;
        } else if (viewsWithIds != null && viewsWithIds.indexOfKey(view.getId()) >= 0) {
            bindings[viewsWithIds.get(view.getId())] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    protected static Drawable getDrawableFromResource(View view, int drawableId) {
        return ContextCompat.getDrawable(view.getContext(), drawableId);
    }
}
