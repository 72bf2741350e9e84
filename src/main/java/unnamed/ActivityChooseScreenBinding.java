/*
 * Binds the choose-screen activity layout and exposes the view pager and the protect layout, which
 * the activity drives directly. The constructor maps three views and schedules a first pass.
 * executeBindings() only clears the dirty flags, because the layout binds no values, so
 * hasPendingBindings() reports true until that pass has run.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.melrovio.safechagring.R;

public class ActivityChooseScreenBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The pager (slot 1) and the protect layout (slot 2) are found by id. Only the root (slot 0)
     * is located by tag, and only its tag is cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.layout_protect, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    public final com.melrovio.safechagring.view.layout.ProtectLayout protectLayout;
    public final android.support.v4.view.ViewPager viewPager;
    private final android.widget.RelativeLayout rootLayout;

    public ActivityChooseScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.protectLayout = (com.melrovio.safechagring.view.layout.ProtectLayout) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding dirty, and the first pass simply consumes it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityChooseScreenBinding bind(android.view.View root, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the root doesn't carry this layout's tag, so a binding is
        // never built over the wrong view tree.
        if (!"layout/activity_choose_screen_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityChooseScreenBinding(bindingComponent, root);
    }
}
