package com.dorrador.health.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvavia.common.image.ImageLoader;
import com.dorrador.health.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of one forum post. A tap hands the position and the whole picture list to the
 * listener, so it can open a preview at that picture.
 */
public class BBSTweetImageAdapter extends RecyclerView.Adapter<BBSTweetImageAdapter.ViewHolder> {

    private final List<String> datas;
    private OnItemClickListener onItemClickListener;

    /** A null list shows no pictures. */
    public BBSTweetImageAdapter(List<String> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bbs_tweet_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageLoader.load(holder.iv, datas.get(position), R.drawable.image_default);
        holder.iv.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition(), datas);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv;

        ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<String> datas);
    }
}
