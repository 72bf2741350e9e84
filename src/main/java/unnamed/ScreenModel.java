package unnamed;

import android.databinding.BaseObservable;
import android.view.View;

import com.melrovio.safechagring.view.activiy.ChooseScreenActivity;

/**
 * The chooser's pages share this model: which page is chosen, and what the page buttons do.
 */
public class ScreenModel extends BaseObservable {

    private int screenSelected;

    public ScreenModel(int screenSelected) {
        this.screenSelected = screenSelected;
    }

    public int getScreenSelected() {
        return screenSelected;
    }

    /** Chooses the page and stores it as the overlay's background. */
    public void onRightButtonClick(View view, int index) {
        screenSelected = index;
        AppPreferences.getInstance().setCurrentBgPosition(index);
        notifyPropertyChanged(3);
    }

    /** Previews the overlay over the page. */
    public void onLeftButtonClick(FragmentScreenBinding handler, View view, int index) {
        ((ChooseScreenActivity) view.getContext()).showProtectLayout(null);
    }
}
