/*
 * AlertDialog with a message and the platform OK and Cancel buttons, which report to confirm and
 * cancel on the given listener. The listener is only used when a button is clicked, so it must be
 * non-null by then.
 */
package com.prilania.commonlibrary.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Context context, String message, OnDialogClickListener listener) {
        super(context);
        setMessage(message);
        // After a button click, AlertDialog dismisses itself, so the callbacks don't need to close
        // it.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The listener is captured from the constructor argument; a null listener fails
                // here, on click.
                listener.confirm();
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                listener.cancel();
            }
        });
    }

    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }
}
