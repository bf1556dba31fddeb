// Stand-in for the databinding-adapters library's TextViewBindingAdapter (not served here): the
// android:text setter the generated bindings call.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        // Leaves the view alone when the text is unchanged, so the cursor and spans stay.
        if (!TextUtils.equals(text, view.getText())) {
            // Null text over empty text is set here; the library skips it.
            view.setText(text);
        }
    }
}
