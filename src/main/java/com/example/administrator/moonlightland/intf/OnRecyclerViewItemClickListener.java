/*
 * Callback receiving a clicked view and its item position.
 */
package com.example.administrator.moonlightland.intf;

import android.view.View;

public interface OnRecyclerViewItemClickListener {

    void onRecyclerViewItemClick(View view, int position);
}
