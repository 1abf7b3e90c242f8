/*
 * Holds every setting shared by the builders and picker views as public mutable fields. Builders
 * write the fields, and BasePickerView and its subclasses read them when constructed and shown.
 * Several fields use a value to mean unset: 0 for layoutRes, the title size and most colors, -1
 * for outSideColor, and null for texts.
 */
package com.belderix.library.widget.pickerview.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.belderix.library.widget.pickerview.pickerview.view.BasePickerView;
import com.belderix.library.widget.pickerview.pickerview.view.OptionsPickerView;
import com.belderix.library.widget.pickerview.pickerview.view.TimePickerView;
import com.belderix.library.widget.pickerview.wheelview.view.WheelView;

import java.util.Calendar;

/**
 * 选择器的全部设置，由 Builder 填写、由选择器读取
 */
public class PickerOptions {
    public final Context context;
    public int layoutRes;
    public BasePickerView.CustomListener customListener;
    public TimePickerView.OnTimeSelectListener timeSelectListener;
    public TimePickerView.OnTimeSelectChangeListener timeSelectChangeListener;
    public OptionsPickerView.OnOptionsSelectListener optionsSelectListener;
    public ViewGroup decorView;

    /**
     * Six flags in year, month, day, hour, minute, second order. By default only the first three
     * are on.
     */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /**
     * Fixed-length defaults, three entries and six entries; the builders replace these arrays
     * whole.
     */
    public int[] selectOptions = new int[3];
    public String[] labels = new String[6];
    public int[] textXOffset = new int[6];

    public String textContentTitle;
    public String textContentConfirm;
    public String textContentCancel;
    public int textColorTitle;
    public int textColorConfirm;
    public int textColorCancel;
    public int bgColorTitle;
    public int bgColorWheel;
    /**
     * -1 means the overlay background is left as is. Any other value, 0 included, is applied.
     */
    public int outSideColor = -1;
    public int textSizeTitle;
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;

    public boolean cyclic;
    public boolean isCenterLabel = true;
    public boolean isAlphaGradient;
    public boolean isDialog;
    public boolean cancelable = true;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
