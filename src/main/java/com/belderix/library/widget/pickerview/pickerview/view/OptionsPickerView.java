package com.belderix.library.widget.pickerview.pickerview.view;

import android.view.View;

import com.belderix.library.R;
import com.belderix.library.widget.pickerview.pickerview.adapter.ArrayWheelAdapter;
import com.belderix.library.widget.pickerview.pickerview.configure.PickerOptions;
import com.belderix.library.widget.pickerview.wheelview.view.WheelView;

import java.util.List;

/**
 * 三列互不关联的条件选择器
 */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final View content;
    private final WheelView[] wheels = new WheelView[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
        content = inflateContent(R.layout.pickerview_options);
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        for (int i = 0; i < 3; i++) {
            wheels[i] = content.findViewById(ids[i]);
            styleWheel(wheels[i], options.labels[i], 0);
        }
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        List<?>[] items = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            wheels[i].setVisibility(items[i] == null ? View.GONE : View.VISIBLE);
            if (items[i] == null) continue;
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items[i]));
            wheels[i].setCurrentItem(options.selectOptions[i]);
        }
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                    wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), content);
        }
    }
}
