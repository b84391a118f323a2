/*
 * Builds and shows the dialog in one call; its only button hands the same message back to the
 * listener, so one listener can tell several dialogs apart by their text.
 */
package com.example.administrator.moonlightland.own;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * A message with an OK button that reports the message to the listener.
 */
public class DialogEnsureUtiles {

    public static void showConfirm(Context context, final String msg, final OnCustomClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No other button or cancel listener is set, so dismissing the dialog any
                        // other way calls nothing.
                        listener.onClick(msg);
                    }
                })
                .show();
    }
}
