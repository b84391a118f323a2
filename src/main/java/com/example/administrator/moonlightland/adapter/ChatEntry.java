package com.example.administrator.moonlightland.adapter;

/** A room chat line; the app shows no chat, so it holds nothing. */
public class ChatEntry {
}
