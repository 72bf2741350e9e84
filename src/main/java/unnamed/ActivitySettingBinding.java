/*
 * Binds the settings activity layout and exposes the app bar, the toolbar and the content frame so
 * the activity can set them up in code. The constructor maps four slots and schedules a first
 * pass. That pass binds nothing and only resets the dirty flags, and onFieldChange() never reports
 * a change because no observable is registered.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.melrovio.safechagring.R;

public class ActivitySettingBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are found by id, in layout order. Slot 0, the coordinator root, is found by its
     * tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.content, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.widget.FrameLayout content;
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 4 must cover the highest slot index used, which is 3 for the content frame.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.content = (android.widget.FrameLayout) bindings[3];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases: with zero observables registered (the 0 passed to super), no local
        // field id can reach here.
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
    public static ActivitySettingBinding bind(android.view.View root, DataBindingComponent bindingComponent) {
        // Guards against binding a root inflated from a different layout. The exception message
        // includes the tag that was actually found.
        if (!"layout/activity_setting_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, root);
    }
}
