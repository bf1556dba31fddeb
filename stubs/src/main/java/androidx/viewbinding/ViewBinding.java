// Stand-in for androidx.viewbinding (the Android Gradle plugin's view binding runtime, which no
// registry serves here): the interface every generated *Binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
