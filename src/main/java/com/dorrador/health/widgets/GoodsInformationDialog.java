/*
 * Dialog for choosing product variants and amounts, opened at the bottom of the screen at full
 * width. The constructor builds the views, loads the picture and groups the PropPrice entries by
 * their first property into labels; each group's entries fill the list. The label listener swaps
 * the list, picture and price when another group is picked. Each button collects every list entry
 * with a non-zero number into maps of sum and skuId, passes them to CommitGoods with an action
 * code, and closes the dialog.
 */
package com.dorrador.health.widgets;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.zenvavia.common.image.ImageLoader;
import com.zenvavia.common.utils.ToastUtil;
import com.dorrador.health.R;
import com.dorrador.health.adapter.DialogSizeColorAdapter;
import com.dorrador.health.bean.response.ColorSizeBean;
import com.dorrador.health.bean.response.PropPrice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsInformationDialog extends Dialog {
    private LabelsView labelsSize;
    private TextView tvMoney;
    private TextView btnCommit;
    private DialogSizeColorAdapter adapter;
    private ImageView ivGoodsimage;
    private TextView tvAddshoppingCar;
    private TextView tvPurchase;
    /**
     * One bean per distinct prop1 value in first-seen order; index i matches label i and holds
     * that group's entries.
     */
    private List<ColorSizeBean> csBeans;
    private RecyclerView rv;
    private TextView tvColor;
    private TextView tvName;

    private Context context;
    private CommitGoods mCommitGoods;
    /**
     * Group whose entries are in the list; starts at 0, matching the group preselected at the end
     * of initLabelsSize.
     */
    private int labelsSizeIndex = 0;
    /**
     * 0 shows the purchase button, any other value the commit button; the commit button also
     * reports this value as its action code.
     */
    private int type;

    public GoodsInformationDialog(@NonNull Context context, int themeResId, int type, CommitGoods commitGoods, List<PropPrice> PropPrices, String imaUrl, String title) {
        super(context, themeResId);
        this.type = type;
        this.context = context;
        this.mCommitGoods = commitGoods;
        // setCustomDialog must run first, because the calls after it write to the views it looks
        // up.
        setCustomDialog();
        initGoodsImage(imaUrl);
        initLabelsSize(PropPrices);
        tvName.setText(title);

    }


    private void setCustomDialog() {
        @SuppressLint("InflateParams")
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_goods_information, null);
        labelsSize = mView.findViewById(R.id.labels_size);
        tvMoney = mView.findViewById(R.id.tv_money);
        btnCommit = mView.findViewById(R.id.btn_commit);
        ivGoodsimage = mView.findViewById(R.id.iv_goodsimage);
        tvAddshoppingCar = mView.findViewById(R.id.tv_addshopping_car);
        tvPurchase = mView.findViewById(R.id.tv_purchase);
        rv = mView.findViewById(R.id.rv);
        tvColor = mView.findViewById(R.id.tv_color);
        tvName = mView.findViewById(R.id.tv_name);
        if (type == 0) {
            tvPurchase.setVisibility(View.VISIBLE);
        } else {
            btnCommit.setVisibility(View.VISIBLE);
        }
        // The handlers read adapter only when clicked, so it can still be created after this call.
        onCiewClick();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DialogSizeColorAdapter(R.layout.item_dialog_sizecolor);
        rv.setAdapter(adapter);
        super.setContentView(mView);

    }

    @Override
    public void show() {
        Window dialogWindow = getWindow();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置Dialog对齐方式
        dialogWindow.setGravity(Gravity.BOTTOM);

        //获取屏幕的宽高
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;//获取屏幕宽
        lp.width = screenWidth;
        //动画
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        // setAttributes writes the width set on lp back to the window before super.show, so the
        // dialog opens at full screen width.
        dialogWindow.setAttributes(lp);
        super.show();
    }

    private void initLabelsSize(final List<PropPrice> datas) {
        // With no entries, price, labels and list stay empty and csBeans stays null.
        if (datas==null || datas.size()==0)return;
        //显示金额
        tvMoney.setText(String.format(context.getResources().getString(R.string.item_property_price), datas.get(0).getPrice()));
        final ArrayList<String> label = new ArrayList<>();
        csBeans = new ArrayList<>();
        for (PropPrice propPrice : datas) {
            boolean isExist = false;
            ColorSizeBean sizeBean = new ColorSizeBean();
            sizeBean.setId(propPrice.getId());
            sizeBean.setPrice(propPrice.getPrice());
            PropPrice.GoodsSize goodsize = propPrice.getPropValue();
            sizeBean.setName(goodsize.getTypeTwo());
            // Linear search of the labels seen so far; label and csBeans grow together, so the
            // same index finds the group. Example: entries red/S, blue/M, red/L give labels [red,
            // blue], with red holding S and L.
            for (int index = 0; index < label.size(); index++) {
                if (label.get(index).equals(goodsize.getProp1())) {
                    isExist = true;
                    csBeans.get(index).getSizeBeans().add(sizeBean);
                    break;
                }
            }
            if (!isExist) {
                ColorSizeBean colorBean = new ColorSizeBean();
                colorBean.setName(goodsize.getProp1());
                colorBean.getSizeBeans().add(sizeBean);
                // A group keeps the picture of its first entry; later entries of that group don't
                // change it.
                colorBean.setPicture(propPrice.getPicture());
                csBeans.add(colorBean);
                label.add(goodsize.getProp1());
            }
        }
        labelsSize.setLabels(label);
        if (label!=null && label.size()!=0)
            tvColor.setText("已选择："+label.get(0));
        labelsSize.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View label, String labelText, int position) {
                if (labelsSizeIndex == position) {
                    // Clicking the group already shown only marks it selected again; the list is
                    // left as it is.
                    labelsSize.setSelects(position);
                } else {
                    labelsSizeIndex = position;
                    // The list is replaced by the new group's entries, so commit reads only this
                    // group.
                    adapter.setNewData(csBeans.get(position).initNumber().getSizeBeans());
                    initGoodsImage(csBeans.get(position).getPicture());
                }
                tvColor.setText("已选择："+labelText);
                // position indexes the label groups. The price comes from the first entry of the
                // chosen group, as the picture does.
                for (PropPrice propPrice : datas) {
                    if (labelText.equals(propPrice.getPropValue().getProp1())) {
                        tvMoney.setText(String.format(context.getResources().getString(R.string.item_property_price), propPrice.getPrice()));
                        break;
                    }
                }
            }
        });
        // Preselect the first group and show its entries, but only if it has at least one.
        if (csBeans.size()!=0 && csBeans.get(0).getSizeBeans().size()!=0) {
            labelsSize.setSelects(0);
            adapter.setNewData(csBeans.get(0).getSizeBeans());
        }
    }


    //显示图片
    private void initGoodsImage(String urls) {
        ImageLoader.load(ivGoodsimage, urls, 0);
    }


    private void onCiewClick() {
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSelectInformation(type);
            }
        });
        tvAddshoppingCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSelectInformation(1);
            }
        });
        tvPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSelectInformation(2);
            }
        });
    }

    /**
     * Reads only the entries now in the adapter, that is, the group shown. type is the action
     * code: 1 from add-to-cart, 2 from purchase, the dialog's type from commit.
     */
    private void getSelectInformation(int type) {
        List<ColorSizeBean> datas = adapter.getData();
        List<Map> goods = new ArrayList<>();
        for (ColorSizeBean bean : datas) {
            if (bean.getNumber() != 0) {
                Map map = new HashMap();
                map.put("sum", bean.getNumber());
                map.put("skuId", bean.getId());
                goods.add(map);
            }
        }
        // Nothing chosen: a toast asks for a quantity, the callback isn't called and the dialog
        // stays open.
        if (goods.size() == 0) {
            ToastUtil.toast("请选择数量");
            return;
        }
        // Called without a null check, so the constructor must get a listener.
        mCommitGoods.onCommit(type, goods);
        dismiss();
    }


    public interface CommitGoods {
        void onCommit(int type, List<Map> goods);
    }


}
