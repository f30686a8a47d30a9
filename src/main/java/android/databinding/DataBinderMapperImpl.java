/*
 * Maps layout resource ids and root-view tags to the ViewDataBinding subclass for each layout, and
 * maps binding-variable ids to their names. getDataBinder switches on the layout id, requires the
 * view's tag to be the string "layout/<name>_0" for that layout, and then builds the matching
 * binding from the given component and view. It throws when the tag is missing or different, and
 * returns null for ids it does not list. getLayoutId works the other way, turning such a tag
 * string back into its R.layout id, or 0 when it has none. convertBrIdToString reads a fixed name
 * table by index, and no call depends on another having run first.
 */
package android.databinding;

import android.view.View;

import com.zenvavia.common.databinding.ActivityCommonWebviewBinding;
import com.zenvavia.common.databinding.DatabindingItemBinding;
import com.zenvavia.common.databinding.DialogSimpleTipBinding;
import com.zenvavia.common.databinding.FragmentCommonWebviewBinding;
import com.zenvavia.common.databinding.LayoutEmptyViewBinding;
import com.zenvavia.common.databinding.LoadMoreViewBinding;
import com.zenvavia.common.databinding.SimpleDividerBinding;
import com.zenvavia.common.databinding.SimpleToolbarBinding;
import com.zenvavia.common.databinding.TitleViewBinding;
import com.zenvavia.zxing.databinding.ActivityBaseZxingScanBinding;
import com.dorrador.health.R;
import com.dorrador.health.databinding.ActivityAccountBindingBinding;
import com.dorrador.health.databinding.ActivityAdviceBinding;
import com.dorrador.health.databinding.ActivityAreaCodeBinding;
import com.dorrador.health.databinding.ActivityArticleDetailsBinding;
import com.dorrador.health.databinding.ActivityAuditBinding;
import com.dorrador.health.databinding.ActivityAuthInfoBinding;
import com.dorrador.health.databinding.ActivityAuthManageBinding;
import com.dorrador.health.databinding.ActivityAuthPassBinding;
import com.dorrador.health.databinding.ActivityBbsBinding;
import com.dorrador.health.databinding.ActivityBbsFollowAndFanceBinding;
import com.dorrador.health.databinding.ActivityBbsMeBinding;
import com.dorrador.health.databinding.ActivityBbsMessageBinding;
import com.dorrador.health.databinding.ActivityBbsdynamicBinding;
import com.dorrador.health.databinding.ActivityBindEquipmentBinding;
import com.dorrador.health.databinding.ActivityBindingPhoneBinding;
import com.dorrador.health.databinding.ActivityBodyMessage1Binding;
import com.dorrador.health.databinding.ActivityBodyMessage2Binding;
import com.dorrador.health.databinding.ActivityBodyMessageBinding;
import com.dorrador.health.databinding.ActivityBodyMessageHistoryBinding;
import com.dorrador.health.databinding.ActivityBodyReport3Binding;
import com.dorrador.health.databinding.ActivityBodyReportBinding;
import com.dorrador.health.databinding.ActivityChangeLevelBinding;
import com.dorrador.health.databinding.ActivityChangePhonenum2Binding;
import com.dorrador.health.databinding.ActivityChangePhonenumBinding;
import com.dorrador.health.databinding.ActivityCommonWebview1Binding;
import com.dorrador.health.databinding.ActivityCourseBinding;
import com.dorrador.health.databinding.ActivityEditAddressBinding;
import com.dorrador.health.databinding.ActivityEditPasswordBinding;
import com.dorrador.health.databinding.ActivityEditVisitorInfoBinding;
import com.dorrador.health.databinding.ActivityForgetPwdBinding;
import com.dorrador.health.databinding.ActivityGuideBinding;
import com.dorrador.health.databinding.ActivityImageGlanceBinding;
import com.dorrador.health.databinding.ActivityInviteAgencysBinding;
import com.dorrador.health.databinding.ActivityLineChartViewBinding;
import com.dorrador.health.databinding.ActivityLoginBinding;
import com.dorrador.health.databinding.ActivityLogisticsBinding;
import com.dorrador.health.databinding.ActivityLogisticsInformationBinding;
import com.dorrador.health.databinding.ActivityMainBinding;
import com.dorrador.health.databinding.ActivityMessageListBinding;
import com.dorrador.health.databinding.ActivityMineEquipmentBinding;
import com.dorrador.health.databinding.ActivityMineMessageBinding;
import com.dorrador.health.databinding.ActivityMineRecordBinding;
import com.dorrador.health.databinding.ActivityMineTargetBinding;
import com.dorrador.health.databinding.ActivityMomentsMeterialBinding;
import com.dorrador.health.databinding.ActivityMyBankCardBinding;
import com.dorrador.health.databinding.ActivityMyDeviceBinding;
import com.dorrador.health.databinding.ActivityMyInventoryBinding;
import com.dorrador.health.databinding.ActivityMyOrderBinding;
import com.dorrador.health.databinding.ActivityMyQrcodeBinding;
import com.dorrador.health.databinding.ActivityMyWalletBinding;
import com.dorrador.health.databinding.ActivityNoticeBinding;
import com.dorrador.health.databinding.ActivityOriginWeightBinding;
import com.dorrador.health.databinding.ActivityPublishTweetBinding;
import com.dorrador.health.databinding.ActivityPublishWeightInfoBinding;
import com.dorrador.health.databinding.ActivityRankBinding;
import com.dorrador.health.databinding.ActivityRegisterBinding;
import com.dorrador.health.databinding.ActivitySchoolBinding;
import com.dorrador.health.databinding.ActivityScoreBinding;
import com.dorrador.health.databinding.ActivityScoreDetailBinding;
import com.dorrador.health.databinding.ActivitySearchGoodsBinding;
import com.dorrador.health.databinding.ActivitySelectAreaBinding;
import com.dorrador.health.databinding.ActivitySettingBinding;
import com.dorrador.health.databinding.ActivityShareBinding;
import com.dorrador.health.databinding.ActivityShareDetailBinding;
import com.dorrador.health.databinding.ActivityShareMomentMeterialBinding;
import com.dorrador.health.databinding.ActivityShoppingCartBinding;
import com.dorrador.health.databinding.ActivitySignInBinding;
import com.dorrador.health.databinding.ActivityTeamManageBinding;
import com.dorrador.health.databinding.ActivityThirdLoginBinding;
import com.dorrador.health.databinding.ActivityUpgradeSuccessPageBinding;
import com.dorrador.health.databinding.ActivityVisitorBinding;
import com.dorrador.health.databinding.ActivityVisitorBodyMessageHistoryBinding;
import com.dorrador.health.databinding.ActivityVisitorWeightBinding;
import com.dorrador.health.databinding.ActivityWalkRecordBinding;
import com.dorrador.health.databinding.ActivityWeChatBindBinding;
import com.dorrador.health.databinding.ActivityWeightDetailBinding;
import com.dorrador.health.databinding.ActivityWeightUnitBinding;
import com.dorrador.health.databinding.ActivityWelcomeBinding;
import com.dorrador.health.databinding.ActivityWifiDeviceUserListBinding;
import com.dorrador.health.databinding.ActivityZxingScanBinding;
import com.dorrador.health.databinding.AtivityBindBleDeviceBinding;
import com.dorrador.health.databinding.DialogAddVisitorBinding;
import com.dorrador.health.databinding.DialogBbsPublishBinding;
import com.dorrador.health.databinding.DialogSelectPayType1Binding;
import com.dorrador.health.databinding.DialogUpnumberBinding;
import com.dorrador.health.databinding.FragmentBbs1Binding;
import com.dorrador.health.databinding.FragmentBbsBinding;
import com.dorrador.health.databinding.FragmentBbsFollowBinding;
import com.dorrador.health.databinding.FragmentBbsFound1Binding;
import com.dorrador.health.databinding.FragmentBbsFoundBinding;
import com.dorrador.health.databinding.FragmentBbsMeBinding;
import com.dorrador.health.databinding.FragmentBbsMessageBinding;
import com.dorrador.health.databinding.FragmentBindedDevice1Binding;
import com.dorrador.health.databinding.FragmentBindedDevice2Binding;
import com.dorrador.health.databinding.FragmentBindedDeviceBinding;
import com.dorrador.health.databinding.FragmentBleDeviceBinding;
import com.dorrador.health.databinding.FragmentCommonListBinding;
import com.dorrador.health.databinding.FragmentCourseAllBinding;
import com.dorrador.health.databinding.FragmentFoundBinding;
import com.dorrador.health.databinding.FragmentHomeBinding;
import com.dorrador.health.databinding.FragmentHomeVisitorBinding;
import com.dorrador.health.databinding.FragmentMallhomeBinding;
import com.dorrador.health.databinding.FragmentMeBinding;
import com.dorrador.health.databinding.FragmentMomentsMeterialPageBinding;
import com.dorrador.health.databinding.FragmentMyDeviceBinding;
import com.dorrador.health.databinding.FragmentNewShareStyleBinding;
import com.dorrador.health.databinding.FragmentOrderlistBinding;
import com.dorrador.health.databinding.FragmentScaleBinding;
import com.dorrador.health.databinding.FragmentShareStyleOneBinding;
import com.dorrador.health.databinding.FragmentShareStyleThreeBinding;
import com.dorrador.health.databinding.FragmentShareStyleTwoBinding;
import com.dorrador.health.databinding.FragmentTeamAgentBinding;
import com.dorrador.health.databinding.FragmentWalk1Binding;
import com.dorrador.health.databinding.FragmentWalkBinding;
import com.dorrador.health.databinding.FragmentWalkRecordBinding;
import com.dorrador.health.databinding.FragmentWebviewBinding;
import com.dorrador.health.databinding.FragmentWeight1Binding;
import com.dorrador.health.databinding.FragmentWeightBinding;
import com.dorrador.health.databinding.FragmentWeightVisitorBinding;
import com.dorrador.health.databinding.FragmentWifiDeviceBinding;
import com.dorrador.health.databinding.ItemBbsFollowAndFanceBinding;
import com.dorrador.health.databinding.ItemBbsFoundBinding;
import com.dorrador.health.databinding.ItemBbsMsgFanceBinding;
import com.dorrador.health.databinding.ItemBbsMsgPriceBinding;
import com.dorrador.health.databinding.ItemBbsPostWeightInfoBinding;
import com.dorrador.health.databinding.ItemBleDeviceBinding;
import com.dorrador.health.databinding.ItemBodyHistoryBinding;
import com.dorrador.health.databinding.ItemBodyHistorySubBinding;
import com.dorrador.health.databinding.ItemCommissionBinding;
import com.dorrador.health.databinding.ItemHomeMenuBinding;
import com.dorrador.health.databinding.ItemHomeMsg2Binding;
import com.dorrador.health.databinding.ItemHomeMsgBinding;
import com.dorrador.health.databinding.ItemLsBleDeviceBinding;
import com.dorrador.health.databinding.ItemMessageBinding;
import com.dorrador.health.databinding.ItemMomentsImageBinding;
import com.dorrador.health.databinding.ItemNoticeBinding;
import com.dorrador.health.databinding.ItemOriginWeightBinding;
import com.dorrador.health.databinding.ItemRankBinding;
import com.dorrador.health.databinding.ItemScaleMenuBinding;
import com.dorrador.health.databinding.ItemSchoolBinding;
import com.dorrador.health.databinding.ItemScoreBinding;
import com.dorrador.health.databinding.ItemScoreDetailBinding;
import com.dorrador.health.databinding.ItemSelectImageBinding;
import com.dorrador.health.databinding.ItemShareMomentMeterialBinding;
import com.dorrador.health.databinding.ItemShareWalkRecordChartviewBinding;
import com.dorrador.health.databinding.ItemTeamAgencyBinding;
import com.dorrador.health.databinding.ItemUpgradeTeamTypeBinding;
import com.dorrador.health.databinding.ItemVisitorBinding;
import com.dorrador.health.databinding.ItemVisitorBodyMsgBinding;
import com.dorrador.health.databinding.ItemWalkRecordChartviewBinding;
import com.dorrador.health.databinding.ItemWifiDeviceUserBinding;
import com.dorrador.health.databinding.LayoutBbsMeHeadBodyInfoBinding;
import com.dorrador.health.databinding.LayoutBbsWeightInfoDetailContentBinding;
import com.dorrador.health.databinding.LayoutBodyMsgBinding;
import com.dorrador.health.databinding.LayoutBodyMsgHistoryHeaderBinding;
import com.dorrador.health.databinding.LayoutBodyMsgTopUserBinding;
import com.dorrador.health.databinding.LayoutBodyMsgTopVistorBinding;
import com.dorrador.health.databinding.LayoutBodyReportBinding;
import com.dorrador.health.databinding.LayoutBodyReportOldBinding;
import com.dorrador.health.databinding.LayoutEmptyVeiwBtnListBinding;
import com.dorrador.health.databinding.LayoutEmptyVeiwListBinding;
import com.dorrador.health.databinding.LayoutHomeContentBinding;
import com.dorrador.health.databinding.LayoutHomeMenuBinding;
import com.dorrador.health.databinding.LayoutHomeMsg1Binding;
import com.dorrador.health.databinding.LayoutHomeMsgBinding;
import com.dorrador.health.databinding.LayoutHomeSlideShowBinding;
import com.dorrador.health.databinding.LayoutPublishWeightInfoBinding;
import com.dorrador.health.databinding.LayoutShareStyleNewContentBinding;
import com.dorrador.health.databinding.LayoutShareStyleThreeLeftBinding;
import com.dorrador.health.databinding.LayoutShareStyleThreeRightBinding;
import com.dorrador.health.databinding.LayoutWalkRecordChartviewBinding;
import com.dorrador.health.databinding.ViewHeaderScoreBinding;

