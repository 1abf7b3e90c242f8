/*
 * Shows pet categories as tag chips, each a text label with the localized name. The label's
 * selected state follows the category's select flag. The calculator flag chooses between two
 * background selectors on each bind. Clicks report the position and category to a listener of
 * ItemAdapter's click type. setDataList replaces the list reference without copying, and
 * getDataList exposes that same object.
 */
package com.belderix.petmarvel.pet.addnew.variety;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belderix.library.bean.res.PetCategory;
import com.belderix.library.util.I18Util;
import com.belderix.library.util.SysUtil;
import com.belderix.library.widget.contact.AZItemEntity;
import com.belderix.petmarvel.R;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ItemHolder> {
    private List<AZItemEntity<PetCategory>> mDataList;
    private ItemAdapter.OnClickItemListener onClickItemListener;

    private boolean isCalculator;

    public TagAdapter(List<AZItemEntity<PetCategory>> list, boolean isCalculator) {
        this.mDataList = list;
        this.isCalculator = isCalculator;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_petvariet_hot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, final int position) {
        String currentLanguageAndCity = I18Util.Companion.getCurrentLanguageAndCity(SysUtil.INSTANCE.getAppContext());
        String enName = mDataList.get(position).getValue().getEn_name();
        String name = enName;
        // Uses the same rule as the other lists: "zh" with "TW" picks the traditional name, "zh"
        // alone the simplified name, and anything else the English name.
        if (currentLanguageAndCity.contains("zh")) {
            if (currentLanguageAndCity.contains("TW")) {
                name = mDataList.get(position).getValue().getTc_name();
            } else {
                name = mDataList.get(position).getValue().getCn_name();
            }
        }
        // The background is set on every bind in both branches, so a reused holder never keeps the
        // other mode's selector.
        if (isCalculator){
            holder.mTextName.setBackground(SysUtil.INSTANCE.getDrawable(R.drawable.selector_pet_hot2));
        } else {
            holder.mTextName.setBackground(SysUtil.INSTANCE.getDrawable(R.drawable.selector_pet_hot));
        }
        // The selected state drives the selector drawable, so a selected category shows the
        // selector's selected look.
        holder.mTextName.setSelected(mDataList.get(position).getValue().isSelect());
        holder.mTextName.setText(name);
        holder.itemView.setOnClickListener(v -> {
            if (onClickItemListener != null) {
                onClickItemListener.onClickItemListener(position, mDataList.get(position).getValue());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so an adapter built or reset with null shows nothing
        // instead of failing.
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setDataList(List<AZItemEntity<PetCategory>> datas) {
        // Later changes the caller makes to this list appear only after a further notify.
        this.mDataList = datas;
        notifyDataSetChanged();
    }

    public List<AZItemEntity<PetCategory>> getDataList() {
        // Returns the live list, not a copy, so changes made through it alter what the adapter
        // shows.
        return mDataList;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        public TextView mTextName;

        ItemHolder(View view) {
            super(view);
            mTextName = (TextView) view.findViewById(R.id.text_hot_name);
        }
    }

    public interface OnClickItemListener {
        void onClickItemListener(int position, PetCategory bean);
    }

    public void setOnClickItemListener(ItemAdapter.OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
