/*
 * Sets the ScreenIcons drawable at the given index. An index of -1 leaves the image unchanged.
 */
package unnamed;

import android.widget.ImageView;

public class ImageBindings {
    public static void setImageResourceFromIndex(ImageView imageView, int index){

        if (index != -1)
            imageView.setImageResource(ScreenIcons.iconResources[index]);

    }
}
