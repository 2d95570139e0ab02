// Stand-in for the CFAlertDialog library (not served by a registry): its Builder hands the title,
// message, header view, buttons and dismiss listener on to android.app.AlertDialog. The dialog
// style and the button colours and alignment are taken but not drawn.
package com.crowdfire.cfalertdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class CFAlertDialog {

    public enum CFAlertStyle { NOTIFICATION, ALERT, BOTTOM_SHEET }

    public enum CFAlertActionStyle { DEFAULT, NEGATIVE, POSITIVE }

    public enum CFAlertActionAlignment { START, END, CENTER, JUSTIFIED }

    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setDialogStyle(CFAlertStyle style) {
            return this;
        }

        public Builder setHeaderView(int layoutResId) {
            builder.setView(layoutResId);
            return this;
        }

        public Builder setTitle(int titleId) {
            builder.setTitle(titleId);
            return this;
        }

        public Builder setMessage(int messageId) {
            builder.setMessage(messageId);
            return this;
        }

        public Builder onDismissListener(DialogInterface.OnDismissListener listener) {
            builder.setOnDismissListener(listener);
            return this;
        }

        /** A POSITIVE button becomes the dialog's positive button, any other its negative one. */
        public Builder addButton(String text, int textColor, int backgroundColor, CFAlertActionStyle style,
                                 CFAlertActionAlignment alignment, DialogInterface.OnClickListener listener) {
            if (style == CFAlertActionStyle.POSITIVE) {
                builder.setPositiveButton(text, listener);
            } else {
                builder.setNegativeButton(text, listener);
            }
            return this;
        }

        public AlertDialog show() {
            return builder.show();
        }
    }
}
