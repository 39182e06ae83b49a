package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding:viewbinding, which no registry here serves: PermissionX's
 * dialogs implement it.
 */
public interface ViewBinding {
    View getRoot();
}
