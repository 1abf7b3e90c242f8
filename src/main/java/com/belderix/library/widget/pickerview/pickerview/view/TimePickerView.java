package com.belderix.library.widget.pickerview.pickerview.view;

import android.view.View;

import com.belderix.library.R;
import com.belderix.library.widget.pickerview.pickerview.adapter.ArrayWheelAdapter;
import com.belderix.library.widget.pickerview.pickerview.configure.PickerOptions;
import com.belderix.library.widget.pickerview.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 年月日时分秒选择器；每列的可选范围随上一级的选择和起止时间变化
 */
public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public interface OnTimeSelectChangeListener {
        void onTimeSelectChanged(Date date);
    }

    private static final int[] IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final View content;
    private final WheelView[] wheels = new WheelView[6];
    /** 年、月(1-12)、日、时、分、秒 */
    private final int[] values = new int[6];
    private final int[] lows = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        content = inflateContent(R.layout.pickerview_time);
        Calendar selected = options.date != null ? options.date : Calendar.getInstance();
        if (options.endDate != null && selected.after(options.endDate)) selected = options.endDate;
        if (options.startDate != null && selected.before(options.startDate)) selected = options.startDate;
        for (int i = 0; i < 6; i++) {
            values[i] = get(selected, i);
            final int field = i;
            wheels[i] = content.findViewById(IDS[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            styleWheel(wheels[i], options.labels[i], options.textXOffset[i]);
            wheels[i].setOnItemSelectedListener(index -> {
                values[field] = lows[field] + index;
                refresh();
                if (options.timeSelectChangeListener != null) {
                    options.timeSelectChangeListener.onTimeSelectChanged(getDate());
                }
            });
        }
        refresh();
    }

    private static int get(Calendar c, int i) {
        return c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
    }

    /** 上级各列都等于 bound 的对应值时，本列受 bound 限制 */
    private boolean prefixEquals(Calendar bound, int i) {
        if (bound == null) return false;
        for (int j = 0; j < i; j++) {
            if (values[j] != get(bound, j)) return false;
        }
        return true;
    }

    private void refresh() {
        for (int i = 0; i < 6; i++) {
            int low = prefixEquals(options.startDate, i) ? get(options.startDate, i) : MIN[i];
            int high = prefixEquals(options.endDate, i) ? get(options.endDate, i) : MAX[i];
            if (i == 2) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1] - 1, 1);
                high = Math.min(high, month.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            values[i] = Math.max(low, Math.min(values[i], high));
            lows[i] = low;
            List<Integer> items = new ArrayList<>();
            for (int v = low; v <= high; v++) items.add(v);
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(values[i] - low);
        }
    }

    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return c.getTime();
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(getDate(), content);
    }
}
