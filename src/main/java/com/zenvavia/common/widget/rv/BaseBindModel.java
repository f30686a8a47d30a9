/*
 * Contract for list items that name their layout resource and handle clicks themselves.
 */
package com.zenvavia.common.widget.rv;

import android.view.View;

/**
 * 基础的BindModel，作为BindRecyclerViewAdapter数据类型的约束
 */
public interface BaseBindModel {

    int getLayoutID();

    void onDo(View view);
}
