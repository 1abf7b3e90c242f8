/*
 * The container shared by the picker views. The constructor inflates a root overlay holding a
 * content container, then either wraps the root in a Dialog or prepares it to be attached to
 * options.decorView. Subclasses call inflateContent to place their layout and wire the default
 * submit and cancel buttons, and styleWheel to apply the shared wheel settings. They also
 * implement returnData, which submit calls before dismissing. show and dismiss go through the
 * Dialog when there is one; otherwise they add or remove the root on decorView.
 */
package com.belderix.library.widget.pickerview.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.belderix.library.R;
import com.belderix.library.databinding.LayoutBasepickerviewBinding;
import com.belderix.library.widget.pickerview.pickerview.configure.PickerOptions;
import com.belderix.library.widget.pickerview.wheelview.view.WheelView;

/**
 * 选择器外壳：isDialog 时放进 Dialog，否则加到 decorView 上；内容为自定义布局或默认布局（含顶部按钮栏）
 */
public abstract class BasePickerView {

    /**
     * Receives the custom layout right after it is added, so the caller can find and wire its own
     * views.
     */
    public interface CustomListener {
        void customLayout(View v);
    }

    protected final PickerOptions options;
    private final ViewGroup rootView;
    private final ViewGroup contentContainer;
    private Dialog dialog;
    /**
     * Only the non-dialog key listener reads this flag; in dialog mode, back handling follows
     * options.cancelable.
     */
    private boolean keyBackCancelable = true;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        LayoutBasepickerviewBinding binding = LayoutBasepickerviewBinding.inflate(
                LayoutInflater.from(options.context), options.isDialog ? null : options.decorView, false);
        rootView = binding.getRoot();
        contentContainer = binding.contentContainer;
        // A clickable content container consumes taps, so they don't reach the root's outside-tap
        // dismiss.
        contentContainer.setClickable(true);
        // -1 means no outside color was set.
        if (options.outSideColor != -1) rootView.setBackgroundColor(options.outSideColor);
        if (options.isDialog) {
            dialog = new Dialog(options.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            // A transparent window background means only the inflated layout shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(options.cancelable);
            // One flag controls both back-key and outside-touch cancel in dialog mode.
            dialog.setCanceledOnTouchOutside(options.cancelable);
        } else {
            rootView.setOnClickListener(v -> {
                // Taps on the overlay outside the content dismiss it only when cancelable.
                if (options.cancelable) dismiss();
            });
            // The root must be focusable to receive key events, and show requests focus for it.
            rootView.setFocusableInTouchMode(true);
            rootView.setOnKeyListener((v, keyCode, event) -> {
                // Only the back key's ACTION_UP dismisses, so dismiss runs once per press. Other
                // keys, and the back key when keyBackCancelable is false, pass through unconsumed.
                if (keyCode != KeyEvent.KEYCODE_BACK || !keyBackCancelable || event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                dismiss();
                return true;
            });
        }
    }

    /** 放入自定义布局（并交给 customListener）或默认布局，返回内容 View */
    protected View inflateContent(int defaultLayout) {
        LayoutInflater inflater = LayoutInflater.from(options.context);
        // A custom layout gets none of the default button wiring below; only customListener sees
        // it.
        if (options.layoutRes != 0) {
            View content = inflater.inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(content);
            if (options.customListener != null) options.customListener.customLayout(content);
            return content;
        }
        View content = inflater.inflate(defaultLayout, contentContainer, false);
        contentContainer.addView(content);
        // The default layout needs btnSubmit, btnCancel and tvTitle, or the calls below fail on a
        // null view.
        Button submit = content.findViewById(R.id.btnSubmit);
        Button cancel = content.findViewById(R.id.btnCancel);
        TextView title = content.findViewById(R.id.tvTitle);
        submit.setOnClickListener(v -> {
            // The data is handed out before the picker is removed.
            returnData();
            dismiss();
        });
        cancel.setOnClickListener(v -> dismiss());
        if (options.textContentConfirm != null) submit.setText(options.textContentConfirm);
        if (options.textContentCancel != null) cancel.setText(options.textContentCancel);
        if (options.textContentTitle != null) title.setText(options.textContentTitle);
        // A zero color or size counts as unset and keeps the layout's own value.
        if (options.textColorConfirm != 0) submit.setTextColor(options.textColorConfirm);
        if (options.textColorCancel != 0) cancel.setTextColor(options.textColorCancel);
        if (options.textColorTitle != 0) title.setTextColor(options.textColorTitle);
        if (options.textSizeTitle != 0) title.setTextSize(options.textSizeTitle);
        // The title background color goes on the submit button's parent.
        if (options.bgColorTitle != 0) ((View) submit.getParent()).setBackgroundColor(options.bgColorTitle);
        return content;
    }

    /** 按设置统一滚轮样式 */
    protected void styleWheel(WheelView wheel, String label, int xOffset) {
        wheel.setCyclic(options.cyclic);
        wheel.setTextSize(options.textSizeContent);
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setDividerColor(options.dividerColor);
        wheel.setDividerType(options.dividerType);
        wheel.setAlphaGradient(options.isAlphaGradient);
        wheel.setLabel(label);
        wheel.isCenterLabel(options.isCenterLabel);
        wheel.setTextXOffset(xOffset);
        // The background goes on the wheel's parent, and a 0 color leaves it unchanged.
        if (options.bgColorWheel != 0) ((View) wheel.getParent()).setBackgroundColor(options.bgColorWheel);
    }

    /** 把当前选中的值交给选择回调 */
    public abstract void returnData();

    /**
     * Null unless the picker was built with isDialog.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void setKeyBackCancelable(boolean keyBackCancelable) {
        this.keyBackCancelable = keyBackCancelable;
    }

    public void show(boolean withAnim) {
        if (dialog != null) {
            dialog.show();
            return;
        }
        // The root is added only while detached, so repeated show calls attach it once.
        if (rootView.getParent() == null) options.decorView.addView(rootView);
        // Focus lets the root's key listener receive the back key.
        rootView.requestFocus();
        if (withAnim) {
            // Only the content fades in from fully transparent; the overlay appears at once.
            contentContainer.setAlpha(0f);
            contentContainer.animate().alpha(1f);
        }
    }

    public void dismiss() {
        // In overlay mode, dismissing a picker whose root is not attached does nothing.
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            options.decorView.removeView(rootView);
        }
    }
}
