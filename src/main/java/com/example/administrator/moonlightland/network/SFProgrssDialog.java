package com.example.administrator.moonlightland.network;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a message, shown while a request runs; Api dismisses it when the answer comes.
 */
public class SFProgrssDialog extends Dialog {

    public SFProgrssDialog(Context context) {
        super(context);
    }

    public static SFProgrssDialog show(Context context, String msg) {
        SFProgrssDialog dialog = new SFProgrssDialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setPadding(30, 30, 30, 30);
        layout.addView(text);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
