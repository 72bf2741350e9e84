/*
 * Twelve screen drawables, indexed 0 to 11. The pager makes one page per entry, and ImageBindings
 * looks up icons here by index.
 */
package unnamed;

import com.melrovio.safechagring.R;

public class ScreenIcons {

    public static final int[] iconResources = {R.drawable.screen_1,
        R.drawable.screen_2,
        R.drawable.screen_3,
        R.drawable.screen_4,
        R.drawable.screen_5,
        R.drawable.screen_6,
        R.drawable.screen_7,
        R.drawable.screen_8,
        R.drawable.screen_9,
        R.drawable.screen_10,
        R.drawable.screen_11,
        R.drawable.screen_12};

}
