/*
 * Fills a body-composition report layout from one measurement record plus the current user's
 * profile, then exports the result as a JPEG snapshot of its scroll view or as a single-page PDF
 * drawn from a view. bindDataToLayout must run before saveBodyReport, because the snapshot reads
 * the scroll view from the stored binding. Both export methods write to the root of external
 * storage. Both report the outcome through OnSaveResultListener, which may be null.
 */
package com.dorrador.health.module.body;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;

import com.dorrador.health.util.NumberUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrador.health.bean.BodyMessageModel;
import com.dorrador.health.databinding.LayoutBodyReportBinding;
import com.dorrador.health.util.PictureUtil;
import com.dorrador.health.util.ScreenShotModule;
import com.dorrador.health.util.UserUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BodyReportModule {
    private Context mContext;
    private String TAG = getClass().getSimpleName();
    private String[] BMI;
    private String[] daixie;
    private String[] giliang;
    private String[] jiroulv;
    private String[] neizangzhifang;
    private String[] shuifen;
    private String[] tizhilv;
    private String[] tizhong;
    LayoutBodyReportBinding binding;
    /**
     * Record rendered by bindData; it stays null until bindDataToLayout supplies one.
     */
    private BodyMessageModel mData;

    public BodyReportModule(Context context) {
        this.mContext = context;
    }

    /**
     * Stores both arguments before rendering, because bindData reads them from fields and
     * saveBodyReport later reuses the binding.
     */
    public void bindDataToLayout(@NonNull BodyMessageModel data, @NonNull LayoutBodyReportBinding binding) {
        this.mData = data;
        this.binding = binding;
        bindData();
    }

    private void bindData() {
        // A null record leaves every view untouched, including the profile fields, which do not
        // depend on the record.
        if (mData != null) {
            binding.tvName.setText(UserUtils.getUserInfo().getNickName());
            binding.tvSex.setText("性别：" + UserUtils.getUserInfo().getSex());
            binding.tvAge.setText("年龄：" + UserUtils.getUserInfo().getAge() + "岁");
            binding.tvHeight.setText("身高：" + UserUtils.getUserInfo().getHeight());
            // The header weight shows the record's raw string, while the table row below shows it
            // after NumberUtil.strToFloat.
            binding.tvWeight.setText("体重：" + mData.getWeight() + "kg");
            binding.tvDate.setText("报告日期：" + mData.getDate());

            binding.tvBmi.setText(mData.getBmi());
            binding.tvBmiState.setText(mData.getBmiState());
            // Converted values are concatenated with a unit suffix; if strToFloat yields the float
            // 65, Java string concatenation renders it as 65.0kg, with a decimal part even for
            // whole numbers.
            binding.tvWeight1.setText(NumberUtil.strToFloat(mData.getWeight()) + "kg");
            binding.tvWeightState.setText(mData.getWeightState());
            binding.tvJirou.setText(NumberUtil.strToFloat(mData.getMuscleMass()) + "%");
            binding.tvJirouState.setText(mData.getJiRouState());
            binding.tvTizhilv.setText(NumberUtil.strToFloat(mData.getBfr()) + "%");
            binding.tvTizhilvState.setText(mData.getTiZhiLvState());
            binding.tvShuifen.setText(NumberUtil.strToFloat(mData.getWaterRate()) + "%");
            binding.tvShuifenState.setText(mData.getShuiFenState());
            binding.tvGuzhong.setText(NumberUtil.strToFloat(mData.getBoneMass()) + "%");
            binding.tvGuzhongState.setText(mData.getGuZhongState());
            // Visceral fat gets no unit suffix; the appended empty literal only turns the number
            // into text.
            binding.tvNeizhangzhifang.setText(NumberUtil.strToFloat(mData.getVisceralFat()) + "");
            binding.tvNeizhangzhifangState.setText(mData.getNeiZhangZhiFangState());
            binding.tvDaixielv.setText(NumberUtil.strToFloat(mData.getBmr()) + "千卡");
            binding.tvDaixielvState.setText(mData.getDaiXieLvState());
            binding.tvDanbaizhi.setText(NumberUtil.strToFloat(mData.getProtein()) + "%");
            binding.tvDanbaizhiState.setText(mData.getDanBaiZhiState());

        }
    }


    /**
     * Captures the whole report scroll view as one bitmap and saves it under a name built from the
     * current epoch milliseconds, so each call normally creates a new file instead of replacing
     * the last one. The listener receives the path even when saving fails, so callers must check
     * the result flag before using it.
     */
    public void saveBodyReport(final OnSaveResultListener listener) {
        ScreenShotModule screenShotModule = new ScreenShotModule(mContext);
        Bitmap bitmap = screenShotModule.getScrollViewBitmap(binding.svBodyReport);
        File file;
        file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpeg");
        // A file with this name exists only if an earlier save ran in the same millisecond;
        // deleting it lets the new image take its place.
        if (file.exists()) {
            file.delete();
        }
        boolean result = PictureUtil.saveBitmap(bitmap, file.getPath());
        if (listener != null)
            listener.onSave(result, file.getPath());

    }

    public interface OnSaveResultListener {
        void onSave(boolean result, String path);
    }

    /**
     * Renders the given view onto one PDF page the size of the display in pixels and writes it to
     * result.pdf at the external storage root, replacing any earlier file. On success the listener
     * gets true and the path; any exception shows a toast and reports false with a null path.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void createBodyMsgPdf(final View view, final BodyReportModule.OnSaveResultListener listener) {

        File pdfFile = new File(Environment.getExternalStorageDirectory(), "result.pdf");
        if (pdfFile.exists()) {
            pdfFile.delete();
        }
        FileOutputStream out = null;
        PdfDocument document = null;
        // Declared outside the try so the finally block can reach a page that a failure left open.
        PdfDocument.Page page = null;
        try {
            out = new FileOutputStream(pdfFile);

            document = new PdfDocument();
            Point screenSize = new Point();
            // A view that is not attached to a window has no display, so this call throws and the
            // method reports failure.
            view.getDisplay().getSize(screenSize);

            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(screenSize.x, screenSize.y, 2).create();
            // If drawing throws after this, the page stays open, and the document cannot be closed
            // until the page is finished, which the finally block handles.
            page = document.startPage(pageInfo);
            view.draw(page.getCanvas());
            document.finishPage(page);
            document.writeTo(out);
            document.close();
            out.close();
            Log.d(TAG, "run: " + pdfFile.getAbsolutePath());
            if (listener != null)
                listener.onSave(true, pdfFile.getPath());

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("PDF生成失败");
            if (listener != null)
                listener.onSave(false, null);
        } finally {
            if (out != null)
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            // Closing a document whose current page is unfinished throws IllegalStateException, so
            // the handler finishes the page started above and closes again; on success the
            // document was already closed in the try block.
            if (document != null) {
                try {
                    document.close();
                } catch (IllegalStateException e) {
                    document.finishPage(page);
                    document.close();
                }
            }
        }
    }
}
