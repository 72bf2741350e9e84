package unnamed;

public class ScreenIcons {

    /**
     * The length of this array sets how many pages the chooser shows, and each index is also a
     * screen id.
     */
    public static final int[] iconResources = {2130837589,
        2130837593,
        2130837594,
        2130837595,
        2130837596,
        2130837597,
        2130837598,
        2130837599,
        2130837600,
        2130837590,
        2130837591,
        2130837592};

}
