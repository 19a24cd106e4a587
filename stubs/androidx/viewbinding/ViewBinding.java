// Stand-in for the androidx.viewbinding library, written for this project.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** The views of one layout, bound under a single root. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
