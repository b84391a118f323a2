/*
 * Declares a one-method callback that passes a title string on a click.
 */
package com.example.administrator.moonlightland.own;

public interface OnCustomClickListener {
    void onClick(String title);
}
