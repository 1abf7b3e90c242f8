/*
 * Fills one PickerOptions for a time picker through chained setters, then hands it to
 * TimePickerView on build. Every setter writes one or a few fields and returns this, so order
 * doesn't matter. Fields left unset keep the defaults declared in PickerOptions. Values are stored
 * as given, with no checks on ranges, array lengths or nulls.
 */
package com.belderix.library.widget.pickerview.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.belderix.library.widget.pickerview.pickerview.configure.PickerOptions;
import com.belderix.library.widget.pickerview.pickerview.view.BasePickerView;
import com.belderix.library.widget.pickerview.pickerview.view.TimePickerView;
import com.belderix.library.widget.pickerview.wheelview.view.WheelView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions options;

    public TimePickerBuilder(Context context, TimePickerView.OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        // The confirm listener is stored with the Context. The change listener comes in separately
        // through setTimeSelectChangeListener.
        options.timeSelectListener = listener;
    }

    /**
     * A non-zero layout resource replaces the default layout, and BasePickerView passes the
     * inflated custom view to the listener.
     */
    public TimePickerBuilder setLayoutRes(int res, BasePickerView.CustomListener listener) {
        options.layoutRes = res;
        options.customListener = listener;
        return this;
    }

    /** 依次为年、月、日、时、分、秒是否显示 */
    public TimePickerBuilder setType(boolean[] type) {
        // The array is stored as given. The default shows year, month and day only.
        options.type = type;
        return this;
    }

    /**
     * A null text keeps the layout's own text, because BasePickerView applies only non-null
     * values.
     */
    public TimePickerBuilder setTitleText(String text) {
        options.textContentTitle = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        options.textContentConfirm = text;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        options.textContentCancel = text;
        return this;
    }

    /**
     * 0 counts as unset here and for the title, button and background colors, so BasePickerView
     * leaves those views as the layout defines them.
     */
    public TimePickerBuilder setTitleSize(int size) {
        options.textSizeTitle = size;
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        options.textColorTitle = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        options.textColorConfirm = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        options.textColorCancel = color;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        options.bgColorTitle = color;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        options.bgColorWheel = color;
        return this;
    }

    /**
     * The default content size is 18. styleWheel passes it to each wheel's setTextSize.
     */
    public TimePickerBuilder setContentTextSize(int size) {
        options.textSizeContent = size;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        options.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        options.dividerColor = color;
        return this;
    }

    public TimePickerBuilder setDividerType(WheelView.DividerType type) {
        options.dividerType = type;
        return this;
    }

    /**
     * The Calendar is stored by reference.
     */
    public TimePickerBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    /**
     * Both bounds are stored as given; nothing here checks that start comes before end.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    /**
     * Six labels in year, month, day, hour, minute, second order, the same order as setType.
     */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /**
     * Six horizontal text offsets, in the same column order as the labels.
     */
    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
        options.textXOffset = new int[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        options.isCenterLabel = isCenterLabel;
        return this;
    }

    /**
     * styleWheel applies this to every wheel.
     */
    public TimePickerBuilder isCyclic(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder isAlphaGradient(boolean isAlphaGradient) {
        options.isAlphaGradient = isAlphaGradient;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    /**
     * -1, the default, leaves the overlay root's background unchanged.
     */
    public TimePickerBuilder setOutSideColor(int color) {
        options.outSideColor = color;
        return this;
    }

    /**
     * Used only when isDialog is false. The root is inflated against it and added to it on show,
     * so that mode needs it set.
     */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(TimePickerView.OnTimeSelectChangeListener listener) {
        options.timeSelectChangeListener = listener;
        return this;
    }

    /**
     * Each build creates a new TimePickerView around this same PickerOptions object.
     */
    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
