package unnamed;

import java.util.ArrayList;

public class ScreenPagerAdapter extends dg {

    private ArrayList<cy> fragments = new ArrayList<>();

    /**
     * One fragment is made per icon, and its list position equals its screen index.
     */
    public ScreenPagerAdapter(dc fm) {
        super(fm);
        for (int i = 0; i < ScreenIcons.iconResources.length; i++) {
            ScreenFragment fragment = new ScreenFragment();
            fragment.setScreenIndex(i);
            fragments.add(fragment);
        }
    }

    @Override
    public cy a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }
}
