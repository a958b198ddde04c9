// Stand-in for the support library's ViewCompat: hands the tint on to the framework's own setter.
package android.support.v4.view;

import android.content.res.ColorStateList;
import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void setBackgroundTintList(View view, ColorStateList tintList) {
        view.setBackgroundTintList(tintList);
    }
}
