/*
 * Holds one school-list item's strings and, on tap, opens its destination class. The full
 * constructor fills the fields and the getters expose them; onDo builds an Intent to clazz, adding
 * tid and type as extras only when tid is non-null.
 */
package com.dorrador.health.module.home.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorrador.health.R;
import com.dorrador.health.widgets.recyclerview.BindModel;

public class SchoolItemModel extends BindModel {

    private String res;
    private String url;
    private String title1;
    private String title2;
    private String id;
    /**
     * A null clazz makes a tap do nothing.
     */
    public Class clazz;
    private String tid;
    private String type;

    /**
     * Leaves every field null, so onDo starts nothing for this item.
     */
    public SchoolItemModel(Context context) {
        super(context);
    }

    public SchoolItemModel(Context context,String res,String url,String title1,String title2,String tid,String type,Class clazz) {
        super(context);
        this.res = res;
        this.url = url;
        this.title1 = title1;
        this.title2 = title2;
        this.clazz = clazz;
        this.tid = tid;
        this.type = type;
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_school;
    }

    @Override
    public void onDo(View view) {
        super.onDo(view);
        if(clazz!=null){
            Intent intent = new Intent(view.getContext(),clazz);
            // When tid is set, type is put as well, even if it is null.
            if(this.tid!=null){
                Bundle bundle = new Bundle();
                bundle.putString("tid",tid);
                bundle.putString("type",type);
                intent.putExtras(bundle);
            }
            // Started from the tapped view's own context.
            view.getContext().startActivity(intent);
        }
    }

    public String getId() {
        return id;
    }

    public String getRes() {
        return res;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

}
