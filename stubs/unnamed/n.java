// Stands in for the data binding library's view background adapter (not served).
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public class n {
    public static void a(View view, Drawable background) {
        view.setBackground(background);
    }
}
