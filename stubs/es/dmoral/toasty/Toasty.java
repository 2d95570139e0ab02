// Stand-in for the Toasty library (not served by a registry): each kind of message is a plain
// android.widget.Toast; the icon flag is taken but not drawn.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    public static Toast success(Context context, int message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast info(Context context, int message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast info(Context context, int message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
