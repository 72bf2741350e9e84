// Stands in for the data binding library's image view adapter (not served).
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class l {
    public static void a(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
