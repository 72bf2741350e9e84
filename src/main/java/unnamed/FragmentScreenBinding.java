/*
 * Binds one page of the screen chooser: an icon chosen by screen index, plus two buttons whose
 * clicks are forwarded to the shared ScreenModel. Each setter records a variable and sets a dirty
 * bit. The data binding library later calls executeBindings(), which refreshes only the views
 * whose masks overlap those bits. The view model is observed, so a change it reports also raises a
 * bit. The right button gets the active background when the model's selected screen equals this
 * page's index. Clicks arrive through handleClick(), keyed by the ids given to the two
 * ClickHandler listeners.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.View;

import com.melrovio.safechagring.R;

public class FragmentScreenBinding extends ViewDataBinding implements ClickHandler.ClickHandlerListener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is located by layout tag, so all four views have their tag
     * cleared below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    public final android.support.v7.widget.AppCompatImageButton buttonLeft;
    public final android.support.v7.widget.AppCompatImageButton buttonRight;
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final android.widget.ImageView iconView;
    // variables
    private FragmentScreenBinding handler;
    private ScreenModel viewModel;
    /**
     * Stays 0 until setScreenIndex() is called.
     */
    private int screenIndex;
    // listeners
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;

    public FragmentScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: local id 0 holds the handler and local id 1 the view model,
        // matching the updateRegistration() calls in the setters.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.buttonLeft = (android.support.v7.widget.AppCompatImageButton) bindings[2];
        this.buttonLeft.setTag(null);
        this.buttonRight = (android.support.v7.widget.AppCompatImageButton) bindings[3];
        this.buttonRight.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        this.secondClickListener = new ClickHandler(this, 2);
        // The ids given to the ClickHandler listeners are the cases handleClick() switches on: 1
        // for the left button, 2 for the right.
        this.firstClickListener = new ClickHandler(this, 1);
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
            // Sets only the first-pass bit 0x10, which falls inside every mask checked in
            // executeBindings().
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onHandlerChanged((FragmentScreenBinding) object, fieldId);
        case 1 :
            return onViewModelChanged((ScreenModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0, a change to the whole handler object, sets the handler bit 0x1. Any other id
     * returns false.
     */
    private boolean onHandlerChanged(FragmentScreenBinding handler, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 0 (the whole model) sets 0x2 and id 3 sets 0x8. Both bits fall in mask 0x1e, so the
     * button background is recomputed. Other ids are ignored and return false.
     */
    private boolean onViewModelChanged(ScreenModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * ScreenFragment passes this binding itself as the handler. The handler is handed to the model
     * on left-button clicks. Setting it rebinds no view, because bit 0x1 is in none of the masks.
     */
    public void setHandler(FragmentScreenBinding handler) {
        // Registering first moves the observer from any previous handler to the new one, before
        // the field is written.
        updateRegistration(0, handler);
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(ScreenModel viewModel) {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Dirty bits: 0x1 handler, 0x2 view model, 0x4 screen index, 0x8 model field 3, 0x10 first
        // pass. Bits 0x20 and 0x40 only record which branch was taken.
        int viewModelScreenSelected = 0;
        boolean pageSelected = false;
        android.graphics.drawable.Drawable drawableBgButtonChooseScreen = null;

        if ((dirtyFlags & 0x1eL) != 0) {

                // With a null model, the selected screen counts as 0, so only page 0 shows as
                // selected.
                if (viewModel != null) {
                    // read viewModel.screenSelected
                    viewModelScreenSelected = viewModel.getScreenSelected();
                }


                // read viewModel.screenSelected == screenIndex
                pageSelected = viewModelScreenSelected == screenIndex;
            // For example, selected screen 3 on page 3 gives pageSelected true and the active
            // drawable, while page 4 gets the plain drawable. Both drawables are loaded through
            // buttonRight's resources.
            if((dirtyFlags & 0x1eL) != 0) {
                if(pageSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.screenSelected == screenIndex ? @drawable/bg_button_choose_screen_active : @drawable/bg_button_choose_screen
                drawableBgButtonChooseScreen = pageSelected ? getDrawableFromResource(buttonRight, R.drawable.bg_button_choose_screen_active) : getDrawableFromResource(buttonRight, R.drawable.bg_button_choose_screen);
        }
        // Listeners are attached only on the first pass or after invalidateAll(), since they never
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.buttonLeft.setOnClickListener(firstClickListener);
            this.buttonRight.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            ViewBindingAdapter.setBackground(this.buttonRight, drawableBgButtonChooseScreen);
        }
        // Mask 0x14 covers the screen-index bit and the first-pass bit, so model changes leave the
        // icon alone. An index of -1 skips the icon.
        if ((dirtyFlags & 0x14L) != 0) {

                // read ImageBindings.setImageResourceFromIndex(iconView, screenIndex)
                ImageBindings.setImageResourceFromIndex(this.iconView, screenIndex);
        }
    }
    @Override
    public final void handleClick(int listenerSetId, android.view.View view) {
        // Both cases do nothing while no view model is set. The model receives the view and this
        // page's index.
        switch(listenerSetId) {
            case 1: {
        if (viewModel != null) {
            viewModel.onLeftButtonClick(handler, view, screenIndex);
        }
                break;
            }
            case 2: {
        if (viewModel != null) {
            viewModel.onRightButtonClick(view, screenIndex);
        }
                break;
            }
        }
    }
    public static FragmentScreenBinding bind(android.view.View root, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root carries the fragment_screen layout tag.
        if (!"layout/fragment_screen_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentScreenBinding(bindingComponent, root);
    }
    public void setScreenIndex(int screenIndex) {
        // Bit 0x4 refreshes both the icon (mask 0x14) and the selection background (mask 0x1e).
        this.screenIndex = screenIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
