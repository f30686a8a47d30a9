/*
 * A bound list row. getLayoutID names the row layout, the getters supply its icon and text, and
 * onDo gets the tapped view and uses its context to start clazz.
 */
package com.dorrador.health.module.notice;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dorrador.health.R;
import com.dorrador.health.widgets.recyclerview.BaseBindModel;

/**
 * One message category row: icon, title and a short line. A tap opens clazz; a null clazz does
 * nothing.
 */
public class MessageModel implements BaseBindModel {
    private Drawable icon;
    private String title;
    private String content;
    /**
     * A raw Class, so any class can be passed; startActivity succeeds only for a declared
     * Activity.
     */
    private Class clazz;

    public MessageModel(Drawable icon, String title, String content, Class clazz) {
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.clazz = clazz;
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_message;
    }

    @Override
    public void onDo(View view) {
        if (clazz != null) {
            // No extras are added, so the opened screen learns nothing about which row was tapped.
            view.getContext().startActivity(new Intent(view.getContext(), clazz));
        }
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
