// Stands in for the data binding library's binding base (not served): only what this app calls.
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class k extends a {

    /** The included layouts of a binding; these layouts include none, so it is always null. */
    public static class b {
    }

    private final View root;
    private final a[] observed;
    private final a.Listener[] observers;

    protected k(d bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.observed = new a[localFieldCount];
        this.observers = new a.Listener[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    /** Whether any binding is pending. */
    public abstract boolean c();

    /** Writes the pending bindings into the views. */
    protected abstract void b();

    /** Field {@code fieldId} of the object observed under {@code localFieldId} changed; true asks for a rebind. */
    protected abstract boolean a(int localFieldId, Object object, int fieldId);

    /** Runs the pending bindings now. */
    public void e() {
        if (c()) {
            b();
        }
    }

    /** Observes {@code observable} under {@code localFieldId}, in place of what was observed there. */
    protected void a(final int localFieldId, a observable) {
        if (observed[localFieldId] == observable) {
            return;
        }
        if (observed[localFieldId] != null) {
            observed[localFieldId].removeListener(observers[localFieldId]);
        }
        observed[localFieldId] = observable;
        if (observable != null) {
            observers[localFieldId] = new a.Listener() {
                @Override
                public void onChanged(a sender, int fieldId) {
                    if (k.this.a(localFieldId, sender, fieldId)) {
                        e();
                    }
                }
            };
            observable.addListener(observers[localFieldId]);
        }
    }

    /** Marks the root view as bound to this binding. */
    protected void a(View root) {
        root.setTag(this);
    }

    /**
     * The views of a layout by slot: the root at 0, each view tagged {@code binding_N} at N, each view
     * whose id {@code viewsWithIds} maps at that slot.
     */
    protected static Object[] a(d bindingComponent, View root, int count, b includes,
                                SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        mapBindings(root, bindings, viewsWithIds);
        bindings[0] = root;
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            bindings[Integer.parseInt(((String) tag).substring("binding_".length()))] = view;
        } else if (viewsWithIds != null && viewsWithIds.indexOfKey(view.getId()) >= 0) {
            bindings[viewsWithIds.get(view.getId())] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    protected static Drawable a(View view, int drawableId) {
        return ContextCompat.getDrawable(view.getContext(), drawableId);
    }
}
