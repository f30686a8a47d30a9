/*
 * Inflates and binds a body-measurement detail layout on behalf of a host screen, and serves as
 * that layout's click handler. The constructor loads the range string arrays from resources.
 * bindDataToLayout inflates the layout, registers this object as a binding variable and sets the
 * model, and setNewData later rebinds a different model on the same binding. Each row handler
 * builds a WeightDetailBean from one array and the model's value and shows it in BodyMsgDialog,
 * doing nothing while no model is set. saveBodyReport draws the layout's ScrollView to a bitmap
 * and writes it to external storage, reporting the result to a listener.
 */
package com.dorrador.health.module.body;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.dorrador.health.R;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.bean.response.WeightDetailBean;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.PictureUtil;
import com.dorrador.health.util.ScreenShotModule;
import com.dorrador.health.widgets.dialog.BodyMsgDialog;

import java.io.File;

public class BodyMsgModule {
    private String TAG = getClass().getSimpleName();

    /**
     * Range arrays, one per row dialog, loaded once in the constructor from the context's
     * resources.
     */
    private String[] BMI;
    private String[] daixie;
    private String[] giliang;
    private String[] jiroulv;
    private String[] neizangzhifang;
    private String[] shuifen;
    private String[] tizhilv;
    private String[] tizhong;
    private String[] danbazhi;
    private String[] bodyage;
    private String[] bodytype;

    /**
     * Current model; null until bindDataToLayout or setNewData sets it, and checked by every click
     * handler through checkData.
     */
    private BodyMessageModel mData;
    private Context mContext;
    /**
     * Created by bindDataToLayout, so bindData, setNewData and saveBodyReport all need that call
     * to come first.
     */
    private ViewDataBinding binding;

    public BodyMsgModule(Context mContext) {
        this.mContext = mContext;
        init();
    }

    private void init() {

        BMI = mContext.getResources().getStringArray(R.array.BMI);
        daixie = mContext.getResources().getStringArray(R.array.daixie);
        giliang = mContext.getResources().getStringArray(R.array.giliang);
        jiroulv = mContext.getResources().getStringArray(R.array.jiroulv);
        neizangzhifang = mContext.getResources().getStringArray(R.array.neizangzhifang);
        shuifen = mContext.getResources().getStringArray(R.array.shuifen);
        tizhilv = mContext.getResources().getStringArray(R.array.tizhilv);
        tizhong = mContext.getResources().getStringArray(R.array.tizhong);
        danbazhi = mContext.getResources().getStringArray(R.array.danbazhi);
        bodyage = mContext.getResources().getStringArray(R.array.bodyage);
        bodytype = mContext.getResources().getStringArray(R.array.bodytype);
    }

