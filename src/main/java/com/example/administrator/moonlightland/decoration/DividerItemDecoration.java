package com.example.administrator.moonlightland.decoration;

import android.content.Context;

/**
 * The recyclerview library's divider under the app's name.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
