package com.prilania.commonlibrary.widget.dialog;

import android.content.Context;

/**
 * Builds a ConfirmDialog and shows it at once, without returning it.
 */
public class DialogUtil {

    public static void showConfirmRreceiptDialog(Context context, String message, ConfirmDialog.OnDialogClickListener listener) {
        new ConfirmDialog(context, message, listener).show();
    }
}
