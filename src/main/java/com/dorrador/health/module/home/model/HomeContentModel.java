/*
 * Binds the home content section with nothing more than the layout resource it reports to the
 * BindModel base class.
 */
package com.dorrador.health.module.home.model;

import android.content.Context;

import com.dorrador.health.R;
import com.dorrador.health.databinding.LayoutHomeContentBinding;
import com.dorrador.health.widgets.recyclerview.BindModel;

public class HomeContentModel extends BindModel<LayoutHomeContentBinding> {

    public HomeContentModel(Context context) {
        super(context);
    }

    @Override
    public int getLayoutID() {
        return R.layout.layout_home_content;
    }
}
