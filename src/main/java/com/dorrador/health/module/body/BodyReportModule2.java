/*
 * Fills a body-composition report layout entirely from the current user's stored profile, stamped
 * with the current date, and exports it as a JPEG of its scroll view or as a single-page PDF of a
 * view. bindLayout must run first, because it stores the binding that both JPEG save methods read,
 * loads string arrays from resources, and then fills the text views. Results reach callers through
 * return values or through OnSaveResultListener, which may be null.
 */
package com.dorrador.health.module.body;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;

import com.dorrador.health.util.NumberUtil;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrador.health.R;
import com.dorrador.health.databinding.LayoutBodyReportBinding;
import com.dorrador.health.util.PictureUtil;
import com.dorrador.health.util.ScreenShotModule;
import com.dorrador.health.util.UserUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BodyReportModule2 {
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
  /**
   * Set by bindLayout; the save methods dereference it, so they cannot run before bindLayout.
   */
  LayoutBodyReportBinding binding;

  public BodyReportModule2(Context context) {
    this.mContext = context;
  }

  /**
   * The binding must be stored before bindData, which writes straight into its views.
   */
  public void bindLayout(LayoutBodyReportBinding binding) {
    this.binding = binding;
    initData();
    bindData();
  }

  /**
   * Replaces all eight arrays with values from the context's resources, so each bindLayout call
   * loads them again.
   */
  private void initData() {
    BMI = mContext.getResources().getStringArray(R.array.BMI);
    daixie = mContext.getResources().getStringArray(R.array.daixie);
    giliang = mContext.getResources().getStringArray(R.array.giliang);
    jiroulv = mContext.getResources().getStringArray(R.array.jiroulv);
    neizangzhifang = mContext.getResources().getStringArray(R.array.neizangzhifang);
    shuifen = mContext.getResources().getStringArray(R.array.shuifen);
    tizhilv = mContext.getResources().getStringArray(R.array.tizhilv);
    tizhong = mContext.getResources().getStringArray(R.array.tizhong);
  }


  private void bindData() {
    // UserUtils.getUserInfo() is called again for each field, so every value comes from whatever
    // profile it returns at binding time; no measurement record is passed in.
    binding.tvName.setText(UserUtils.getUserInfo().getNickName());
    binding.tvSex.setText("性别：" + UserUtils.getUserInfo().getSex());
    binding.tvAge.setText("年龄：" + UserUtils.getUserInfo().getAge() + "岁");
    binding.tvHeight.setText("身高：" + UserUtils.getUserInfo().getHeight());
    binding.tvWeight.setText("体重：" + UserUtils.getUserInfo().getWeight() + "kg");
    // The report date is the moment of binding, not the time of any measurement.
    binding.tvDate.setText("报告日期：" + TimeUtils.getNowDate());

    binding.tvBodyScore.setText(UserUtils.getUserInfo().getBodyScore() + "分");
    binding.tvBodyState.setText(UserUtils.getUserInfo().getBodyType());

    binding.tvBmi.setText(UserUtils.getUserInfo().getBmi());
    binding.tvBmiState.setText(UserUtils.getUserInfo().getBmiState());
    // Numeric fields pass through NumberUtil.strToFloat before a unit is appended, so the header
    // weight above shows the raw string while this row shows the converted value; a float 65 would
    // print as 65.0kg.
    binding.tvWeight1.setText(NumberUtil.strToFloat(UserUtils.getUserInfo().getWeight()) + "kg");
    binding.tvWeightState.setText(UserUtils.getUserInfo().getWeightState());
    binding.tvJirou.setText(NumberUtil.strToFloat(UserUtils.getUserInfo().getMuscleMass()) + "%");
    binding.tvJirouState.setText(UserUtils.getUserInfo().getJiRouState());
    binding.tvTizhilv.setText(NumberUtil.strToFloat(UserUtils.getUserInfo().getBfr()) + "%");
    binding.tvTizhilvState.setText(UserUtils.getUserInfo().getTiZhiLvState());
    binding.tvShuifen.setText(NumberUtil.strToFloat(UserUtils.getUserInfo().getWaterRate()) + "%");
    binding.tvShuifenState.setText(UserUtils.getUserInfo().getShuiFenState());
    binding.tvGuzhong.setText(NumberUtil.strToFloat(UserUtils.getUserInfo().getBoneMass()) + "%");
    binding.tvGuzhongState.setText(UserUtils.getUserInfo().getGuZhongState());
    // Visceral fat gets no unit; the empty literal only turns the number into text.
    binding.tvNeizhangzhifang.setText(NumberUtil.strToFloat(UserUtils.getUserInfo().getVisceralFat()) + "");
    binding.tvNeizhangzhifangState.setText(UserUtils.getUserInfo().getNeiZhangZhiFangState());
    binding.tvDaixielv.setText(NumberUtil.strToFloat(UserUtils.getUserInfo().getBmr()) + "千卡");
    binding.tvDaixielvState.setText(UserUtils.getUserInfo().getDaiXieLvState());

  }

  /**
   * Writes the scroll-view snapshot to the fixed name 222.jpeg, so each save replaces the previous
   * image; the delete clears the old file first, and only the success flag is returned.
   */
  public boolean saveBodyReport() {
    ScreenShotModule screenShotModule = new ScreenShotModule(mContext);
    Bitmap bitmap = screenShotModule.getScrollViewBitmap(binding.svBodyReport);
    File file;
    file = new File(Environment.getExternalStorageDirectory(), "222.jpeg");
    if (file.exists()) {
      file.delete();
    }
    boolean result = PictureUtil.saveBitmap(bitmap, file.getPath());
    return result;
  }

  /**
   * Performs the same save as the overload without arguments and also passes the flag and path to
   * a non-null listener; the path is sent even when saving failed.
   */
  public boolean saveBodyReport(OnSaveResultListener listener) {
    ScreenShotModule screenShotModule = new ScreenShotModule(mContext);
    Bitmap bitmap = screenShotModule.getScrollViewBitmap(binding.svBodyReport);
    File file;
    file = new File(Environment.getExternalStorageDirectory(), "222.jpeg");
    if (file.exists()) {
      file.delete();
    }
    boolean result = PictureUtil.saveBitmap(bitmap, file.getPath());
    if (listener != null)
      listener.onSave(result, file.getPath());
    return result;
  }

  public interface OnSaveResultListener {
    void onSave(boolean result, String path);
  }

  /**
   * Draws the given view onto one display-sized PDF page and writes it to result.pdf at the
   * external storage root, replacing any earlier file. On success the listener gets true and the
   * path; any exception shows a toast and reports false with a null path.
   */
  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  public void createBodyMsgPdf(final View view, final OnSaveResultListener listener) {

    File pdfFile = new File(Environment.getExternalStorageDirectory(), "result.pdf");
    if (pdfFile.exists()) {
      pdfFile.delete();
    }
    FileOutputStream out = null;
    PdfDocument document = null;
    try {
      out = new FileOutputStream(pdfFile);

      document = new PdfDocument();
      Point screenSize = new Point();
      // A view that is not attached to a window has no display, so this call throws and the method
      // reports failure.
      view.getDisplay().getSize(screenSize);

      PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(screenSize.x, screenSize.y, 2).create();
      PdfDocument.Page page = document.startPage(pageInfo);
      // The inner finally finishes the page even when drawing throws, so no page is left open and
      // the closes in the outer finally do not hit the unfinished-page IllegalStateException.
      try {
        view.draw(page.getCanvas());
      } finally {
        document.finishPage(page);
      }
      // writeTo requires the current page to be finished, so it must follow finishPage; the
      // document is closed only after its bytes reach the stream.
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
      // Closes the document and stream when writing failed partway; on success they were already
      // closed above.
      if (document != null)
        document.close();
      if (out != null)
        try {
          out.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
    }
  }
}
