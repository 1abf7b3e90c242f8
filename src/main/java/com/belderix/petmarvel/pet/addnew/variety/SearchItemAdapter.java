/*
 * Shows pet-category search results as a flat list, using the same row layout as the grouped list
 * but with no header or sort-letter logic. Binding picks a localized name, loads a circular avatar
 * with a default image on failure, and shows the selection marker for selected categories. A
 * divider is drawn under every row except the last. Clicks go to a listener typed as ItemAdapter's
 * click interface, so one handler can serve both lists.
 */
package com.belderix.petmarvel.pet.addnew.variety;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.belderix.library.bean.res.PetCategory;
import com.belderix.library.util.I18Util;
import com.belderix.library.util.SysUtil;
import com.belderix.library.widget.contact.AZItemEntity;
import com.belderix.petmarvel.R;

import java.util.ArrayList;
import java.util.List;

public class SearchItemAdapter extends RecyclerView.Adapter {
    private ItemAdapter.OnClickItemListener onClickItemListener;
    /**
     * Holds the caller's list reference from the constructor. setDataList clears and refills this
     * same object, so the caller's original list changes too.
     */
    public List<AZItemEntity<PetCategory>> mDataList;
    public SearchItemAdapter(ArrayList<AZItemEntity<PetCategory>> list) {
        this.mDataList = list;
    }

    @NonNull
    @Override
    public SearchItemAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_petvariet, parent, false);
        return new SearchItemAdapter.ItemHolder(itemView);
    }

    //在这里进行页面数据与View的绑定
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerHolder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder creates only this adapter's ItemHolder.
        SearchItemAdapter.ItemHolder holder = (SearchItemAdapter.ItemHolder) recyclerHolder;
        String currentLanguageAndCity = I18Util.Companion.getCurrentLanguageAndCity(SysUtil.INSTANCE.getAppContext());
        PetCategory value = mDataList.get(position).getValue();
        String enName = value.getEn_name();
        String name = enName;
        // Uses the same name rule as the grouped list: "zh" with "TW" gives the traditional name,
        // "zh" alone gives the simplified name, and anything else gives the English name.
        if (currentLanguageAndCity.contains("zh")) {
            if (currentLanguageAndCity.contains("TW")) {
                name = value.getTc_name();
            } else {
                name = value.getCn_name();
            }
        }
        holder.mTextName.setText(name);
        Glide.with(holder.itemView)
                .load(value.getAvatar())
                .error(R.mipmap.icon_head_default)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.headView);
        // Unlike the grouped list, the marker is not swapped per mode and keeps the drawable from
        // the layout.
        if (value.isSelect()) {
            holder.petViewSelector.setVisibility(View.VISIBLE);
        } else {
            holder.petViewSelector.setVisibility(View.GONE);
        }
        // Example: with three results, rows 0 and 1 get a divider and row 2 does not.
        if (position < mDataList.size() - 1) {
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.lineView.setVisibility(View.GONE);
        }
        // Position is captured at bind time, and the listener is looked up only when a click
        // happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItemListener(position, mDataList.get(position).getValue());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        public TextView mTextName;
        public View lineView;
        public ImageView headView;
        public ImageView petViewSelector;

        ItemHolder(View view) {
            super(view);

            mTextName = (TextView) view.findViewById(R.id.text_item_name);
            lineView = view.findViewById(R.id.view_line);
            headView = (ImageView) view.findViewById(R.id.iv_pet_head);
            petViewSelector = (ImageView) view.findViewById(R.id.iv_pet_selector);
        }
    }
    public interface OnClickItemListener {
        void onClickItemListener(int position, PetCategory bean);
    }

    public void setOnClickItemListener(ItemAdapter.OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void setDataList(List<AZItemEntity<PetCategory>> datas) {
        // Clears before copying, so datas must be a different list object from mDataList;
        // otherwise clearing would also empty the source before it is copied.
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }
}
