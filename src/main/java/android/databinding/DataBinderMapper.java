/*
 * Maps layout resource ids and layout tag strings to the generated binding classes for those
 * layouts, and maps small integer binding-variable ids to their names. Each of the four lookups
 * first checks mFull. On a plain DataBinderMapper instance, mFull holds a DataBinderMapperImpl and
 * every call is forwarded there. On a subclass instance, mFull is null and the lookup falls
 * through to the local switch or array. Unknown input never throws here: it yields null for
 * binders and names, and 0 for layout ids.
 */
package android.databinding;

import android.view.View;

import com.dorrador.health.R;
import com.dorrador.health.databinding.ActivityBindEquipmentBinding;
import com.dorrador.health.databinding.ActivityBindingPhoneBinding;
import com.dorrador.health.databinding.ActivityBodyMessageBinding;
import com.dorrador.health.databinding.ActivityBodyMessageHistoryBinding;
import com.dorrador.health.databinding.ActivityChangePhonenumBinding;
import com.dorrador.health.databinding.ActivityEditPasswordBinding;
import com.dorrador.health.databinding.ActivityLoginBinding;
import com.dorrador.health.databinding.ActivityMineEquipmentBinding;
import com.dorrador.health.databinding.ActivityMineMessageBinding;
import com.dorrador.health.databinding.ActivityMineTargetBinding;
import com.dorrador.health.databinding.ActivityMyDeviceBinding;
import com.dorrador.health.databinding.ActivitySettingBinding;
import com.dorrador.health.databinding.ActivityShareBinding;
import com.dorrador.health.databinding.ActivityShareDetailBinding;
import com.dorrador.health.databinding.ActivitySignInBinding;
import com.dorrador.health.databinding.ActivityWeightDetailBinding;
import com.dorrador.health.databinding.ActivityWeightUnitBinding;
import com.dorrador.health.databinding.AtivityBindBleDeviceBinding;
import com.dorrador.health.databinding.FragmentBbsFoundBinding;
import com.dorrador.health.databinding.FragmentBindedDeviceBinding;
import com.dorrador.health.databinding.FragmentBleDeviceBinding;
import com.dorrador.health.databinding.FragmentMeBinding;
import com.dorrador.health.databinding.FragmentMyDeviceBinding;
import com.dorrador.health.databinding.FragmentShareStyleOneBinding;
import com.dorrador.health.databinding.FragmentShareStyleThreeBinding;
import com.dorrador.health.databinding.FragmentShareStyleTwoBinding;
import com.dorrador.health.databinding.FragmentWifiDeviceBinding;
import com.dorrador.health.databinding.ItemBbsFoundBinding;
import com.dorrador.health.databinding.ItemBodyHistoryBinding;
import com.dorrador.health.databinding.ItemBodyHistorySubBinding;
import com.dorrador.health.databinding.ItemLsBleDeviceBinding;
import com.dorrador.health.databinding.LayoutBodyMsgHistoryHeaderBinding;
import com.dorrador.health.databinding.LayoutBodyReportBinding;
import com.dorrador.health.databinding.LayoutBodyReportOldBinding;
import com.dorrador.health.databinding.LayoutShareStyleThreeLeftBinding;
import com.dorrador.health.databinding.LayoutShareStyleThreeRightBinding;
import com.dorrador.health.databinding.LoadMoreViewBinding;

/**
 * Package-private, so only code in android.databinding can use it. An instance holds no mutable
 * state, since its one field is final and set once at construction.
 */
