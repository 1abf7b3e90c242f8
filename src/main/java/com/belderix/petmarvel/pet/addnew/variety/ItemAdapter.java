/*
 * Lists pet categories grouped by sort letter, with an optional header view at the top. A row
 * shows a localized name, a circular avatar with a default image when loading fails, and a check
 * mark when the category is selected. A divider appears only between rows that share a sort
 * letter. A header is represented by a null placeholder at index 0 of the data list, which
 * getItemViewType and onCreateViewHolder rely on to map position 0 to the header view. Row clicks
 * report the position and category to the registered listener.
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
import com.belderix.library.widget.contact.AZBaseAdapter;
import com.belderix.library.widget.contact.AZItemEntity;
import com.belderix.petmarvel.R;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends AZBaseAdapter<PetCategory, ItemAdapter.ItemHolder> {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_HEADER = 0;
    private OnClickItemListener onClickItemListener;
    private View mHeaderView;

    /**
     * Only chooses which check-mark drawable a selected row shows; the layout and the other
     * behavior stay the same.
     */
    private boolean isCalculator;

    public ItemAdapter(ArrayList<AZItemEntity<PetCategory>> list, boolean isCalculator) {
        super(list);
        this.isCalculator = isCalculator;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Returns the one header view instance instead of inflating a new one. ItemHolder
        // recognizes that instance by identity and skips its child lookups.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new ItemHolder(mHeaderView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_petvariet, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    protected View getHeadView() {
        return mHeaderView;
    }

    //在这里进行页面数据与View的绑定
    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, @SuppressLint("RecyclerView") int position) {
        // Only TYPE_NORMAL rows read mDataList, because the header's placeholder entry at index 0
        // is null.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_NORMAL) {
            if (holder instanceof ItemHolder) {
                String currentLanguageAndCity = I18Util.Companion.getCurrentLanguageAndCity(SysUtil.INSTANCE.getAppContext());
                PetCategory value = mDataList.get(position).getValue();
                String enName = value.getEn_name();
                String indexStr = mDataList.get(position).getSortLetters();
                String name = enName;
                // A locale string containing both "zh" and "TW" picks the traditional name. One
                // with "zh" but no "TW" picks the simplified name. Any other locale keeps the
                // English name.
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
                if (value.isSelect()) {
                    if (isCalculator) {
                        holder.petViewSelector.setImageResource(R.drawable.checkbox_selected2);
                    } else {
                        holder.petViewSelector.setImageResource(R.mipmap.icon_select);
                    }
                    holder.petViewSelector.setVisibility(View.VISIBLE);
                } else {
                    holder.petViewSelector.setVisibility(View.GONE);
                }
                // Worked example: sort letters A, A, B at positions 0 to 2 give a divider under
                // row 0 (the next row is also A). Row 1 gets none because the next row is B, and
                // row 2 gets none because it is the last.
                if (position < mDataList.size() - 1) {
                    String nextIndexStr = mDataList.get(position + 1).getSortLetters();
                    if (indexStr.equals(nextIndexStr)) {
                        holder.lineView.setVisibility(View.VISIBLE);
                    } else {
                        holder.lineView.setVisibility(View.GONE);
                    }
                } else {
                    holder.lineView.setVisibility(View.GONE);
                }
                // The position is captured at bind time and the listener is checked at click time,
                // so a listener set later still receives clicks.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickItemListener != null) {
                            onClickItemListener.onClickItemListener(position, mDataList.get(position).getValue());
                        }
                    }
                });
            }
        } else if (viewType == TYPE_HEADER) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header, every position is a normal row. With one, only position 0 is the
        // header, which matches the null placeholder at that index.
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Inserts the placeholder into the current list, which shifts the existing rows down by
        // one. No change notification is sent here.
        mDataList.add(0, null);
    }

    public void setDataList(List<AZItemEntity<PetCategory>> datas) {
        // Keeps the given list itself and does not copy it. When a header is set, the caller's own
        // list gains a null at index 0.
        this.mDataList = datas;
        if (null != mHeaderView) {
            //在头部添加一个空的数据项，
            mDataList.add(0, null);
        }
        notifyDataSetChanged();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        public TextView mTextName;
        public View lineView;
        public ImageView headView;
        public ImageView petViewSelector;

        ItemHolder(View view) {
            super(view);
            // For the header view the child fields stay null, which is safe only because binding
            // touches them only for TYPE_NORMAL rows.
            if (view == mHeaderView) {
                return;
            }

            mTextName = (TextView) view.findViewById(R.id.text_item_name);
            lineView = view.findViewById(R.id.view_line);
            headView = (ImageView) view.findViewById(R.id.iv_pet_head);
            petViewSelector = (ImageView) view.findViewById(R.id.iv_pet_selector);
        }
    }

    public interface OnClickItemListener {
        void onClickItemListener(int position, PetCategory bean);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
