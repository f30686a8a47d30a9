/*
 * Binds one row per ColorSizeBean in the size and colour list: name, price and an editable
 * quantity with minus and plus buttons. The buttons and the text field all write into the same
 * bean, so the bean holds the chosen count. Rows are recycled, so the TextWatcher added on each
 * bind is stored as a view tag and removed on the next bind. This keeps one watcher per row at a
 * time.
 */
package com.dorrador.health.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrador.health.R;

/**
 * 规格和颜色底下列表的适配
 */

public class DialogSizeColorAdapter extends BaseQuickAdapter<com.dorrador.health.bean.response.ColorSizeBean, com.chad.library.adapter.base.BaseViewHolder> {


    public DialogSizeColorAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final com.dorrador.health.bean.response.ColorSizeBean item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_price,item.getPrice());
        // The earlier watcher is removed before setText, so writing this item's number does not
        // push it into the bean of the item this row showed before.
        Object oldWatcher=helper.getView(R.id.tv_number).getTag(R.id.tv_number);
        if(oldWatcher instanceof TextWatcher){
            ((EditText) helper.getView(R.id.tv_number)).removeTextChangedListener((TextWatcher) oldWatcher);
        }
        helper.setText(R.id.tv_number,item.getNumber()+"");
        // Setting the field here also fires the watcher attached below, which writes the same
        // number back to the bean.
        helper.getView(R.id.btn_subtract).setOnClickListener(view -> {
            item.subtractNumber();
            helper.setText(R.id.tv_number,item.getNumber()+"");
        });
        helper.getView(R.id.btn_add).setOnClickListener(view -> {
            item.addNumber();
            helper.setText(R.id.tv_number,item.getNumber()+"");
        });
        EditText tvNumber=helper.getView(R.id.tv_number);
        TextWatcher watcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Normalises the typed text. Empty text becomes 0. Two digits under 10, such as
                // 05, drop the first character and become 5. Three characters keep the last two,
                // so typing 3 after 12 turns 123 into 23. Each setText re-enters this watcher with
                // the new text before the final setNumber runs.
                if(s.length()==0){
                    tvNumber.setText("0");
                    tvNumber.setSelection(tvNumber.getText().length());
                }
                if(s.length()==2&&Integer.valueOf(s.toString())<10){
                    tvNumber.setText(s.toString().substring(1,2));
                    tvNumber.setSelection(tvNumber.getText().length());
                }
                if(s.length()==3){
                    tvNumber.setText(s.toString().substring(1,3));
                    tvNumber.setSelection(tvNumber.getText().length());
                }
                item.setNumber(Integer.valueOf(tvNumber.getText().toString()));
            }
        };
        tvNumber.addTextChangedListener(watcher);
        // The tag is keyed by the field's id so the next bind of this row can find the watcher and
        // remove it.
        tvNumber.setTag(R.id.tv_number,watcher);

    }


}