class DataBinderMapper {
  /**
   * Declared final static with a constant initializer, so it is a compile-time constant that the
   * compiler inlines into any code in this package that reads it.
   */
  final static int TARGET_MIN_SDK = 19;
  // DataBindingUtil creates this class; the fuller table is DataBinderMapperImpl, so lookups go there.
  private final DataBinderMapper mFull = getClass() == DataBinderMapper.class ? new DataBinderMapperImpl() : null;
  /**
   * The body is empty, but the mFull initializer still runs as part of this constructor, so
   * building the base class also builds one DataBinderMapperImpl. mFull is declared as
   * DataBinderMapper, so DataBinderMapperImpl must be a subclass. For that instance getClass()
   * differs from DataBinderMapper.class, its own mFull is null, and construction does not recurse.
   */
  public DataBinderMapper() {
  }
  /**
   * Returns the binding for a single-root view inflated from layoutId. It does this by calling the
   * static bind(view, bindingComponent) of the binding class paired with that id. Both arguments
   * are passed straight through, and nothing here checks view or the component.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Forwarding must come before the switch; otherwise the base instance would answer from this
    // class's own table instead of the delegate's.
    if (mFull != null) return mFull.getDataBinder(bindingComponent, view, layoutId);
    // Case labels must be compile-time constants, so every R.layout id used here is a constant of
    // the generated R class. The layouts listed here are exactly the set that getLayoutId
    // recognises by tag, so keep the two tables in step when adding or removing a layout.
    switch(layoutId) {
        case R.layout.activity_bind_equipment: {
          return ActivityBindEquipmentBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_binding_phone: {
          return ActivityBindingPhoneBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_body_message: {
          return ActivityBodyMessageBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_body_message_history: {
          return ActivityBodyMessageHistoryBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_change_phonenum: {
          return ActivityChangePhonenumBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_edit_password: {
          return ActivityEditPasswordBinding.bind(view, bindingComponent);
        }
        // Example: layoutId R.layout.activity_login selects this case and returns
        // ActivityLoginBinding.bind(view, bindingComponent). The result is typed as
        // ViewDataBinding, so a caller wanting the concrete binding casts it.
        case R.layout.activity_login: {
          return ActivityLoginBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_mine_equipment: {
          return ActivityMineEquipmentBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_mine_message: {
          return ActivityMineMessageBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_mine_target: {
          return ActivityMineTargetBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_my_device: {
          return ActivityMyDeviceBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_setting: {
          return ActivitySettingBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_share: {
          return ActivityShareBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_share_detail: {
          return ActivityShareDetailBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_sign_in: {
          return ActivitySignInBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_weight_detail: {
          return ActivityWeightDetailBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_weight_unit: {
          return ActivityWeightUnitBinding.bind(view, bindingComponent);
        }
        case R.layout.ativity_bind_ble_device: {
          return AtivityBindBleDeviceBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_bbs_found: {
          return FragmentBbsFoundBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_binded_device: {
          return FragmentBindedDeviceBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_ble_device: {
          return FragmentBleDeviceBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_me: {
          return FragmentMeBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_my_device: {
          return FragmentMyDeviceBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_share_style_one: {
          return FragmentShareStyleOneBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_share_style_three: {
          return FragmentShareStyleThreeBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_share_style_two: {
          return FragmentShareStyleTwoBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_wifi_device: {
          return FragmentWifiDeviceBinding.bind(view, bindingComponent);
        }
        case R.layout.item_bbs_found: {
          return ItemBbsFoundBinding.bind(view, bindingComponent);
        }
        case R.layout.item_body_history: {
          return ItemBodyHistoryBinding.bind(view, bindingComponent);
        }
        case R.layout.item_body_history_sub: {
          return ItemBodyHistorySubBinding.bind(view, bindingComponent);
        }
        case R.layout.item_ls_ble_device: {
          return ItemLsBleDeviceBinding.bind(view, bindingComponent);
        }
        case R.layout.layout_body_msg_history_header: {
          return LayoutBodyMsgHistoryHeaderBinding.bind(view, bindingComponent);
        }
        case R.layout.layout_body_report: {
          return LayoutBodyReportBinding.bind(view, bindingComponent);
        }
        case R.layout.layout_body_report_old: {
          return LayoutBodyReportOldBinding.bind(view, bindingComponent);
        }
        case R.layout.layout_share_style_three_left: {
          return LayoutShareStyleThreeLeftBinding.bind(view, bindingComponent);
        }
        case R.layout.layout_share_style_three_right: {
          return LayoutShareStyleThreeRightBinding.bind(view, bindingComponent);
        }
        case R.layout.load_more_view: {
          return LoadMoreViewBinding.bind(view, bindingComponent);
        }
    }
    // Reached for any layoutId without a case, including the 0 that getLayoutId returns on no
    // match. Callers therefore get null rather than an exception and must check for it.
    return null;
  }
  /**
   * Variant for a layout whose content is spread over several root views. The local table lists no
   * such layouts, so without the delegate every id returns null.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    if (mFull != null) return mFull.getDataBinder(bindingComponent, view, layoutId);
    return null;
  }
  /**
   * Turns a root view tag of the form "layout/<layout name>_0" into its R.layout id. It returns 0
   * when the tag is null or matches no known layout, so for example "layout/fragment_me_1" gives 0
   * because only the _0 form of each name is listed.
   */
  int getLayoutId(String tag) {
    if (mFull != null) return mFull.getLayoutId(tag);
    // The null check has to come before hashCode(), which would throw NullPointerException on a
    // null tag.
    if (tag == null) {
        return 0;
    }
    // Switching on String.hashCode() narrows the tag to at most one candidate in a single jump.
    // Each case then still calls equals, because different strings can share a hash value.
    final int code = tag.hashCode();
    switch(code) {
        case -1951546572: {
            if(tag.equals("layout/layout_body_msg_history_header_0")) {
                    return com.dorrador.health.R.layout.layout_body_msg_history_header;
            }
            break;
        }
        case -1851378003: {
            if(tag.equals("layout/activity_sign_in_0")) {
                    return com.dorrador.health.R.layout.activity_sign_in;
            }
            break;
        }
        case -1687885571: {
            if(tag.equals("layout/fragment_bbs_found_0")) {
                    return com.dorrador.health.R.layout.fragment_bbs_found;
            }
            break;
        }
        case -1676998221: {
            // Example: "layout/fragment_me_0" hashes to this case's value, equals succeeds and
            // R.layout.fragment_me is returned. A different string that happens to share the hash
            // fails equals, reaches break, and ends at the final return 0.
            if(tag.equals("layout/fragment_me_0")) {
                    return com.dorrador.health.R.layout.fragment_me;
            }
            break;
        }
        case -1591766163: {
            if(tag.equals("layout/activity_share_detail_0")) {
                    return com.dorrador.health.R.layout.activity_share_detail;
            }
            break;
        }
        case -1398886442: {
            if(tag.equals("layout/activity_setting_0")) {
                    return com.dorrador.health.R.layout.activity_setting;
            }
            break;
        }
        case -1227911681: {
            if(tag.equals("layout/fragment_share_style_one_0")) {
                    return com.dorrador.health.R.layout.fragment_share_style_one;
            }
            break;
        }
        case -1223016347: {
            if(tag.equals("layout/fragment_share_style_two_0")) {
                    return com.dorrador.health.R.layout.fragment_share_style_two;
            }
            break;
        }
        case -979358633: {
            if(tag.equals("layout/activity_mine_message_0")) {
                    return com.dorrador.health.R.layout.activity_mine_message;
            }
            break;
        }
        case -848224320: {
            if(tag.equals("layout/item_bbs_found_0")) {
                    return com.dorrador.health.R.layout.item_bbs_found;
            }
            break;
        }
        case -768256721: {
            if(tag.equals("layout/item_body_history_0")) {
                    return com.dorrador.health.R.layout.item_body_history;
            }
            break;
        }
        case -504545843: {
            if(tag.equals("layout/activity_change_phonenum_0")) {
                    return com.dorrador.health.R.layout.activity_change_phonenum;
            }
            break;
        }
        case -434700354: {
            if(tag.equals("layout/activity_weight_detail_0")) {
                    return com.dorrador.health.R.layout.activity_weight_detail;
            }
            break;
        }
        case -401493922: {
            if(tag.equals("layout/activity_mine_equipment_0")) {
                    return com.dorrador.health.R.layout.activity_mine_equipment;
            }
            break;
        }
        case -389535940: {
            if(tag.equals("layout/item_ls_ble_device_0")) {
                    return com.dorrador.health.R.layout.item_ls_ble_device;
            }
            break;
        }
        case -237232145: {
            if(tag.equals("layout/activity_login_0")) {
                    return com.dorrador.health.R.layout.activity_login;
            }
            break;
        }
        case -48747802: {
            if(tag.equals("layout/activity_body_message_0")) {
                    return com.dorrador.health.R.layout.activity_body_message;
            }
            break;
        }
        case 139834284: {
            if(tag.equals("layout/load_more_view_0")) {
                    return com.dorrador.health.R.layout.load_more_view;
            }
            break;
        }
        case 290164282: {
            if(tag.equals("layout/layout_body_report_old_0")) {
                    return com.dorrador.health.R.layout.layout_body_report_old;
            }
            break;
        }
        case 542740163: {
            if(tag.equals("layout/activity_mine_target_0")) {
                    return com.dorrador.health.R.layout.activity_mine_target;
            }
            break;
        }
        case 605176599: {
            if(tag.equals("layout/ativity_bind_ble_device_0")) {
                    return com.dorrador.health.R.layout.ativity_bind_ble_device;
            }
            break;
        }
        case 619384625: {
            if(tag.equals("layout/activity_weight_unit_0")) {
                    return com.dorrador.health.R.layout.activity_weight_unit;
            }
            break;
        }
        case 661070674: {
            if(tag.equals("layout/layout_body_report_0")) {
                    return com.dorrador.health.R.layout.layout_body_report;
            }
            break;
        }
        case 714046031: {
            if(tag.equals("layout/activity_my_device_0")) {
                    return com.dorrador.health.R.layout.activity_my_device;
            }
            break;
        }
        case 853188342: {
            if(tag.equals("layout/activity_edit_password_0")) {
                    return com.dorrador.health.R.layout.activity_edit_password;
            }
            break;
        }
        case 1010602000: {
            if(tag.equals("layout/fragment_my_device_0")) {
                    return com.dorrador.health.R.layout.fragment_my_device;
            }
            break;
        }
        case 1075895607: {
            if(tag.equals("layout/fragment_share_style_three_0")) {
                    return com.dorrador.health.R.layout.fragment_share_style_three;
            }
            break;
        }
        case 1179999008: {
            if(tag.equals("layout/fragment_binded_device_0")) {
                    return com.dorrador.health.R.layout.fragment_binded_device;
            }
            break;
        }
        case 1210326010: {
            if(tag.equals("layout/activity_binding_phone_0")) {
                    return com.dorrador.health.R.layout.activity_binding_phone;
            }
            break;
        }
        case 1212817736: {
            if(tag.equals("layout/activity_bind_equipment_0")) {
                    return com.dorrador.health.R.layout.activity_bind_equipment;
            }
            break;
        }
        case 1386952519: {
            if(tag.equals("layout/fragment_wifi_device_0")) {
                    return com.dorrador.health.R.layout.fragment_wifi_device;
            }
            break;
        }
        case 1474640613: {
            if(tag.equals("layout/activity_share_0")) {
                    return com.dorrador.health.R.layout.activity_share;
            }
            break;
        }
        case 1546682487: {
            if(tag.equals("layout/layout_share_style_three_left_0")) {
                    return com.dorrador.health.R.layout.layout_share_style_three_left;
            }
            break;
        }
        case 1677719408: {
            if(tag.equals("layout/item_body_history_sub_0")) {
                    return com.dorrador.health.R.layout.item_body_history_sub;
            }
            break;
        }
        case 1724932949: {
            if(tag.equals("layout/fragment_ble_device_0")) {
                    return com.dorrador.health.R.layout.fragment_ble_device;
            }
            break;
        }
        case 1847675950: {
            if(tag.equals("layout/layout_share_style_three_right_0")) {
                    return com.dorrador.health.R.layout.layout_share_style_three_right;
            }
            break;
        }
        case 1859006459: {
            if(tag.equals("layout/activity_body_message_history_0")) {
                    return com.dorrador.health.R.layout.activity_body_message_history;
            }
            break;
        }
    }
    // 0 is the shared not-found value and is also what the null-tag branch returns, so callers
    // cannot tell a null tag from an unrecognised one.
    return 0;
  }
  /**
   * Translates a binding-variable id into its name by using the id as an index into
   * InnerBrLookup.sKeys. For example, 0 gives "_all", 4 gives "loginModel" and 7 gives "userBean".
   */
  String convertBrIdToString(int localId) {
    // Same forwarding rule as the other lookups: only a subclass instance reads the local array.
    if (mFull != null) return mFull.convertBrIdToString(localId);
    // The range test keeps the index inside the eight-entry array, so -1 or 8 return null instead
    // of throwing ArrayIndexOutOfBoundsException. The upper bound is the literal 8 rather than
    // sKeys.length, so adding a name to the array also requires raising this bound.
    String tmpVal = (localId >= 0 && localId < 8) ? InnerBrLookup.sKeys[localId] : null;
    return tmpVal;
  }
  /**
   * Nested holder: its static array is created only when the class is first initialised. That
   * happens the first time convertBrIdToString reaches the local lookup, and never on a base
   * instance that forwards every call.
   */
  private static class InnerBrLookup {
    /**
     * Order matters because each name's position is its id. Inserting a name anywhere but the end
     * shifts the id of every name after it.
     */
    static String[] sKeys = new String[]{
        "_all",
        "childClick",
        "dateDiff",
        "itemClick",
        "loginModel",
        "model",
        "signInModel",
        "userBean"};
  }
}