/**
 * Implements the data binding library's DataBinderMapper for these layouts. It holds no fields,
 * and every method computes its answer from its arguments alone, so instances are interchangeable
 * and calls can come in any order. getDataBinder and getLayoutId must list the same layouts with
 * the same tag strings. A layout present in only one of the two switches can be bound by id but
 * not found from its tag, or found from its tag but not bound.
 */
class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * There are no fields to set, so the constructor does nothing beyond giving the mapper a public
   * no-argument form, and any instance behaves like any other.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a layout whose root is a single view. The layout id selects a case, and
   * that case requires view.getTag() to equal the layout's own "layout/<name>_0" string before it
   * calls the binding's constructor with the component and the view. view must not be null,
   * because getTag() is called on it before any check. A known id with a wrong or missing tag
   * throws, so a null result always means the id itself was not recognised.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The labels are R.layout constants. Java requires them to be constant ints with no duplicates
    // in one switch, so two layouts can never silently share a branch. The order of the cases has
    // no effect on which one runs.
    switch(layoutId) {
                // Every case follows the same three steps: fetch the tag, fail on null, and accept
                // only the exact expected string. The braces around each body give it its own
                // scope, which lets every case declare a final local named tag without a
                // duplicate-variable error.
                case R.layout.activity_account_binding: {
          // The tag is read once into a final local, so the null test, the comparison and the text
          // of any error message all work on that one read.
          final Object tag = view.getTag();
          // A missing tag raises a plain RuntimeException whose fixed message names no layout. A
          // tag that is present but wrong raises IllegalArgumentException further down, with the
          // layout name and the received value. A log therefore shows which of the two problems
          // happened.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // The expected literal is the receiver of equals. A tag of some other type, such as an
          // Integer, simply compares false and ends in the IllegalArgumentException below rather
          // than a ClassCastException. Only the "_0" form is accepted, so
          // "layout/activity_account_binding_1" is rejected too.
          if ("layout/activity_account_binding_0".equals(tag)) {
            // The layout activity_account_binding maps to ActivityAccountBindingBinding: the
            // resource name is turned into camel case and "Binding" is appended, so the repeated
            // word is expected. Renaming this layout means changing the class, this case label,
            // the tag string and the matching entry in getLayoutId together.
            return new ActivityAccountBindingBinding(bindingComponent, view);
          }
          // String concatenation calls the tag's toString(), so the message shows what was
          // actually set. For example, if a view inflated from activity_login is passed with this
          // id, the message ends "Received: layout/activity_login_0", which names the layout the
          // view really came from.
          throw new IllegalArgumentException("The tag for activity_account_binding is invalid. Received: " + tag);
        }
        // Worked example: with id R.layout.activity_advice and a view tagged
        // "layout/activity_advice_0", the call returns a new ActivityAdviceBinding. With a null
        // tag it throws RuntimeException("view must have a tag"), and with
        // "layout/activity_advice_1" it throws IllegalArgumentException. No path in this case
        // returns null.
        case R.layout.activity_advice: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_advice_0".equals(tag)) {
            return new ActivityAdviceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_advice is invalid. Received: " + tag);
        }
        // Nothing is cached here. Each call for activity_area_code constructs a fresh
        // ActivityAreaCodeBinding, so two calls on the same view give two different objects, and
        // the caller decides which one to keep.
        case R.layout.activity_area_code: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_area_code_0".equals(tag)) {
            return new ActivityAreaCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_area_code is invalid. Received: " + tag);
        }
        // The equality test is exact and case-sensitive. "Layout/activity_article_details_0", or
        // the right text with a trailing space, is rejected the same way as an unrelated string.
        case R.layout.activity_article_details: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_article_details_0".equals(tag)) {
            return new ActivityArticleDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_details is invalid. Received: " + tag);
        }
        // bindingComponent is handed to the constructor untouched. This method never reads it or
        // checks it for null, so any null handling for it lies inside ActivityAuditBinding.
        case R.layout.activity_audit: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_audit_0".equals(tag)) {
            return new ActivityAuditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_audit is invalid. Received: " + tag);
        }
        case R.layout.activity_auth_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_auth_info_0".equals(tag)) {
            return new ActivityAuthInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_info is invalid. Received: " + tag);
        }
        // activity_auth_info, activity_auth_manage and activity_auth_pass share a prefix, but each
        // case demands its own full string. A view tagged for activity_auth_info and passed with
        // this id therefore fails here; no prefix or partial matching takes place.
        case R.layout.activity_auth_manage: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_auth_manage_0".equals(tag)) {
            return new ActivityAuthManageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_manage is invalid. Received: " + tag);
        }
        case R.layout.activity_auth_pass: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_auth_pass_0".equals(tag)) {
            return new ActivityAuthPassBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_pass is invalid. Received: " + tag);
        }
        // The binding type for this layout is imported from the zxing databinding package rather
        // than the app's own, yet its id comes from the same imported R class. The case compiles
        // only while that R class exposes activity_base_zxing_scan.
        case R.layout.activity_base_zxing_scan: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_base_zxing_scan_0".equals(tag)) {
            return new ActivityBaseZxingScanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_zxing_scan is invalid. Received: " + tag);
        }
        // activity_bbs has relatives bound here under activity_bbs_me, activity_bbs_message,
        // activity_bbs_follow_and_fance and activity_bbsdynamic. Because equals compares the whole
        // string, the shared start gives none of them any overlap with this case.
        case R.layout.activity_bbs: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_bbs_0".equals(tag)) {
            return new ActivityBbsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bbs is invalid. Received: " + tag);
        }
        // The tag must spell the resource name character for character. The string is compared
        // exactly as written, with no trimming or case folding applied.
        case R.layout.activity_bbs_follow_and_fance: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_bbs_follow_and_fance_0".equals(tag)) {
            return new ActivityBbsFollowAndFanceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bbs_follow_and_fance is invalid. Received: " + tag);
        }
        case R.layout.activity_bbs_me: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_bbs_me_0".equals(tag)) {
            return new ActivityBbsMeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bbs_me is invalid. Received: " + tag);
        }
        case R.layout.activity_bbs_message: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_bbs_message_0".equals(tag)) {
            return new ActivityBbsMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bbs_message is invalid. Received: " + tag);
        }
        // The layout name has no underscore after "bbs", so the class is ActivityBbsdynamicBinding
        // with a lower-case d. The Java name follows the underscores in the resource name, not
        // word boundaries.
        case R.layout.activity_bbsdynamic: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_bbsdynamic_0".equals(tag)) {
            return new ActivityBbsdynamicBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bbsdynamic is invalid. Received: " + tag);
        }
        case R.layout.activity_bind_equipment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_bind_equipment_0".equals(tag)) {
            // The constructor receives the very view whose tag was just checked, so the binding is
            // built around the object the caller passed in.
            return new ActivityBindEquipmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_equipment is invalid. Received: " + tag);
        }
        case R.layout.activity_binding_phone: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_binding_phone_0".equals(tag)) {
            return new ActivityBindingPhoneBinding(bindingComponent, view);
          }
          // IllegalArgumentException extends RuntimeException. A caller that catches
          // RuntimeException around this method sees both the missing-tag and the wrong-tag
          // failure; a caller that catches only IllegalArgumentException lets the missing-tag one
          // escape.
          throw new IllegalArgumentException("The tag for activity_binding_phone is invalid. Received: " + tag);
        }
        case R.layout.activity_body_message: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_body_message_0".equals(tag)) {
            return new ActivityBodyMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_body_message is invalid. Received: " + tag);
        }
        // activity_body_message, activity_body_message1 and activity_body_message2 are three
        // separate layouts with separate ids and tags. The digit belongs to the name, so the
        // expected tag here is "layout/activity_body_message1_0", with the "1" before the "_0"
        // suffix.
        case R.layout.activity_body_message1: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_body_message1_0".equals(tag)) {
            return new ActivityBodyMessage1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_body_message1 is invalid. Received: " + tag);
        }
        case R.layout.activity_body_message2: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_body_message2_0".equals(tag)) {
            return new ActivityBodyMessage2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_body_message2 is invalid. Received: " + tag);
        }
        case R.layout.activity_body_message_history: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_body_message_history_0".equals(tag)) {
            return new ActivityBodyMessageHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_body_message_history is invalid. Received: " + tag);
        }
        case R.layout.activity_body_report: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_body_report_0".equals(tag)) {
            return new ActivityBodyReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_body_report is invalid. Received: " + tag);
        }
        // This layout name itself ends in "_3", so its tag ends in "_3_0". Only the final "_0" is
        // the suffix every case expects, and "layout/activity_body_report_3" without it fails the
        // check.
        case R.layout.activity_body_report_3: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_body_report_3_0".equals(tag)) {
            return new ActivityBodyReport3Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_body_report_3 is invalid. Received: " + tag);
        }
        case R.layout.activity_change_level: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_change_level_0".equals(tag)) {
            return new ActivityChangeLevelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_level is invalid. Received: " + tag);
        }
        case R.layout.activity_change_phonenum: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_change_phonenum_0".equals(tag)) {
            return new ActivityChangePhonenumBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phonenum is invalid. Received: " + tag);
        }
        case R.layout.activity_change_phonenum2: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_change_phonenum2_0".equals(tag)) {
            return new ActivityChangePhonenum2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phonenum2 is invalid. Received: " + tag);
        }
        // activity_common_webview is bound with a class from the common databinding package, while
        // activity_common_webview1 in the next case uses the app's own package. They are unrelated
        // layouts despite the shared stem, and each case accepts only its own tag.
        case R.layout.activity_common_webview: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_common_webview_0".equals(tag)) {
            return new ActivityCommonWebviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_webview is invalid. Received: " + tag);
        }
        case R.layout.activity_common_webview1: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_common_webview1_0".equals(tag)) {
            return new ActivityCommonWebview1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_webview1 is invalid. Received: " + tag);
        }
        case R.layout.activity_course: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_course_0".equals(tag)) {
            return new ActivityCourseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
        }
        case R.layout.activity_edit_address: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_edit_address_0".equals(tag)) {
            return new ActivityEditAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
        }
        case R.layout.activity_edit_password: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_edit_password_0".equals(tag)) {
            return new ActivityEditPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_password is invalid. Received: " + tag);
        }
        // Only the passed view's own tag is read; no parent or child is inspected. A view from
        // inside an activity_edit_visitor_info tree is therefore judged by its own tag, and unless
        // that tag equals this layout's root string the case throws.
        case R.layout.activity_edit_visitor_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_edit_visitor_info_0".equals(tag)) {
            return new ActivityEditVisitorInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_visitor_info is invalid. Received: " + tag);
        }
        case R.layout.activity_forget_pwd: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case R.layout.activity_guide: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        // The tag check ensures that, on this path, the ActivityImageGlanceBinding constructor
        // only ever receives a view whose tag names activity_image_glance, never a view carrying
        // another layout's tag.
        case R.layout.activity_image_glance: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_image_glance_0".equals(tag)) {
            return new ActivityImageGlanceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_glance is invalid. Received: " + tag);
        }
        case R.layout.activity_invite_agencys: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_invite_agencys_0".equals(tag)) {
            return new ActivityInviteAgencysBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_agencys is invalid. Received: " + tag);
        }
        case R.layout.activity_line_chart_view: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_line_chart_view_0".equals(tag)) {
            return new ActivityLineChartViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_line_chart_view is invalid. Received: " + tag);
        }
        case R.layout.activity_login: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case R.layout.activity_logistics: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_logistics_0".equals(tag)) {
            return new ActivityLogisticsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics is invalid. Received: " + tag);
        }
        case R.layout.activity_logistics_information: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_logistics_information_0".equals(tag)) {
            return new ActivityLogisticsInformationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics_information is invalid. Received: " + tag);
        }
        // A wrong tag is not recovered from here; the exception leaves getDataBinder as is. A
        // caller that asks for activity_main with a mismatched view fails at that point instead of
        // getting an unbound layout back.
        case R.layout.activity_main: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case R.layout.activity_message_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_message_list_0".equals(tag)) {
            return new ActivityMessageListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
        }
        case R.layout.activity_mine_equipment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_mine_equipment_0".equals(tag)) {
            return new ActivityMineEquipmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_equipment is invalid. Received: " + tag);
        }
        case R.layout.activity_mine_message: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_mine_message_0".equals(tag)) {
            return new ActivityMineMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_message is invalid. Received: " + tag);
        }
        case R.layout.activity_mine_record: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_mine_record_0".equals(tag)) {
            return new ActivityMineRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_record is invalid. Received: " + tag);
        }
        case R.layout.activity_mine_target: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_mine_target_0".equals(tag)) {
            return new ActivityMineTargetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_target is invalid. Received: " + tag);
        }
        case R.layout.activity_moments_meterial: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_moments_meterial_0".equals(tag)) {
            return new ActivityMomentsMeterialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_moments_meterial is invalid. Received: " + tag);
        }
        case R.layout.activity_my_bank_card: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_my_bank_card_0".equals(tag)) {
            return new ActivityMyBankCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_bank_card is invalid. Received: " + tag);
        }
        // activity_my_device and fragment_my_device further down are separate layouts. The prefix
        // is part of the tag, so "layout/fragment_my_device_0" is rejected in this case.
        case R.layout.activity_my_device: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_my_device_0".equals(tag)) {
            return new ActivityMyDeviceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_device is invalid. Received: " + tag);
        }
        case R.layout.activity_my_inventory: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_my_inventory_0".equals(tag)) {
            return new ActivityMyInventoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_inventory is invalid. Received: " + tag);
        }
        case R.layout.activity_my_order: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_my_order_0".equals(tag)) {
            return new ActivityMyOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
        }
        case R.layout.activity_my_qrcode: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_my_qrcode_0".equals(tag)) {
            return new ActivityMyQrcodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_qrcode is invalid. Received: " + tag);
        }
        case R.layout.activity_my_wallet: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_my_wallet_0".equals(tag)) {
            return new ActivityMyWalletBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
        }
        case R.layout.activity_notice: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case R.layout.activity_origin_weight: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_origin_weight_0".equals(tag)) {
            return new ActivityOriginWeightBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_origin_weight is invalid. Received: " + tag);
        }
        case R.layout.activity_publish_tweet: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_publish_tweet_0".equals(tag)) {
            return new ActivityPublishTweetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_tweet is invalid. Received: " + tag);
        }
        // activity_publish_weight_info here and layout_publish_weight_info later are separate
        // resources. Each case checks its own full name, so a view from the layout_ one cannot be
        // bound as this activity.
        case R.layout.activity_publish_weight_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_publish_weight_info_0".equals(tag)) {
            return new ActivityPublishWeightInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_weight_info is invalid. Received: " + tag);
        }
        case R.layout.activity_rank: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_rank_0".equals(tag)) {
            return new ActivityRankBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
        }
        case R.layout.activity_register: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case R.layout.activity_school: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_school_0".equals(tag)) {
            return new ActivitySchoolBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_school is invalid. Received: " + tag);
        }
        case R.layout.activity_score: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_score_0".equals(tag)) {
            return new ActivityScoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_score is invalid. Received: " + tag);
        }
        case R.layout.activity_score_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_score_detail_0".equals(tag)) {
            return new ActivityScoreDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_score_detail is invalid. Received: " + tag);
        }
        case R.layout.activity_search_goods: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_search_goods_0".equals(tag)) {
            return new ActivitySearchGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_goods is invalid. Received: " + tag);
        }
        case R.layout.activity_select_area: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_select_area_0".equals(tag)) {
            return new ActivitySelectAreaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_area is invalid. Received: " + tag);
        }
        case R.layout.activity_setting: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case R.layout.activity_share: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case R.layout.activity_share_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_share_detail_0".equals(tag)) {
            return new ActivityShareDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_detail is invalid. Received: " + tag);
        }
        case R.layout.activity_share_moment_meterial: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_share_moment_meterial_0".equals(tag)) {
            return new ActivityShareMomentMeterialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_moment_meterial is invalid. Received: " + tag);
        }
        case R.layout.activity_shopping_cart: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_shopping_cart_0".equals(tag)) {
            return new ActivityShoppingCartBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_cart is invalid. Received: " + tag);
        }
        // The message names the resource, activity_sign_in, rather than its numeric id, so it can
        // be read in a log without looking the number up in R.
        case R.layout.activity_sign_in: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case R.layout.activity_team_manage: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_team_manage_0".equals(tag)) {
            return new ActivityTeamManageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_manage is invalid. Received: " + tag);
        }
        case R.layout.activity_third_login: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_third_login_0".equals(tag)) {
            return new ActivityThirdLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_login is invalid. Received: " + tag);
        }
        case R.layout.activity_upgrade_success_page: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_upgrade_success_page_0".equals(tag)) {
            return new ActivityUpgradeSuccessPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade_success_page is invalid. Received: " + tag);
        }
        case R.layout.activity_visitor: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_visitor_0".equals(tag)) {
            return new ActivityVisitorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_visitor is invalid. Received: " + tag);
        }
        case R.layout.activity_visitor_body_message_history: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_visitor_body_message_history_0".equals(tag)) {
            return new ActivityVisitorBodyMessageHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_visitor_body_message_history is invalid. Received: " + tag);
        }
        case R.layout.activity_visitor_weight: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_visitor_weight_0".equals(tag)) {
            return new ActivityVisitorWeightBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_visitor_weight is invalid. Received: " + tag);
        }
        case R.layout.activity_walk_record: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_walk_record_0".equals(tag)) {
            return new ActivityWalkRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_walk_record is invalid. Received: " + tag);
        }
        case R.layout.activity_we_chat_bind: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_we_chat_bind_0".equals(tag)) {
            return new ActivityWeChatBindBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_we_chat_bind is invalid. Received: " + tag);
        }
        case R.layout.activity_weight_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_weight_detail_0".equals(tag)) {
            return new ActivityWeightDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_weight_detail is invalid. Received: " + tag);
        }
        case R.layout.activity_weight_unit: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_weight_unit_0".equals(tag)) {
            return new ActivityWeightUnitBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_weight_unit is invalid. Received: " + tag);
        }
        case R.layout.activity_welcome: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case R.layout.activity_wifi_device_user_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_wifi_device_user_list_0".equals(tag)) {
            return new ActivityWifiDeviceUserListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_device_user_list is invalid. Received: " + tag);
        }
        // activity_zxing_scan uses a binding from the app package, while activity_base_zxing_scan
        // earlier uses one from the zxing package. Each case resolves only its own tag.
        case R.layout.activity_zxing_scan: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_zxing_scan_0".equals(tag)) {
            return new ActivityZxingScanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_zxing_scan is invalid. Received: " + tag);
        }
        // From here the cases cover dialog layouts, then fragments, items and layout_ pieces. The
        // method treats them all alike, since it keys only on the id and the tag and never on what
        // the layout is used for.
        case R.layout.dialog_add_visitor: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // The compared string includes the "layout/" prefix, so a bare "dialog_add_visitor_0"
          // does not match and ends in the exception below.
          if ("layout/dialog_add_visitor_0".equals(tag)) {
            return new DialogAddVisitorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_visitor is invalid. Received: " + tag);
        }
        case R.layout.dialog_bbs_publish: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/dialog_bbs_publish_0".equals(tag)) {
            return new DialogBbsPublishBinding(bindingComponent, view);
          }
          // Like every case, this one ends in a throw when the equals test fails, so the code
          // after the switch is never reached from here.
          throw new IllegalArgumentException("The tag for dialog_bbs_publish is invalid. Received: " + tag);
        }
        // fragment_bbs and fragment_bbs1 are separate cases. A view tagged "layout/fragment_bbs_0"
        // and passed with R.layout.fragment_bbs1 fails that case's equality test and throws,
        // rather than being bound as the other fragment.
        case R.layout.fragment_bbs: {
          final Object tag = view.getTag();
          // The separate null check only changes the message.
          // "layout/fragment_bbs1_0".equals(null) returns false without throwing, so without this
          // check a missing tag would reach the IllegalArgumentException with "Received: null"
          // instead.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_bbs_0".equals(tag)) {
            return new FragmentBbsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bbs is invalid. Received: " + tag);
        }
        case R.layout.fragment_bbs1: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_bbs1_0".equals(tag)) {
            return new FragmentBbs1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bbs1 is invalid. Received: " + tag);
        }
        case R.layout.fragment_bbs_follow: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_bbs_follow_0".equals(tag)) {
            return new FragmentBbsFollowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bbs_follow is invalid. Received: " + tag);
        }
        case R.layout.fragment_bbs_found: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_bbs_found_0".equals(tag)) {
            return new FragmentBbsFoundBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bbs_found is invalid. Received: " + tag);
        }
        case R.layout.fragment_bbs_found1: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_bbs_found1_0".equals(tag)) {
            return new FragmentBbsFound1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bbs_found1 is invalid. Received: " + tag);
        }
        case R.layout.fragment_bbs_me: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_bbs_me_0".equals(tag)) {
            return new FragmentBbsMeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bbs_me is invalid. Received: " + tag);
        }
        case R.layout.fragment_bbs_message: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_bbs_message_0".equals(tag)) {
            return new FragmentBbsMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bbs_message is invalid. Received: " + tag);
        }
        // fragment_binded_device, fragment_binded_device1 and fragment_binded_device2 each have
        // their own binding class. Passing the wrong one of these ids for a view throws rather
        // than binding the view with a neighbour's class.
        case R.layout.fragment_binded_device: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_binded_device_0".equals(tag)) {
            return new FragmentBindedDeviceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_binded_device is invalid. Received: " + tag);
        }
        case R.layout.fragment_binded_device1: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_binded_device1_0".equals(tag)) {
            return new FragmentBindedDevice1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_binded_device1 is invalid. Received: " + tag);
        }
        case R.layout.fragment_binded_device2: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_binded_device2_0".equals(tag)) {
            return new FragmentBindedDevice2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_binded_device2 is invalid. Received: " + tag);
        }
        case R.layout.fragment_ble_device: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_ble_device_0".equals(tag)) {
            return new FragmentBleDeviceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ble_device is invalid. Received: " + tag);
        }
        case R.layout.fragment_common_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_common_list_0".equals(tag)) {
            return new FragmentCommonListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_list is invalid. Received: " + tag);
        }
        // fragment_common_webview uses the common databinding package, whereas fragment_webview
        // later uses the app package. The two tags differ, so swapping ids between them throws.
        case R.layout.fragment_common_webview: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_common_webview_0".equals(tag)) {
            return new FragmentCommonWebviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_webview is invalid. Received: " + tag);
        }
        case R.layout.fragment_course_all: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_course_all_0".equals(tag)) {
            return new FragmentCourseAllBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_all is invalid. Received: " + tag);
        }
        case R.layout.fragment_found: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_found_0".equals(tag)) {
            return new FragmentFoundBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_found is invalid. Received: " + tag);
        }
        // "layout/fragment_home_visitor_0" does not equal "layout/fragment_home_0", so a view from
        // fragment_home_visitor passed with this id ends in IllegalArgumentException instead of
        // being bound.
        case R.layout.fragment_home: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case R.layout.fragment_home_visitor: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_home_visitor_0".equals(tag)) {
            return new FragmentHomeVisitorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_visitor is invalid. Received: " + tag);
        }
        case R.layout.fragment_mallhome: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_mallhome_0".equals(tag)) {
            return new FragmentMallhomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mallhome is invalid. Received: " + tag);
        }
        case R.layout.fragment_me: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case R.layout.fragment_moments_meterial_page: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_moments_meterial_page_0".equals(tag)) {
            return new FragmentMomentsMeterialPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moments_meterial_page is invalid. Received: " + tag);
        }
        case R.layout.fragment_my_device: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_my_device_0".equals(tag)) {
            return new FragmentMyDeviceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_device is invalid. Received: " + tag);
        }
        case R.layout.fragment_new_share_style: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_new_share_style_0".equals(tag)) {
            return new FragmentNewShareStyleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_share_style is invalid. Received: " + tag);
        }
        case R.layout.fragment_orderlist: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_orderlist_0".equals(tag)) {
            // The constructor runs only after the tag has been accepted. Any exception it raises
            // propagates unchanged out of getDataBinder, just like the two tag failures in this
            // case.
            return new FragmentOrderlistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_orderlist is invalid. Received: " + tag);
        }
        case R.layout.fragment_scale: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_scale_0".equals(tag)) {
            return new FragmentScaleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scale is invalid. Received: " + tag);
        }
        // The share style fragments are named by words, not digits (one, two and three), and their
        // tags follow those words. "layout/fragment_share_style_1_0" matches none of them.
        case R.layout.fragment_share_style_one: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_share_style_one_0".equals(tag)) {
            return new FragmentShareStyleOneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_style_one is invalid. Received: " + tag);
        }
        case R.layout.fragment_share_style_three: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_share_style_three_0".equals(tag)) {
            return new FragmentShareStyleThreeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_style_three is invalid. Received: " + tag);
        }
        case R.layout.fragment_share_style_two: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_share_style_two_0".equals(tag)) {
            return new FragmentShareStyleTwoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_style_two is invalid. Received: " + tag);
        }
        case R.layout.fragment_team_agent: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_team_agent_0".equals(tag)) {
            return new FragmentTeamAgentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_agent is invalid. Received: " + tag);
        }
        // fragment_walk, fragment_walk1 and fragment_walk_record each keep their own tag. The
        // characters after "walk" decide the match, and the comparison takes all of them into
        // account.
        case R.layout.fragment_walk: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_walk_0".equals(tag)) {
            return new FragmentWalkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_walk is invalid. Received: " + tag);
        }
        case R.layout.fragment_walk1: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_walk1_0".equals(tag)) {
            return new FragmentWalk1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_walk1 is invalid. Received: " + tag);
        }
        case R.layout.fragment_walk_record: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_walk_record_0".equals(tag)) {
            return new FragmentWalkRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_walk_record is invalid. Received: " + tag);
        }
        case R.layout.fragment_webview: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case R.layout.fragment_weight: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_weight_0".equals(tag)) {
            return new FragmentWeightBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weight is invalid. Received: " + tag);
        }
        case R.layout.fragment_weight1: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_weight1_0".equals(tag)) {
            return new FragmentWeight1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weight1 is invalid. Received: " + tag);
        }
        case R.layout.fragment_weight_visitor: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_weight_visitor_0".equals(tag)) {
            return new FragmentWeightVisitorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weight_visitor is invalid. Received: " + tag);
        }
        case R.layout.fragment_wifi_device: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_wifi_device_0".equals(tag)) {
            return new FragmentWifiDeviceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_device is invalid. Received: " + tag);
        }
        // Item layouts go through the same path as whole screens. This method builds a binding for
        // item_bbs_found on each call regardless of how many times the layout appears elsewhere.
        case R.layout.item_bbs_found: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_bbs_found_0".equals(tag)) {
            return new ItemBbsFoundBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bbs_found is invalid. Received: " + tag);
        }
        case R.layout.item_bbs_msg_fance: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_bbs_msg_fance_0".equals(tag)) {
            return new ItemBbsMsgFanceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bbs_msg_fance is invalid. Received: " + tag);
        }
        case R.layout.item_bbs_msg_price: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_bbs_msg_price_0".equals(tag)) {
            return new ItemBbsMsgPriceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bbs_msg_price is invalid. Received: " + tag);
        }
        case R.layout.item_bbs_post_weight_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_bbs_post_weight_info_0".equals(tag)) {
            return new ItemBbsPostWeightInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bbs_post_weight_info is invalid. Received: " + tag);
        }
        case R.layout.item_ble_device: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_ble_device_0".equals(tag)) {
            return new ItemBleDeviceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ble_device is invalid. Received: " + tag);
        }
        case R.layout.item_body_history: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_body_history_0".equals(tag)) {
            return new ItemBodyHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_body_history is invalid. Received: " + tag);
        }
        case R.layout.item_body_history_sub: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_body_history_sub_0".equals(tag)) {
            return new ItemBodyHistorySubBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_body_history_sub is invalid. Received: " + tag);
        }
        case R.layout.item_commission: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_commission_0".equals(tag)) {
            return new ItemCommissionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_commission is invalid. Received: " + tag);
        }
        case R.layout.item_home_menu: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_home_menu_0".equals(tag)) {
            return new ItemHomeMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_menu is invalid. Received: " + tag);
        }
        // item_home_msg, item_home_msg2, layout_home_msg and layout_home_msg1 are four distinct
        // layouts. Both the prefix and the trailing digit take part in the match, so each case
        // accepts only its own tag.
        case R.layout.item_home_msg: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_home_msg_0".equals(tag)) {
            return new ItemHomeMsgBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_msg is invalid. Received: " + tag);
        }
        case R.layout.item_home_msg2: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_home_msg2_0".equals(tag)) {
            return new ItemHomeMsg2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_msg2 is invalid. Received: " + tag);
        }
        case R.layout.item_message: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case R.layout.item_moments_image: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_moments_image_0".equals(tag)) {
            return new ItemMomentsImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_moments_image is invalid. Received: " + tag);
        }
        case R.layout.item_notice: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_notice_0".equals(tag)) {
            return new ItemNoticeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
        case R.layout.item_origin_weight: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_origin_weight_0".equals(tag)) {
            return new ItemOriginWeightBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_origin_weight is invalid. Received: " + tag);
        }
        case R.layout.item_rank: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_rank_0".equals(tag)) {
            return new ItemRankBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
        }
        case R.layout.item_scale_menu: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_scale_menu_0".equals(tag)) {
            return new ItemScaleMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_scale_menu is invalid. Received: " + tag);
        }
        case R.layout.item_school: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_school_0".equals(tag)) {
            return new ItemSchoolBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_school is invalid. Received: " + tag);
        }
        case R.layout.item_score: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_score_0".equals(tag)) {
            // Round trip: getLayoutId("layout/item_score_0") returns R.layout.item_score, and
            // passing that id with the same view here produces an ItemScoreBinding. A view tagged
            // "layout/item_score_detail_0" and passed with this id throws, because
            // item_score_detail has its own case.
            return new ItemScoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_score is invalid. Received: " + tag);
        }
        case R.layout.item_score_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_score_detail_0".equals(tag)) {
            return new ItemScoreDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_score_detail is invalid. Received: " + tag);
        }
        case R.layout.item_select_image: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_select_image_0".equals(tag)) {
            return new ItemSelectImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_image is invalid. Received: " + tag);
        }
        case R.layout.item_share_moment_meterial: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_share_moment_meterial_0".equals(tag)) {
            return new ItemShareMomentMeterialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_share_moment_meterial is invalid. Received: " + tag);
        }
        case R.layout.item_team_agency: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_team_agency_0".equals(tag)) {
            return new ItemTeamAgencyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_team_agency is invalid. Received: " + tag);
        }
        case R.layout.item_upgrade_team_type: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_upgrade_team_type_0".equals(tag)) {
            return new ItemUpgradeTeamTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_upgrade_team_type is invalid. Received: " + tag);
        }
        case R.layout.item_visitor: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_visitor_0".equals(tag)) {
            return new ItemVisitorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_visitor is invalid. Received: " + tag);
        }
        case R.layout.item_visitor_body_msg: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_visitor_body_msg_0".equals(tag)) {
            return new ItemVisitorBodyMsgBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_visitor_body_msg is invalid. Received: " + tag);
        }
        case R.layout.item_walk_record_chartview: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_walk_record_chartview_0".equals(tag)) {
            return new ItemWalkRecordChartviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_walk_record_chartview is invalid. Received: " + tag);
        }
        case R.layout.item_wifi_device_user: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_wifi_device_user_0".equals(tag)) {
            return new ItemWifiDeviceUserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_wifi_device_user is invalid. Received: " + tag);
        }
        // layout_bbs_weight_info_detail_content gives one of the longest tags checked here. Length
        // makes no difference to the logic, since equals compares the whole string either way.
        case R.layout.layout_bbs_weight_info_detail_content: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_bbs_weight_info_detail_content_0".equals(tag)) {
            return new LayoutBbsWeightInfoDetailContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bbs_weight_info_detail_content is invalid. Received: " + tag);
        }
        case R.layout.layout_body_msg: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_body_msg_0".equals(tag)) {
            return new LayoutBodyMsgBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_body_msg is invalid. Received: " + tag);
        }
        case R.layout.layout_body_msg_history_header: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_body_msg_history_header_0".equals(tag)) {
            return new LayoutBodyMsgHistoryHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_body_msg_history_header is invalid. Received: " + tag);
        }
        case R.layout.layout_body_msg_top_user: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_body_msg_top_user_0".equals(tag)) {
            return new LayoutBodyMsgTopUserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_body_msg_top_user is invalid. Received: " + tag);
        }
        case R.layout.layout_body_msg_top_vistor: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_body_msg_top_vistor_0".equals(tag)) {
            return new LayoutBodyMsgTopVistorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_body_msg_top_vistor is invalid. Received: " + tag);
        }
        // layout_body_report, layout_body_report_old and activity_body_report are three resources.
        // "layout/layout_body_report_old_0" passed with this id fails, because equals needs both
        // strings to have the same length and characters.
        case R.layout.layout_body_report: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_body_report_0".equals(tag)) {
            return new LayoutBodyReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_body_report is invalid. Received: " + tag);
        }
        case R.layout.layout_body_report_old: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_body_report_old_0".equals(tag)) {
            return new LayoutBodyReportOldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_body_report_old is invalid. Received: " + tag);
        }
        // layout_empty_veiw_btn_list and layout_empty_veiw_list are bound with app classes, while
        // layout_empty_view uses the common package. All three names must match their tags exactly
        // as written.
        case R.layout.layout_empty_veiw_btn_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_empty_veiw_btn_list_0".equals(tag)) {
            return new LayoutEmptyVeiwBtnListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_veiw_btn_list is invalid. Received: " + tag);
        }
        case R.layout.layout_empty_veiw_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_empty_veiw_list_0".equals(tag)) {
            return new LayoutEmptyVeiwListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_veiw_list is invalid. Received: " + tag);
        }
        case R.layout.layout_empty_view: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_empty_view_0".equals(tag)) {
            return new LayoutEmptyViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
        }
        case R.layout.layout_home_content: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_home_content_0".equals(tag)) {
            return new LayoutHomeContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_content is invalid. Received: " + tag);
        }
        case R.layout.layout_home_menu: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_home_menu_0".equals(tag)) {
            return new LayoutHomeMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_menu is invalid. Received: " + tag);
        }
        case R.layout.layout_home_msg: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_home_msg_0".equals(tag)) {
            return new LayoutHomeMsgBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_msg is invalid. Received: " + tag);
        }
        case R.layout.layout_home_msg1: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_home_msg1_0".equals(tag)) {
            return new LayoutHomeMsg1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_msg1 is invalid. Received: " + tag);
        }
        case R.layout.layout_home_slide_show: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_home_slide_show_0".equals(tag)) {
            return new LayoutHomeSlideShowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_slide_show is invalid. Received: " + tag);
        }
        case R.layout.layout_publish_weight_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_publish_weight_info_0".equals(tag)) {
            return new LayoutPublishWeightInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_publish_weight_info is invalid. Received: " + tag);
        }
        case R.layout.layout_share_style_new_content: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_share_style_new_content_0".equals(tag)) {
            return new LayoutShareStyleNewContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_style_new_content is invalid. Received: " + tag);
        }
        // The left and right share-style parts are separate layouts. A view built from
        // layout_share_style_three_right and passed with this left id fails the check, rather than
        // being bound with the left class.
        case R.layout.layout_share_style_three_left: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_share_style_three_left_0".equals(tag)) {
            return new LayoutShareStyleThreeLeftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_style_three_left is invalid. Received: " + tag);
        }
        case R.layout.layout_share_style_three_right: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_share_style_three_right_0".equals(tag)) {
            return new LayoutShareStyleThreeRightBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_style_three_right is invalid. Received: " + tag);
        }
        // simple_divider and simple_toolbar are bound with common-package classes under ids from
        // the same imported R. One switch can cover layouts from several packages because all of
        // their ids are reached through that single R class.
        case R.layout.simple_divider: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/simple_divider_0".equals(tag)) {
            return new SimpleDividerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for simple_divider is invalid. Received: " + tag);
        }
        case R.layout.simple_toolbar: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/simple_toolbar_0".equals(tag)) {
            return new SimpleToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for simple_toolbar is invalid. Received: " + tag);
        }
        // From ativity_bind_ble_device onward the cases fall outside the alphabetical run above. A
        // switch jumps straight to the matching label, so their position changes nothing about
        // which case runs.
        case R.layout.ativity_bind_ble_device: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/ativity_bind_ble_device_0".equals(tag)) {
            return new AtivityBindBleDeviceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ativity_bind_ble_device is invalid. Received: " + tag);
        }
        // databinding_item comes from the common package like the other shared layouts, and its
        // tag follows the same "layout/<name>_0" pattern.
        case R.layout.databinding_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/databinding_item_0".equals(tag)) {
            return new DatabindingItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for databinding_item is invalid. Received: " + tag);
        }
        case R.layout.dialog_select_pay_type1: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/dialog_select_pay_type1_0".equals(tag)) {
            return new DialogSelectPayType1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_pay_type1 is invalid. Received: " + tag);
        }
        case R.layout.dialog_simple_tip: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/dialog_simple_tip_0".equals(tag)) {
            // dialog_simple_tip's binding is another common-package class. The case checks its tag
            // in exactly the same way as the app's own dialogs.
            return new DialogSimpleTipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simple_tip is invalid. Received: " + tag);
        }
        case R.layout.dialog_upnumber: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/dialog_upnumber_0".equals(tag)) {
            return new DialogUpnumberBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upnumber is invalid. Received: " + tag);
        }
        case R.layout.item_bbs_follow_and_fance: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_bbs_follow_and_fance_0".equals(tag)) {
            return new ItemBbsFollowAndFanceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bbs_follow_and_fance is invalid. Received: " + tag);
        }
        // item_ls_ble_device and item_ble_device are separate layouts with separate binding
        // classes. The full-string equals test keeps a view of one from being bound with the
        // other.
        case R.layout.item_ls_ble_device: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_ls_ble_device_0".equals(tag)) {
            return new ItemLsBleDeviceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ls_ble_device is invalid. Received: " + tag);
        }
        case R.layout.item_share_walk_record_chartview: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_share_walk_record_chartview_0".equals(tag)) {
            return new ItemShareWalkRecordChartviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_share_walk_record_chartview is invalid. Received: " + tag);
        }
        case R.layout.layout_bbs_me_head_body_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_bbs_me_head_body_info_0".equals(tag)) {
            return new LayoutBbsMeHeadBodyInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bbs_me_head_body_info is invalid. Received: " + tag);
        }
        case R.layout.layout_walk_record_chartview: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_walk_record_chartview_0".equals(tag)) {
            return new LayoutWalkRecordChartviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_walk_record_chartview is invalid. Received: " + tag);
        }
        case R.layout.load_more_view: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/load_more_view_0".equals(tag)) {
            return new LoadMoreViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for load_more_view is invalid. Received: " + tag);
        }
        case R.layout.title_view: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/title_view_0".equals(tag)) {
            return new TitleViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for title_view is invalid. Received: " + tag);
        }
        // This is the final case. Like all the others it either returns a binding or throws, so
        // execution passes beyond the switch only for ids that have no case at all.
        case R.layout.view_header_score: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/view_header_score_0".equals(tag)) {
            return new ViewHeaderScoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_header_score is invalid. Received: " + tag);
        }
    }
    // Reached only for an id with no case, such as 0 or any other id not listed above. Returning
    // null rather than throwing lets callers treat the layout as one this mapper does not handle.
    return null;
  }

  /**
   * This overload, for a binding whose root is several views, returns null for every id, including
   * ids the single-view overload handles. None of these layouts can be bound from a View[] through
   * this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Turns a root-view tag back into its layout id. Switching on tag.hashCode() means each call
   * compares at most one string, and equals then confirms the match because distinct strings can
   * share a hash. The result is 0 for null, for any string not listed, and for a string whose hash
   * matches a case while its text differs. For example, "layout/activity_main_0" yields
   * R.layout.activity_main.
   */
  @Override
  public int getLayoutId(String tag) {
    // Calling hashCode() on null would throw NullPointerException, so null is answered first with
    // the same 0 an unknown tag gets. Android never uses 0 as a resource id, so 0 can safely mean
    // not found.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is s[0]*31^(n-1) + ... + s[n-1], computed in 32-bit int arithmetic with
    // wraparound as the Java specification fixes. The labels below are therefore the same on every
    // runtime, and that wraparound is why many of them are negative. Changing any tag string means
    // recomputing its label.
    final int code = tag.hashCode();
    // The labels run in ascending order. That only makes the list easier to search by eye, since a
    // switch finds its label wherever it sits.
    switch(code) {
      // A hash match is not enough on its own, so each case checks the exact string. On a mismatch
      // it breaks instead of returning, and control falls through to the final return 0.
      case -2107738276: {
        // equals is needed rather than ==, because the tag is usually a different String object
        // from this literal even when the text is identical, and == would compare references.
        if(tag.equals("layout/item_score_0")) {
          return R.layout.item_score;
        }
        // break leaves the whole switch, not just this block, so no other label is tried after a
        // failed comparison.
        break;
      }
      case -2097073534: {
        if(tag.equals("layout/simple_divider_0")) {
          return R.layout.simple_divider;
        }
        break;
      }
      case -2091521779: {
        if(tag.equals("layout/layout_share_style_new_content_0")) {
          return R.layout.layout_share_style_new_content;
        }
        break;
      }
      case -2088429821: {
        if(tag.equals("layout/item_upgrade_team_type_0")) {
          return R.layout.item_upgrade_team_type;
        }
        break;
      }
      // Worked number: "layout/fragment_binded_device1_0" and "layout/fragment_binded_device2_0"
      // differ only in the character three places from the end, by one code unit. Their hashes
      // therefore differ by 31^2 = 961, which is exactly the gap between this label and the next.
      case -2074779117: {
        if(tag.equals("layout/fragment_binded_device1_0")) {
          return R.layout.fragment_binded_device1;
        }
        break;
      }
      case -2074778156: {
        if(tag.equals("layout/fragment_binded_device2_0")) {
          return R.layout.fragment_binded_device2;
        }
        break;
      }
      case -2068280089: {
        if(tag.equals("layout/activity_forget_pwd_0")) {
          return R.layout.activity_forget_pwd;
        }
        break;
      }
      case -2003418103: {
        if(tag.equals("layout/fragment_found_0")) {
          return R.layout.fragment_found;
        }
        break;
      }
      case -1951546572: {
        if(tag.equals("layout/layout_body_msg_history_header_0")) {
          return R.layout.layout_body_msg_history_header;
        }
        break;
      }
      case -1944162771: {
        if(tag.equals("layout/databinding_item_0")) {
          return R.layout.databinding_item;
        }
        break;
      }
      case -1907515412: {
        if(tag.equals("layout/item_scale_menu_0")) {
          return R.layout.item_scale_menu;
        }
        break;
      }
      case -1903808478: {
        if(tag.equals("layout/layout_home_msg_0")) {
          return R.layout.layout_home_msg;
        }
        break;
      }
      case -1902078731: {
        if(tag.equals("layout/item_bbs_msg_fance_0")) {
          return R.layout.item_bbs_msg_fance;
        }
        break;
      }
      case -1881166511: {
        if(tag.equals("layout/item_message_0")) {
          return R.layout.item_message;
        }
        break;
      }
      case -1879293553: {
        if(tag.equals("layout/dialog_add_visitor_0")) {
          return R.layout.dialog_add_visitor;
        }
        break;
      }
      case -1860136391: {
        if(tag.equals("layout/fragment_new_share_style_0")) {
          return R.layout.fragment_new_share_style;
        }
        break;
      }
      case -1851378003: {
        if(tag.equals("layout/activity_sign_in_0")) {
          return R.layout.activity_sign_in;
        }
        break;
      }
      case -1809933558: {
        if(tag.equals("layout/activity_upgrade_success_page_0")) {
          return R.layout.activity_upgrade_success_page;
        }
        break;
      }
      case -1786546791: {
        if(tag.equals("layout/activity_logistics_0")) {
          return R.layout.activity_logistics;
        }
        break;
      }
      case -1743898798: {
        if(tag.equals("layout/activity_message_list_0")) {
          return R.layout.activity_message_list;
        }
        break;
      }
      case -1740143162: {
        if(tag.equals("layout/activity_logistics_information_0")) {
          return R.layout.activity_logistics_information;
        }
        break;
      }
      case -1732693951: {
        if(tag.equals("layout/activity_bbs_message_0")) {
          return R.layout.activity_bbs_message;
        }
        break;
      }
      case -1701682270: {
        if(tag.equals("layout/title_view_0")) {
          return R.layout.title_view;
        }
        break;
      }
      case -1687885571: {
        if(tag.equals("layout/fragment_bbs_found_0")) {
          return R.layout.fragment_bbs_found;
        }
        break;
      }
      case -1687645164: {
        if(tag.equals("layout/activity_image_glance_0")) {
          return R.layout.activity_image_glance;
        }
        break;
      }
      case -1676998221: {
        if(tag.equals("layout/fragment_me_0")) {
          return R.layout.fragment_me;
        }
        break;
      }
      case -1659018375: {
        if(tag.equals("layout/activity_bbs_0")) {
          return R.layout.activity_bbs;
        }
        break;
      }
      case -1625817248: {
        if(tag.equals("layout/activity_bbs_me_0")) {
          return R.layout.activity_bbs_me;
        }
        break;
      }
      case -1591766163: {
        if(tag.equals("layout/activity_share_detail_0")) {
          return R.layout.activity_share_detail;
        }
        break;
      }
      case -1545388045: {
        if(tag.equals("layout/fragment_orderlist_0")) {
          return R.layout.fragment_orderlist;
        }
        break;
      }
      // Adjacent labels need not belong to related tags. This one, for layout_body_msg_top_user,
      // sits next to activity_body_message1 only because their hashes happen to be close.
      case -1511256047: {
        if(tag.equals("layout/layout_body_msg_top_user_0")) {
          return R.layout.layout_body_msg_top_user;
        }
        break;
      }
      // The same 961 gap appears here: activity_body_message1 and activity_body_message2 differ by
      // one in the digit three characters from the end, which gives -1511224563 and -1511223602.
      case -1511224563: {
        if(tag.equals("layout/activity_body_message1_0")) {
          return R.layout.activity_body_message1;
        }
        break;
      }
      case -1511223602: {
        if(tag.equals("layout/activity_body_message2_0")) {
          return R.layout.activity_body_message2;
        }
        break;
      }
      case -1508004730: {
        if(tag.equals("layout/view_header_score_0")) {
          return R.layout.view_header_score;
        }
        break;
      }
      case -1498795468: {
        if(tag.equals("layout/activity_advice_0")) {
          return R.layout.activity_advice;
        }
        break;
      }
      case -1498437312: {
        if(tag.equals("layout/fragment_webview_0")) {
          return R.layout.fragment_webview;
        }
        break;
      }
      case -1475386960: {
        if(tag.equals("layout/activity_school_0")) {
          return R.layout.activity_school;
        }
        break;
      }
      case -1459849231: {
        if(tag.equals("layout/dialog_simple_tip_0")) {
          return R.layout.dialog_simple_tip;
        }
        break;
      }
      case -1455166183: {
        if(tag.equals("layout/item_moments_image_0")) {
          return R.layout.item_moments_image;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return R.layout.activity_setting;
        }
        break;
      }
      case -1366413107: {
        if(tag.equals("layout/activity_walk_record_0")) {
          return R.layout.activity_walk_record;
        }
        break;
      }
      case -1364329687: {
        if(tag.equals("layout/fragment_home_visitor_0")) {
          return R.layout.fragment_home_visitor;
        }
        break;
      }
      case -1345430492: {
        if(tag.equals("layout/item_rank_0")) {
          return R.layout.item_rank;
        }
        break;
      }
      case -1327741158: {
        if(tag.equals("layout/layout_home_content_0")) {
          return R.layout.layout_home_content;
        }
        break;
      }
      case -1299645831: {
        if(tag.equals("layout/fragment_bbs1_0")) {
          return R.layout.fragment_bbs1;
        }
        break;
      }
      case -1269493168: {
        if(tag.equals("layout/item_select_image_0")) {
          return R.layout.item_select_image;
        }
        break;
      }
      case -1244406883: {
        if(tag.equals("layout/activity_shopping_cart_0")) {
          return R.layout.activity_shopping_cart;
        }
        break;
      }
      case -1240827935: {
        if(tag.equals("layout/activity_audit_0")) {
          return R.layout.activity_audit;
        }
        break;
      }
      case -1227911681: {
        if(tag.equals("layout/fragment_share_style_one_0")) {
          return R.layout.fragment_share_style_one;
        }
        break;
      }
      case -1223400428: {
        if(tag.equals("layout/activity_invite_agencys_0")) {
          return R.layout.activity_invite_agencys;
        }
        break;
      }
      case -1223016347: {
        if(tag.equals("layout/fragment_share_style_two_0")) {
          return R.layout.fragment_share_style_two;
        }
        break;
      }
      case -1200702713: {
        if(tag.equals("layout/activity_bbs_follow_and_fance_0")) {
          return R.layout.activity_bbs_follow_and_fance;
        }
        break;
      }
      case -1197864990: {
        if(tag.equals("layout/item_wifi_device_user_0")) {
          return R.layout.item_wifi_device_user;
        }
        break;
      }
      case -1155377001: {
        if(tag.equals("layout/activity_course_0")) {
          return R.layout.activity_course;
        }
        break;
      }
      case -1148771635: {
        if(tag.equals("layout/activity_team_manage_0")) {
          return R.layout.activity_team_manage;
        }
        break;
      }
      case -1139661105: {
        if(tag.equals("layout/activity_we_chat_bind_0")) {
          return R.layout.activity_we_chat_bind;
        }
        break;
      }
      case -1134898551: {
        if(tag.equals("layout/item_bbs_msg_price_0")) {
          return R.layout.item_bbs_msg_price;
        }
        break;
      }
      case -1118239828: {
        if(tag.equals("layout/item_school_0")) {
          return R.layout.item_school;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return R.layout.fragment_home;
        }
        break;
      }
      case -1104834217: {
        if(tag.equals("layout/activity_third_login_0")) {
          return R.layout.activity_third_login;
        }
        break;
      }
      case -1044002280: {
        if(tag.equals("layout/fragment_bbs_follow_0")) {
          return R.layout.fragment_bbs_follow;
        }
        break;
      }
      case -1042233740: {
        if(tag.equals("layout/activity_visitor_0")) {
          return R.layout.activity_visitor;
        }
        break;
      }
      case -1007734219: {
        if(tag.equals("layout/item_share_walk_record_chartview_0")) {
          return R.layout.item_share_walk_record_chartview;
        }
        break;
      }
      case -993269260: {
        if(tag.equals("layout/item_share_moment_meterial_0")) {
          return R.layout.item_share_moment_meterial;
        }
        break;
      }
      case -979358633: {
        if(tag.equals("layout/activity_mine_message_0")) {
          return R.layout.activity_mine_message;
        }
        break;
      }
      case -962358663: {
        if(tag.equals("layout/fragment_common_list_0")) {
          return R.layout.fragment_common_list;
        }
        break;
      }
      case -918283676: {
        if(tag.equals("layout/simple_toolbar_0")) {
          return R.layout.simple_toolbar;
        }
        break;
      }
      case -898495518: {
        if(tag.equals("layout/activity_auth_manage_0")) {
          return R.layout.activity_auth_manage;
        }
        break;
      }
      case -876137469: {
        if(tag.equals("layout/item_bbs_follow_and_fance_0")) {
          return R.layout.item_bbs_follow_and_fance;
        }
        break;
      }
      case -848224320: {
        if(tag.equals("layout/item_bbs_found_0")) {
          return R.layout.item_bbs_found;
        }
        break;
      }
      case -784887850: {
        if(tag.equals("layout/fragment_bbs_found1_0")) {
          return R.layout.fragment_bbs_found1;
        }
        break;
      }
      // A tag that differs only in its suffix, such as "layout/activity_account_binding_1", has a
      // different hash. It either misses every label or fails this equals, and yields 0.
      case -775953863: {
        if(tag.equals("layout/activity_account_binding_0")) {
          return R.layout.activity_account_binding;
        }
        break;
      }
      case -771096569: {
        if(tag.equals("layout/dialog_upnumber_0")) {
          return R.layout.dialog_upnumber;
        }
        break;
      }
      case -768256721: {
        if(tag.equals("layout/item_body_history_0")) {
          return R.layout.item_body_history;
        }
        break;
      }
      case -737539326: {
        if(tag.equals("layout/fragment_weight_visitor_0")) {
          return R.layout.fragment_weight_visitor;
        }
        break;
      }
      case -729368597: {
        if(tag.equals("layout/activity_auth_info_0")) {
          return R.layout.activity_auth_info;
        }
        break;
      }
      case -699509980: {
        if(tag.equals("layout/fragment_walk_0")) {
          return R.layout.fragment_walk;
        }
        break;
      }
      case -540579186: {
        if(tag.equals("layout/activity_auth_pass_0")) {
          return R.layout.activity_auth_pass;
        }
        break;
      }
      case -510097437: {
        if(tag.equals("layout/item_commission_0")) {
          return R.layout.item_commission;
        }
        break;
      }
      case -504545843: {
        if(tag.equals("layout/activity_change_phonenum_0")) {
          return R.layout.activity_change_phonenum;
        }
        break;
      }
      case -464464911: {
        if(tag.equals("layout/activity_change_level_0")) {
          return R.layout.activity_change_level;
        }
        break;
      }
      // fragment_bbs and activity_bbs sit far apart in this list because their hashes differ
      // widely. The kind of layout plays no part in where a case lands.
      case -457564678: {
        if(tag.equals("layout/fragment_bbs_0")) {
          return R.layout.fragment_bbs;
        }
        break;
      }
      case -434700354: {
        if(tag.equals("layout/activity_weight_detail_0")) {
          return R.layout.activity_weight_detail;
        }
        break;
      }
      case -401493922: {
        if(tag.equals("layout/activity_mine_equipment_0")) {
          return R.layout.activity_mine_equipment;
        }
        break;
      }
      case -391405227: {
        if(tag.equals("layout/item_walk_record_chartview_0")) {
          return R.layout.item_walk_record_chartview;
        }
        break;
      }
      case -389535940: {
        if(tag.equals("layout/item_ls_ble_device_0")) {
          return R.layout.item_ls_ble_device;
        }
        break;
      }
      case -386578881: {
        if(tag.equals("layout/activity_article_details_0")) {
          return R.layout.activity_article_details;
        }
        break;
      }
      case -290831366: {
        if(tag.equals("layout/item_bbs_post_weight_info_0")) {
          return R.layout.item_bbs_post_weight_info;
        }
        break;
      }
      case -247713944: {
        if(tag.equals("layout/activity_bbsdynamic_0")) {
          return R.layout.activity_bbsdynamic;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -226619032: {
        if(tag.equals("layout/layout_bbs_me_head_body_info_0")) {
          return R.layout.layout_bbs_me_head_body_info;
        }
        break;
      }
      case -210249278: {
        if(tag.equals("layout/fragment_bbs_message_0")) {
          return R.layout.fragment_bbs_message;
        }
        break;
      }
      case -210015601: {
        if(tag.equals("layout/fragment_walk1_0")) {
          return R.layout.fragment_walk1;
        }
        break;
      }
      case -206318910: {
        if(tag.equals("layout/activity_guide_0")) {
          return R.layout.activity_guide;
        }
        break;
      }
      case -170920397: {
        if(tag.equals("layout/activity_moments_meterial_0")) {
          return R.layout.activity_moments_meterial;
        }
        break;
      }
      case -117175168: {
        if(tag.equals("layout/dialog_select_pay_type1_0")) {
          return R.layout.dialog_select_pay_type1;
        }
        break;
      }
      case -70790350: {
        if(tag.equals("layout/activity_my_wallet_0")) {
          return R.layout.activity_my_wallet;
        }
        break;
      }
      case -48747802: {
        if(tag.equals("layout/activity_body_message_0")) {
          return R.layout.activity_body_message;
        }
        break;
      }
      // Tags of common-package layouts such as layout_empty_view are resolved here as well, not
      // only the app package's own.
      case -12515112: {
        if(tag.equals("layout/layout_empty_view_0")) {
          return R.layout.layout_empty_view;
        }
        break;
      }
      case -10860032: {
        if(tag.equals("layout/fragment_weight1_0")) {
          return R.layout.fragment_weight1;
        }
        break;
      }
      // This is the first positive label. The sign only reflects the final 32-bit value after
      // wraparound and says nothing simple about the tag's length or content.
      case 10006919: {
        if(tag.equals("layout/activity_my_qrcode_0")) {
          return R.layout.activity_my_qrcode;
        }
        break;
      }
      case 57122235: {
        if(tag.equals("layout/item_origin_weight_0")) {
          return R.layout.item_origin_weight;
        }
        break;
      }
      case 62223521: {
        if(tag.equals("layout/activity_common_webview_0")) {
          return R.layout.activity_common_webview;
        }
        break;
      }
      case 70186341: {
        if(tag.equals("layout/activity_visitor_weight_0")) {
          return R.layout.activity_visitor_weight;
        }
        break;
      }
      case 139834284: {
        if(tag.equals("layout/load_more_view_0")) {
          return R.layout.load_more_view;
        }
        break;
      }
      // This tag belongs to the layout bound with the zxing package's class. The lookup here
      // ignores which package owns the binding and only returns the R.layout id the tag names.
      case 151578412: {
        if(tag.equals("layout/activity_base_zxing_scan_0")) {
          return R.layout.activity_base_zxing_scan;
        }
        break;
      }
      case 156031566: {
        if(tag.equals("layout/fragment_walk_record_0")) {
          return R.layout.fragment_walk_record;
        }
        break;
      }
      case 169292428: {
        if(tag.equals("layout/layout_home_slide_show_0")) {
          return R.layout.layout_home_slide_show;
        }
        break;
      }
      case 175720834: {
        if(tag.equals("layout/layout_bbs_weight_info_detail_content_0")) {
          return R.layout.layout_bbs_weight_info_detail_content;
        }
        break;
      }
      case 185457027: {
        if(tag.equals("layout/activity_mine_record_0")) {
          return R.layout.activity_mine_record;
        }
        break;
      }
      case 233845559: {
        if(tag.equals("layout/activity_origin_weight_0")) {
          return R.layout.activity_origin_weight;
        }
        break;
      }
      case 246446917: {
        if(tag.equals("layout/activity_my_inventory_0")) {
          return R.layout.activity_my_inventory;
        }
        break;
      }
      case 246496002: {
        if(tag.equals("layout/dialog_bbs_publish_0")) {
          return R.layout.dialog_bbs_publish;
        }
        break;
      }
      case 290164282: {
        if(tag.equals("layout/layout_body_report_old_0")) {
          return R.layout.layout_body_report_old;
        }
        break;
      }
      case 328260666: {
        if(tag.equals("layout/activity_edit_visitor_info_0")) {
          return R.layout.activity_edit_visitor_info;
        }
        break;
      }
      case 356831104: {
        if(tag.equals("layout/fragment_common_webview_0")) {
          return R.layout.fragment_common_webview;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 442904409: {
        if(tag.equals("layout/item_home_msg_0")) {
          return R.layout.item_home_msg;
        }
        break;
      }
      case 499717106: {
        if(tag.equals("layout/layout_empty_veiw_btn_list_0")) {
          return R.layout.layout_empty_veiw_btn_list;
        }
        break;
      }
      case 507950279: {
        if(tag.equals("layout/activity_publish_tweet_0")) {
          return R.layout.activity_publish_tweet;
        }
        break;
      }
      case 534994393: {
        if(tag.equals("layout/activity_wifi_device_user_list_0")) {
          return R.layout.activity_wifi_device_user_list;
        }
        break;
      }
      case 542740163: {
        if(tag.equals("layout/activity_mine_target_0")) {
          return R.layout.activity_mine_target;
        }
        break;
      }
      case 567044904: {
        if(tag.equals("layout/activity_rank_0")) {
          return R.layout.activity_rank;
        }
        break;
      }
      case 582116305: {
        if(tag.equals("layout/fragment_scale_0")) {
          return R.layout.fragment_scale;
        }
        break;
      }
      case 605176599: {
        if(tag.equals("layout/ativity_bind_ble_device_0")) {
          return R.layout.ativity_bind_ble_device;
        }
        break;
      }
      case 619384625: {
        if(tag.equals("layout/activity_weight_unit_0")) {
          return R.layout.activity_weight_unit;
        }
        break;
      }
      case 661070674: {
        if(tag.equals("layout/layout_body_report_0")) {
          return R.layout.layout_body_report;
        }
        break;
      }
      case 714046031: {
        if(tag.equals("layout/activity_my_device_0")) {
          return R.layout.activity_my_device;
        }
        break;
      }
      case 714275676: {
        if(tag.equals("layout/activity_my_bank_card_0")) {
          return R.layout.activity_my_bank_card;
        }
        break;
      }
      case 721834491: {
        if(tag.equals("layout/activity_edit_address_0")) {
          return R.layout.activity_edit_address;
        }
        break;
      }
      case 798250004: {
        if(tag.equals("layout/activity_notice_0")) {
          return R.layout.activity_notice;
        }
        break;
      }
      case 832436681: {
        if(tag.equals("layout/item_home_menu_0")) {
          return R.layout.item_home_menu;
        }
        break;
      }
      case 845093051: {
        if(tag.equals("layout/item_home_msg2_0")) {
          return R.layout.item_home_msg2;
        }
        break;
      }
      case 853188342: {
        if(tag.equals("layout/activity_edit_password_0")) {
          return R.layout.activity_edit_password;
        }
        break;
      }
      case 886753790: {
        if(tag.equals("layout/fragment_team_agent_0")) {
          return R.layout.fragment_team_agent;
        }
        break;
      }
      // fragment_bbs_me and activity_bbs_me both end in "bbs_me_0", yet their labels are far
      // apart. The characters that differ come early in the string, where they are multiplied by
      // high powers of 31.
      case 918792511: {
        if(tag.equals("layout/fragment_bbs_me_0")) {
          return R.layout.fragment_bbs_me;
        }
        break;
      }
      case 968448246: {
        if(tag.equals("layout/activity_select_area_0")) {
          return R.layout.activity_select_area;
        }
        break;
      }
      case 969949288: {
        if(tag.equals("layout/activity_welcome_0")) {
          return R.layout.activity_welcome;
        }
        break;
      }
      case 1010602000: {
        if(tag.equals("layout/fragment_my_device_0")) {
          return R.layout.fragment_my_device;
        }
        break;
      }
      case 1075895607: {
        if(tag.equals("layout/fragment_share_style_three_0")) {
          return R.layout.fragment_share_style_three;
        }
        break;
      }
      case 1098781216: {
        if(tag.equals("layout/layout_home_menu_0")) {
          return R.layout.layout_home_menu;
        }
        break;
      }
      case 1111436625: {
        if(tag.equals("layout/layout_home_msg1_0")) {
          return R.layout.layout_home_msg1;
        }
        break;
      }
      case 1135448247: {
        if(tag.equals("layout/activity_my_order_0")) {
          return R.layout.activity_my_order;
        }
        break;
      }
      case 1155397136: {
        if(tag.equals("layout/item_notice_0")) {
          return R.layout.item_notice;
        }
        break;
      }
      case 1179694321: {
        if(tag.equals("layout/item_team_agency_0")) {
          return R.layout.item_team_agency;
        }
        break;
      }
      case 1179999008: {
        if(tag.equals("layout/fragment_binded_device_0")) {
          return R.layout.fragment_binded_device;
        }
        break;
      }
      case 1210326010: {
        if(tag.equals("layout/activity_binding_phone_0")) {
          return R.layout.activity_binding_phone;
        }
        break;
      }
      case 1212817736: {
        if(tag.equals("layout/activity_bind_equipment_0")) {
          return R.layout.activity_bind_equipment;
        }
        break;
      }
      case 1234669389: {
        if(tag.equals("layout/item_visitor_body_msg_0")) {
          return R.layout.item_visitor_body_msg;
        }
        break;
      }
      case 1242791229: {
        if(tag.equals("layout/layout_body_msg_top_vistor_0")) {
          return R.layout.layout_body_msg_top_vistor;
        }
        break;
      }
      case 1246577043: {
        if(tag.equals("layout/fragment_weight_0")) {
          return R.layout.fragment_weight;
        }
        break;
      }
      case 1340053157: {
        if(tag.equals("layout/layout_body_msg_0")) {
          return R.layout.layout_body_msg;
        }
        break;
      }
      case 1341549262: {
        if(tag.equals("layout/fragment_mallhome_0")) {
          return R.layout.fragment_mallhome;
        }
        break;
      }
      case 1344424152: {
        if(tag.equals("layout/activity_score_0")) {
          return R.layout.activity_score;
        }
        break;
      }
      case 1368144811: {
        if(tag.equals("layout/activity_publish_weight_info_0")) {
          return R.layout.activity_publish_weight_info;
        }
        break;
      }
      case 1386952519: {
        if(tag.equals("layout/fragment_wifi_device_0")) {
          return R.layout.fragment_wifi_device;
        }
        break;
      }
      case 1418955063: {
        if(tag.equals("layout/activity_body_report_0")) {
          return R.layout.activity_body_report;
        }
        break;
      }
      case 1439392760: {
        if(tag.equals("layout/item_visitor_0")) {
          return R.layout.item_visitor;
        }
        break;
      }
      case 1474640613: {
        if(tag.equals("layout/activity_share_0")) {
          return R.layout.activity_share;
        }
        break;
      }
      case 1538906311: {
        if(tag.equals("layout/activity_change_phonenum2_0")) {
          return R.layout.activity_change_phonenum2;
        }
        break;
      }
      case 1542013932: {
        if(tag.equals("layout/activity_visitor_body_message_history_0")) {
          return R.layout.activity_visitor_body_message_history;
        }
        break;
      }
      case 1546682487: {
        if(tag.equals("layout/layout_share_style_three_left_0")) {
          return R.layout.layout_share_style_three_left;
        }
        break;
      }
      case 1633751128: {
        if(tag.equals("layout/fragment_course_all_0")) {
          return R.layout.fragment_course_all;
        }
        break;
      }
      case 1677719408: {
        if(tag.equals("layout/item_body_history_sub_0")) {
          return R.layout.item_body_history_sub;
        }
        break;
      }
      case 1682406938: {
        if(tag.equals("layout/activity_score_detail_0")) {
          return R.layout.activity_score_detail;
        }
        break;
      }
      case 1694966959: {
        if(tag.equals("layout/layout_empty_veiw_list_0")) {
          return R.layout.layout_empty_veiw_list;
        }
        break;
      }
      case 1716494053: {
        if(tag.equals("layout/activity_area_code_0")) {
          return R.layout.activity_area_code;
        }
        break;
      }
      case 1724932949: {
        if(tag.equals("layout/fragment_ble_device_0")) {
          return R.layout.fragment_ble_device;
        }
        break;
      }
      case 1811666590: {
        if(tag.equals("layout/fragment_moments_meterial_page_0")) {
          return R.layout.fragment_moments_meterial_page;
        }
        break;
      }
      // activity_zxing_scan is resolved separately from activity_base_zxing_scan. The extra
      // "base_" in the other tag changes the weight of every later character, so the shared words
      // do not bring the two hashes together.
      case 1814900148: {
        if(tag.equals("layout/activity_zxing_scan_0")) {
          return R.layout.activity_zxing_scan;
        }
        break;
      }
      case 1830110064: {
        if(tag.equals("layout/activity_share_moment_meterial_0")) {
          return R.layout.activity_share_moment_meterial;
        }
        break;
      }
      case 1847675950: {
        if(tag.equals("layout/layout_share_style_three_right_0")) {
          return R.layout.layout_share_style_three_right;
        }
        break;
      }
      case 1859006459: {
        if(tag.equals("layout/activity_body_message_history_0")) {
          return R.layout.activity_body_message_history;
        }
        break;
      }
      case 1868401350: {
        if(tag.equals("layout/layout_publish_weight_info_0")) {
          return R.layout.layout_publish_weight_info;
        }
        break;
      }
      case 1928886450: {
        if(tag.equals("layout/activity_common_webview1_0")) {
          return R.layout.activity_common_webview1;
        }
        break;
      }
      case 1984627954: {
        if(tag.equals("layout/item_ble_device_0")) {
          return R.layout.item_ble_device;
        }
        break;
      }
      case 1985670103: {
        if(tag.equals("layout/activity_line_chart_view_0")) {
          return R.layout.activity_line_chart_view;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return R.layout.activity_register;
        }
        break;
      }
      case 2092348182: {
        if(tag.equals("layout/item_score_detail_0")) {
          return R.layout.item_score_detail;
        }
        break;
      }
      case 2111188587: {
        // This tag keeps the name's own "_3" before the suffix. "layout/activity_body_report_0" is
        // a different string with a different hash, and it resolves to activity_body_report
        // instead.
        if(tag.equals("layout/activity_body_report_3_0")) {
          return R.layout.activity_body_report_3;
        }
        break;
      }
      case 2114780475: {
        if(tag.equals("layout/activity_search_goods_0")) {
          return R.layout.activity_search_goods;
        }
        break;
      }
      // This is the last and largest label. A tag whose hash matches no label enters no case and
      // also ends at the return 0 below.
      case 2142170924: {
        if(tag.equals("layout/layout_walk_record_chartview_0")) {
          return R.layout.layout_walk_record_chartview;
        }
        break;
      }
    }
    // This is the shared not-found result, both for unknown strings and for hash matches whose
    // text differed. Callers cannot tell the two apart, and neither of them names a layout here.
    return 0;
  }

  /**
   * Returns the name of a binding variable id by indexing the sKeys table directly. No searching
   * is done, because the id is the array position.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The range check runs before indexing, so -1 or 18 returns null instead of raising
    // ArrayIndexOutOfBoundsException. With the 18 names below, ids 0 through 17 are valid: id 17
    // gives "vm" and id 18 gives null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * This is a static nested holder class. The JVM initializes it, and so builds the array, only
   * when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Each name's position in the array is its id: "_all" is 0, "model" is 9 and "vm" is 17. After
     * "_all" the names are in sorted order. Adding a name shifts the ids of every name after it,
     * so an id held elsewhere for one of those names would then map to a different string.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"changeWeight"
      ,"childClick"
      ,"dateDiff"
      ,"day"
      ,"info"
      ,"itemClick"
      ,"listener"
      ,"loginModel"
      ,"model"
      ,"modelNow"
      ,"modelOld"
      ,"newModel"
      ,"oldModel"
      ,"signInModel"
      ,"userBean"
      ,"userOrVistor"
      ,"vm"};
  }
}
