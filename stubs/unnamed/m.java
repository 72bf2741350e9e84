// Stands in for the data binding library's text view adapter (not served).
package unnamed;

import android.widget.TextView;

public class m {
    public static void a(TextView view, CharSequence text) {
        view.setText(text);
    }
}
