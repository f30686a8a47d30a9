/*
 * Selectable image row for item_share_moment_meterial, whose isSelect flag follows a checkbox and
 * starts out selected.
 */
package com.dorrador.health.bean.model;

import android.databinding.ObservableBoolean;
import android.view.View;
import android.widget.CheckBox;

import com.dorrador.health.R;
import com.dorrador.health.widgets.recyclerview.BaseBindModel;

import java.util.ArrayList;
import java.util.List;

public class ImageItemModel implements BaseBindModel {

    public String url;
    public ObservableBoolean isSelect = new ObservableBoolean(true);

    public ImageItemModel(String url) {
        this.url = url;

    }

    @Override
    public int getLayoutID() {
        return R.layout.item_share_moment_meterial;
    }

    @Override
    public void onDo(View view) {
        // Only clicks on the checkbox id change the selection, and that view is cast to CheckBox.
        if (view.getId() == R.id.checkbox) {
            isSelect.set(((CheckBox) view).isChecked());
        }
    }

    public static ArrayList<ImageItemModel> getItem(List<String> imageList) {
        // Returns null, not an empty list, for null or empty input; otherwise it makes one model
        // per url, in list order.
        if (imageList == null || imageList.size() == 0) return null;
        ArrayList<ImageItemModel> result = new ArrayList<>();
        for (String s : imageList) {
            result.add(new ImageItemModel(s));
        }
        return result;
    }
}
