/*
 * Binds WifiDeviceUser entries into swipe rows built with data binding. getItemView inflates each
 * row through DataBindingUtil, and convert later fetches that binding back from the item view.
 * convert then sets the model and header picture and wires the menu button. Removing a user is
 * left to the registered OnWifiUserDelCallback; with none registered, a tap does nothing.
 */
package com.dorrador.health.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrador.health.R;
import com.dorrador.health.bean.response.WifiDeviceUser;
import com.dorrador.health.databinding.ItemWifiDeviceUserBinding;

/**
 * Users of a Wi-Fi scale, one swipe row each; the row's menu button asks to remove that user.
 */
public class WifiDeviceUserListAdapter extends BaseQuickAdapter<WifiDeviceUser, BaseViewHolder> {
    /**
     * Stays null until setOnWifiUserDelCallback is called, and the click handler checks for that.
     */
    private OnWifiUserDelCallback onWifiUserDelCallback;

    public WifiDeviceUserListAdapter() {
        super(R.layout.item_wifi_device_user);
    }

    public void setOnWifiUserDelCallback(OnWifiUserDelCallback onWifiUserDelCallback) {
        this.onWifiUserDelCallback = onWifiUserDelCallback;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflating through DataBindingUtil is what lets DataBindingUtil.getBinding in convert
        // find a binding on the row view.
        return DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false).getRoot();
    }

    @Override
    protected void convert(BaseViewHolder helper, WifiDeviceUser item) {
        ItemWifiDeviceUserBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setModel(item);
        // The header picture is set apart from the model binding, straight from the user's pic.
        binding.ivHeader.setHeader(item.getPic());
        // The position counts the header too; the callback gets it as it is.
        binding.right.setOnClickListener(v -> {
            if (onWifiUserDelCallback != null) {
                // The position is read when the tap happens, not when the row was bound. It
                // therefore follows later moves, but it can be RecyclerView.NO_POSITION (-1)
                // during a layout change.
                onWifiUserDelCallback.onCall(helper.getAdapterPosition(), item);
            }
        });
        // Applies the new model at once, so a recycled row does not briefly show the previous
        // user.
        binding.executePendingBindings();
    }

    public interface OnWifiUserDelCallback {
        void onCall(int pos, WifiDeviceUser user);
    }
}
