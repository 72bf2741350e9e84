/*
 * Supplies the screen chooser's pages. The constructor builds one ScreenFragment per ScreenIcons
 * entry, with index i at position i, and getItem() returns those prebuilt instances.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ScreenPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<>();

    public ScreenPagerAdapter(FragmentManager fm) {
        super(fm);
        // Adding an icon to ScreenIcons adds a page here automatically.
        for (int i = 0; i < ScreenIcons.iconResources.length; i++) {
            ScreenFragment fragment = new ScreenFragment();
            fragment.setScreenIndex(i);
            fragments.add(fragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
