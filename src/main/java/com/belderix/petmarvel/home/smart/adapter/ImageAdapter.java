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

import java.util.List;

/**
 * Banner adapter that shows one picture per recommendation entry, loaded from its pic_url.
 */
public class ImageAdapter extends BannerAdapter<AppRecdNewRes, ImageAdapter.BannerViewHolder> {

    public ImageAdapter(List<AppRecdNewRes> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because the banner's RecyclerView attaches
        // it itself.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, AppRecdNewRes data, int position, int size) {
        // Glide is bound to the row view, so the request follows that view's lifecycle.
        Glide.with(holder.itemView)
                .load(data.getPic_url())
                .into(holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_image);
        }
    }
}
