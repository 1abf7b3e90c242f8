package com.belderix.library.widget.contact;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 按字母分组的列表适配器；有头部 View 时第 0 项是头部，不属于任何字母
 */
public abstract class AZBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<AZItemEntity<T>> mDataList;

    public AZBaseAdapter(List<AZItemEntity<T>> dataList) {
        mDataList = dataList;
    }

    protected abstract View getHeadView();

    public List<AZItemEntity<T>> getDataList() {
        return mDataList;
    }

    /** 第 position 项的字母，头部为 null */
    String getSortLetters(int position) {
        if (position == 0 && getHeadView() != null) return null;
        return mDataList.get(position).getSortLetters();
    }

    /** 该字母第一项的位置，没有时为 -1 */
    public int getSortLettersFirstPosition(String letters) {
        for (int i = getHeadView() != null ? 1 : 0; i < mDataList.size(); i++) {
            if (letters.equals(mDataList.get(i).getSortLetters())) return i;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