    public void bindDataToLayout(@NonNull BodyMessageModel data, int resId, ViewGroup parent) {
        mData = data;
        // attachToRoot is true only when a parent is given; with a null parent the inflated view
        // stays detached.
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), resId, parent, parent == null ? false : true);
        // data-binding variable id of the click handler
        binding.setVariable(17, this);
        // bindData skips a null model, so the layout can be inflated with its handler bound but no
        // data yet.
        bindData();
    }

    private void bindData() {
        if (mData == null)
            return;
        // data-binding variable id of the model
        binding.setVariable(9, mData);
    }
    /**
     * Reuses the existing binding; passing null leaves the previous model displayed but disables
     * the click handlers through checkData.
     */
    public void setNewData(BodyMessageModel model){
        mData = model;
        bindData();
    }


    /**
     * 保存体测报告
     */
    public void saveBodyReport(OnSaveResultListener listener){
        ScreenShotModule screenShotModule = new ScreenShotModule(mContext);
        // The bound layout must contain a ScrollView with id sv, since that view is what gets
        // captured.
        Bitmap bitmap = screenShotModule.getScrollViewBitmap((ScrollView) binding.getRoot().findViewById(R.id.sv));
        // The file is named from the current time in milliseconds, as "<millis>.jpeg", at the root
        // of external storage; a file of the same name is deleted first.
        File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpeg");
        if (file.exists()){
            file.delete();
        }
        // The listener receives the path even when saving failed, so callers should check the
        // boolean.
        boolean b = PictureUtil.saveBitmap(bitmap, file.getPath());
        if (listener!=null)
        listener.onSave(b,file.getPath());
    }

    public void onLlBmiClicked(View view) {
        // Handlers take a View so the layout can bind them as click listeners; checkData makes a
        // tap before any model is set do nothing.
        if (!checkData()) return;
        WeightDetailBean weightBean = new WeightDetailBean();
        weightBean.setData(BMI);
        weightBean.setCurrValue(NumberUtil.strToFloat(mData.getBmi()));
        new BodyMsgDialog(mContext, weightBean).show();
    }

    public void onLlWeightClicked(View view) {
        if (!checkData()) return;
        WeightDetailBean weightBean = new WeightDetailBean();
        weightBean.setData(tizhong);
        // Uses the raw weight string rather than a formatted one, so the dialog gets a parseable
        // number.
        weightBean.setCurrValue(NumberUtil.strToFloat(mData.getWeight()));
        new BodyMsgDialog(mContext, weightBean).show();
    }

    public void onLlTizhilvClicked(View view) {
        if (!checkData()) return;
        WeightDetailBean weightBean = new WeightDetailBean();
        weightBean.setData(tizhilv);
        weightBean.setCurrValue(NumberUtil.strToFloat(mData.getBfr()));
        new BodyMsgDialog(mContext, weightBean).show();
    }

    public void onLlJirouClicked( View view) {
        if (!checkData()) return;
        WeightDetailBean weightBean = new WeightDetailBean();
        weightBean.setData(jiroulv);
        weightBean.setCurrValue(NumberUtil.strToFloat(mData.getMuscleMass()));
        new BodyMsgDialog(mContext, weightBean).show();
    }

    public void onLlShuifenClicked( View view) {
        if (!checkData()) return;
        WeightDetailBean weightBean = new WeightDetailBean();
        weightBean.setData(shuifen);
        weightBean.setCurrValue(NumberUtil.strToFloat(mData.getWaterRate()));
        new BodyMsgDialog(mContext, weightBean).show();
    }

    public void onLlGuzhongClicked( View view) {
        if (!checkData()) return;
        WeightDetailBean weightBean = new WeightDetailBean();
        weightBean.setData(giliang);
        weightBean.setCurrValue(NumberUtil.strToFloat(mData.getBoneMass()));
        new BodyMsgDialog(mContext, weightBean).show();
    }

    public void onLlDaixielvClicked(View view) {
        if (!checkData()) return;
        WeightDetailBean weightBean = new WeightDetailBean();
        weightBean.setData(daixie);
        weightBean.setCurrValue(NumberUtil.strToFloat(mData.getBmr()));
        new BodyMsgDialog(mContext, weightBean).show();
    }

    public void onLlNeizhangzhifangClicked(View view) {
        if (!checkData()) return;
        WeightDetailBean weightBean = new WeightDetailBean();
        weightBean.setData(neizangzhifang);
        weightBean.setCurrValue(NumberUtil.strToFloat(mData.getVisceralFat()));
        new BodyMsgDialog(mContext, weightBean).show();
    }

    public void onLlDanbazhiClicked(View view) {
        if (!checkData()) return;
        WeightDetailBean weightBean = new WeightDetailBean();
        weightBean.setData(danbazhi);
        weightBean.setCurrValue(NumberUtil.strToFloat(mData.getProtein()));
        new BodyMsgDialog(mContext, weightBean).show();
    }

    public void onLlBodyageClicked(View view) {
        if (!checkData()) return;
        WeightDetailBean weightBean = new WeightDetailBean();
        weightBean.setData(bodyage);
        weightBean.setCurrValue(NumberUtil.strToFloat(mData.getBodyAge()));
        // isHighValue is set only for the body age and body type rows.
        weightBean.isHighValue=true;
        new BodyMsgDialog(mContext, weightBean).show();
    }

    public void onLlBodytypeClicked(View view) {
        if (!checkData()) return;
        WeightDetailBean weightBean = new WeightDetailBean();
        weightBean.setData(bodytype);
        // Body type passes the model's text as subName and sets no current value, unlike the
        // numeric rows.
        weightBean.subName=mData.getBodyType();
        weightBean.isHighValue=true;
        new BodyMsgDialog(mContext, weightBean).show();
    }

    private boolean checkData(){
        return mData!=null;
    }

    /**
     * Callback for saveBodyReport: result is the PictureUtil.saveBitmap outcome and path is the
     * target file's path.
     */
    public interface OnSaveResultListener{
        void onSave(boolean result,String path);
    }
}
