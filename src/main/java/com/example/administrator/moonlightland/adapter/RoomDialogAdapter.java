package com.example.administrator.moonlightland.adapter;

/** The room chat's adapter; the app shows no chat, so it holds nothing. */
public class RoomDialogAdapter {
}
