/*
 * One page of the screen chooser. It inflates a FragmentScreenBinding, gives it the page index
 * from its arguments and attaches the activity's shared pager model. setScreenIndex() must run
 * before the view is created, since onCreateView() reads the arguments it stores. The host
 * activity must be a ChooseScreenActivity.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrovio.safechagring.R;
import com.melrovio.safechagring.view.activiy.ChooseScreenActivity;

public class ScreenFragment extends Fragment {

    private int screenIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentScreenBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_screen,
                null,
                false);

        // Read back from the arguments, which the fragment manager keeps when it restores this page.
        screenIndex = getArguments().getInt("screen_index");
        binding.setScreenIndex(screenIndex);
        // The binding serves as its own handler and is passed to the model on left-button clicks.
        binding.setHandler(binding);
        binding.setViewModel(((ChooseScreenActivity) getActivity()).getPagerData());

        return binding.getRoot();
    }

    public void setScreenIndex(int index) {
        this.screenIndex = index;
        Bundle arguments = new Bundle();
        arguments.putInt("screen_index", index);
        setArguments(arguments);
    }

}
