/*
 * Binds the battery-info activity layout. The constructor maps the root frame, the battery icon
 * and the black overlay view from the inflated tree, then schedules a first binding pass. The data
 * binding library runs that pass through executeBindings(), which sets the battery icon to the
 * first ScreenIcons drawable. No observable variables are registered, so only invalidateAll()
 * marks this binding dirty again.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.melrovio.safechagring.R;

public class ActivityBatteryInfoBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id: slot 2 is the black overlay. Slots 0 and 1 are found through
     * layout tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_black, 2);
    }
    /**
     * All bits start set, so the first pass of executeBindings() binds everything.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.view.View blackLayout;
    private final android.widget.FrameLayout frameLayout;
    private final android.widget.ImageView batteryIcon;

    public ActivityBatteryInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root frame, 1 the icon and 2 the black overlay. Views located by
        // tag have that tag cleared once they are mapped, while views located by id keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.blackLayout = (android.view.View) bindings[2];
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.batteryIcon = (android.widget.ImageView) bindings[1];
        this.batteryIcon.setTag(null);
        setRootTag(root);
        // Marks this binding dirty and asks for a first pass of executeBindings().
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
            // Only bit 0x1 is used here, and it is the only bit executeBindings() tests.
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

        // The index is fixed at 0, so the icon never changes after the first pass.
        if ((dirtyFlags & 0x1L) != 0) {

                ImageBindings.setImageResourceFromIndex(this.batteryIcon, 0);
        }
    }
    public static ActivityBatteryInfoBinding bind(android.view.View root, DataBindingComponent bindingComponent) {
        // Any root whose tag isn't this layout's marker, such as a view inflated from another
        // layout, is rejected with a RuntimeException.
        if (!"layout/activity_battery_info_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityBatteryInfoBinding(bindingComponent, root);
    }
}
