// Stand-in for the support library's ImageViewCompat: hands the tint on to the framework's own
// setter.
package android.support.v4.widget;

import android.content.res.ColorStateList;
import android.widget.ImageView;

public final class ImageViewCompat {
    private ImageViewCompat() {
    }

    public static void setImageTintList(ImageView view, ColorStateList tintList) {
        view.setImageTintList(tintList);
    }
}
