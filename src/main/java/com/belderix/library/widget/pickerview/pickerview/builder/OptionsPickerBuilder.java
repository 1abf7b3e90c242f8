/*
 * Collects the settings for an options picker into one PickerOptions through chained setters and
 * hands it to OptionsPickerView on build. Each setter only writes fields and returns this, so
 * calls may come in any order. Values are stored as given without checks, and anything not set
 * keeps its PickerOptions default.
 */
package com.belderix.library.widget.pickerview.pickerview.builder;

import android.content.Context;

import com.belderix.library.widget.pickerview.pickerview.configure.PickerOptions;
import com.belderix.library.widget.pickerview.pickerview.view.BasePickerView;
import com.belderix.library.widget.pickerview.pickerview.view.OptionsPickerView;
import com.belderix.library.widget.pickerview.wheelview.view.WheelView;

public class OptionsPickerBuilder {
    private final PickerOptions options;

    public OptionsPickerBuilder(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
        // The selection listener is required up front and stored with the Context.
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, BasePickerView.CustomListener listener) {
        options.layoutRes = res;
        options.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        // Replaces the default three-entry array with the three given values.
        options.selectOptions = new int[]{option1, option2, option3};
        return this;
    }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        options.labels = new String[]{label1, label2, label3};
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        options.bgColorWheel = color;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        options.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setDividerType(WheelView.DividerType type) {
        options.dividerType = type;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean isCenterLabel) {
        options.isCenterLabel = isCenterLabel;
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    /**
     * The builder holds no typed data, so the caller chooses the element type here. Every build
     * passes this same PickerOptions instance, not a copy.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
