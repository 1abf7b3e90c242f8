/*
 * Feeds banner pages of recommendation entries, each showing a picture that Glide loads from the
 * entry's picture URL and an optional close icon. The show-close flag is fixed at construction and
 * applied on every bind. A click on the close icon passes the entry and its position to whatever
 * listener is registered at click time.
 */
package com.belderix.petmarvel.home.smart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belderix.library.bean.res.AppRecdNewRes;
import com.belderix.petmarvel.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class ImageAdapter extends BannerAdapter<AppRecdNewRes, ImageAdapter.BannerViewHolder> {

    private final boolean isShowClose;
    private OnBannerListener<AppRecdNewRes> closeListener;

    public ImageAdapter(List<AppRecdNewRes> mDatas, boolean isShowClose) {
        super(mDatas);
        this.isShowClose = isShowClose;
    }

    /** 点击关闭按钮 */
    public void setOnItemClickListener(OnBannerListener<AppRecdNewRes> listener) {
        // Replaces any earlier listener. It is read only when the icon is clicked, so it may be
        // set after pages are bound, and a null listener turns clicks into no-ops.
        closeListener = listener;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, AppRecdNewRes data, int position, int size) {
        Glide.with(holder.itemView)
                .load(data.getPic_url())
                .into(holder.imageView);
        // Visibility is set on every bind because holders are reused across pages, and the
        // listener below is rebound for the same reason.
        holder.ivClose.setVisibility(isShowClose ? View.VISIBLE : View.GONE);
        holder.ivClose.setOnClickListener(v -> {
            if (closeListener != null) closeListener.OnBannerClick(data, position);
        });
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView ivClose;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_image);
            ivClose = view.findViewById(R.id.iv_close);
        }
    }
}
