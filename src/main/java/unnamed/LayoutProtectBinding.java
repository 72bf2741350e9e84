/*
 * Binds the protect overlay that shows charging state. It shows a screen icon picked by index, the
 * battery percent, a note, a charge icon with a title and status chosen by whether the battery is
 * full, and a label taken from the saved extra note. The view model is the only observed object.
 * Its percent and note notifications each set one dirty bit, as do setViewModel() and
 * setIconIndex(), and executeBindings() recomputes only the views whose masks overlap the pending
 * bits. The label is read from AppPreferences only on the first pass or after invalidateAll(), so
 * a note edited later appears only once the binding is invalidated or rebuilt.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.melrovio.safechagring.R;

public class LayoutProtectBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 14 are found by id and keep their tags. Slots 0 to 7 are found by layout tag and
     * have that tag cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_black, 8);
        sViewsWithIds.put(R.id.layout_up, 9);
        sViewsWithIds.put(R.id.bg_baterry, 10);
        sViewsWithIds.put(R.id.layout_battery_temperature, 11);
        sViewsWithIds.put(R.id.layout_battery_percent, 12);
        sViewsWithIds.put(R.id.layout_battery_status, 13);
        sViewsWithIds.put(R.id.layout_down, 14);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.view.View batteryBackground;
    public final android.widget.ImageView chargeIcon;
    public final android.widget.LinearLayout batteryPercentLayout;
    public final android.widget.LinearLayout batteryStatusLayout;
    public final android.widget.LinearLayout batteryTemperatureLayout;
    public final android.view.View blackLayout;
    public final android.widget.RelativeLayout downLayout;
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final android.widget.ImageView iconView;
    private final android.widget.TextView noteText;
    private final android.widget.TextView percentText;
    private final android.widget.TextView statusText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView chargeLabel;
    public final android.widget.RelativeLayout upLayout;
    // variables
    private BatteryInfoViewModel viewModel;
    /**
     * Stays 0 until setIconIndex() runs, so the first pass shows the first ScreenIcons drawable.
     */
    private int iconIndex;

    public LayoutProtectBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, local id 0, which setViewModel() uses.
        super(bindingComponent, root, 1);
        // There are 15 slots, indexed 0 to 14, and the highest index belongs to the lower layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.batteryBackground = (android.view.View) bindings[10];
        this.chargeIcon = (android.widget.ImageView) bindings[6];
        this.chargeIcon.setTag(null);
        this.batteryPercentLayout = (android.widget.LinearLayout) bindings[12];
        this.batteryStatusLayout = (android.widget.LinearLayout) bindings[13];
        this.batteryTemperatureLayout = (android.widget.LinearLayout) bindings[11];
        this.blackLayout = (android.view.View) bindings[8];
        this.downLayout = (android.widget.RelativeLayout) bindings[14];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.noteText = (android.widget.TextView) bindings[4];
        this.noteText.setTag(null);
        this.percentText = (android.widget.TextView) bindings[5];
        this.percentText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[7];
        this.statusText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.chargeLabel = (android.widget.TextView) bindings[2];
        this.chargeLabel.setTag(null);
        this.upLayout = (android.widget.RelativeLayout) bindings[9];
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
            // 0x10 is the first-pass bit. It alone triggers the preference read, and it lies in
            // every other mask, so all views are rebound.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onViewModelChanged((BatteryInfoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 (the whole model) sets 0x1, which is in both the percent mask (0x15) and the note mask
     * (0x19). Id 4 sets 0x4 for the percent views and id 5 sets 0x8 for the note text, matching
     * what BatteryInfoViewModel's setters fire. Any other id returns false and changes nothing.
     */
    private boolean onViewModelChanged(BatteryInfoViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 4: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 5: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(BatteryInfoViewModel viewModel) {
        // Re-registers the observer, so changes from a replaced model stop reaching this binding.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start empty. Views whose mask doesn't match keep their old content, and with
        // a null model the texts are bound to null.
        java.lang.String viewModelPercent = null;
        boolean batteryFull = false;
        android.graphics.drawable.Drawable drawableChargeIcon = null;
        java.lang.String viewModelNote = null;
        java.lang.String titleString = null;
        java.lang.String statusString = null;
        boolean extraNotNull = false;
        java.lang.String extraNote = null;
        // Runs only for bit 0x10. Before init(), AppPreferences has no instance, which leaves
        // extraNote null and later selects the app name.
        if ((dirtyFlags & 0x10L) != 0) {

                // read AppPreferences.getInstance()
                AppPreferences preferences = AppPreferences.getInstance();

                if (preferences != null) {
                    // read AppPreferences.getInstance().getExtraNote()
                    extraNote = preferences.getExtraNote();
                }


                // read AppPreferences.getInstance().getExtraNote() != null
                extraNotNull = extraNote != null;
            // Bits 0x800 and 0x1000 only record the branch taken and are not tested again.
            if((dirtyFlags & 0x10L) != 0) {
                if(extraNotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Mask 0x1d joins the view-model bits 0x1, 0x4 and 0x8 with the first-pass bit. Mask 0x15
        // drops the note bit, and mask 0x19 drops the percent bit.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.percent
                    viewModelPercent = viewModel.getPercent();
                }


                // Only the exact string "100%" counts as full. "99%", "100 %" or a null percent
                // all choose the charging branch.
                if (viewModelPercent != null) {
                    // read viewModel.percent.equals("100%")
                    batteryFull = viewModelPercent.equals("100%");
                }
                // For example, "100%" gives ic_success, battery_full and
                // unplug_charge_to_save_power, while "57%" gives ic_battery_charge, is_charging
                // and shouldnt_use_when_charging. Each resource is resolved through its target
                // view.
                if((dirtyFlags & 0x15L) != 0) {
                    if(batteryFull) {
                            dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                    }
                }


                // read viewModel.percent.equals("100%") ? @drawable/ic_success : @drawable/ic_battery_charge
                drawableChargeIcon = batteryFull ? getDrawableFromResource(chargeIcon, R.drawable.ic_success) : getDrawableFromResource(chargeIcon, R.drawable.ic_battery_charge);

                // read viewModel.percent.equals("100%") ? @string/battery_full : @string/is_charging
                titleString = batteryFull ? titleText.getResources().getString(R.string.battery_full) : titleText.getResources().getString(R.string.is_charging);

                // read viewModel.percent.equals("100%") ? @string/unplug_charge_to_save_power : @string/shouldnt_use_when_charging
                statusString = batteryFull ? statusText.getResources().getString(R.string.unplug_charge_to_save_power) : statusText.getResources().getString(R.string.shouldnt_use_when_charging);
            }

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.note
                        viewModelNote = viewModel.getNote();
                    }
            }
        }
        // The percent text, charge icon, title and status are set together from the same
        // batteryFull value.
        if ((dirtyFlags & 0x15L) != 0) {

                ImageViewBindingAdapter.setImageDrawable(this.chargeIcon, drawableChargeIcon);
                // read viewModel.percent
                TextViewBindingAdapter.setText(this.percentText, viewModelPercent);
                TextViewBindingAdapter.setText(this.statusText, statusString);
                TextViewBindingAdapter.setText(this.titleText, titleString);
        }
        // Mask 0x12 is the icon-index bit plus the first-pass bit, so view model changes never
        // touch this icon.
        if ((dirtyFlags & 0x12L) != 0) {

                // read ImageBindings.setImageResourceFromIndex(iconView, iconIndex)
                ImageBindings.setImageResourceFromIndex(this.iconView, iconIndex);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // read viewModel.note
                TextViewBindingAdapter.setText(this.noteText, viewModelNote);
        }
        // A missing or blank extra note falls back to the app name. For example, a saved note of "
        // Phone  " is shown as "Phone".
        if ((dirtyFlags & 0x10L) != 0) {

                // read AppPreferences.getInstance().getExtraNote() != null ? AppPreferences.getInstance().getExtraNote() : @string/app_name
                extraNote = extraNotNull ? extraNote : chargeLabel.getResources().getString(R.string.app_name);
                TextViewBindingAdapter.setText(this.chargeLabel, extraNote);
        }
    }
    public static LayoutProtectBinding bind(android.view.View root, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root carries the layout_protect tag.
        if (!"layout/layout_protect_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new LayoutProtectBinding(bindingComponent, root);
    }
    public int getIconIndex() {
        return iconIndex;
    }
    public void setIconIndex(int iconIndex) {
        // Sets 0x2, which only the icon mask 0x12 reads. An index of -1 leaves the icon unchanged.
        this.iconIndex = iconIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public BatteryInfoViewModel getViewModel() {
        return viewModel;
    }
}
