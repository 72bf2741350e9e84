// Stands in for the data binding library's TextViewBindingAdapter (not served).
package android.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}
