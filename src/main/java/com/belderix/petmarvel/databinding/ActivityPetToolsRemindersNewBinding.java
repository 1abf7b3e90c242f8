/*
 * Holds typed references to the root and forty-six child views of the layout
 * activity_pet_tools_reminders_new, so callers never look views up themselves. Either inflate
 * overload inflates that layout and hands the new root to bind. bind looks up each child id in a
 * fixed order and throws at the first id it cannot find. Only when every lookup succeeds does bind
 * call the private constructor, which stores the root and each child in final fields. Nothing in
 * the class changes after construction, so callers simply read the public fields and getRoot.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;

public final class ActivityPetToolsRemindersNewBinding implements ViewBinding {
    /**
     * etRemark is the only EditText in the binding. Like every public field, it is final and
     * assigned once by the constructor. bind builds an instance only after all forty-six lookups
     * return non-null, so none of these fields is ever null on an instance.
     */
    public final EditText etRemark;
    /**
     * flRelated and flSave come from fl_related and fl_save. bind casts both to FrameLayout, so a
     * subclass of FrameLayout in the layout still binds, but any other class throws
     * ClassCastException.
     */
    public final FrameLayout flRelated;
    public final FrameLayout flSave;
    /**
     * Nine ImageView fields start here, and tvManager further down is a tenth. bind casts each
     * found view to ImageView, so a view of an unrelated class under one of these ids raises
     * ClassCastException rather than the missing-view exception.
     */
    public final ImageView ivAgain;
    public final ImageView ivBackCustom;
    public final ImageView ivDateArrow;
    public final ImageView ivIcon;
    /**
     * The arrow images come in plain and Only pairs for device and pet. The same pairing runs
     * through llDevice/llDeviceOnly, llPet/llPetOnly and the matching TextViews. bind requires
     * both members of every pair, so a layout that holds only one of them fails to bind.
     */
    public final ImageView ivRelatedDeviceArrow;
    public final ImageView ivRelatedDeviceArrowOnly;
    public final ImageView ivRelatedPetArrow;
    public final ImageView ivRelatedPetArrowOnly;
    public final ImageView ivTimeArrow;
    /**
     * These eight LinearLayouts, ll_date through ll_title, are descendants found by id. They are
     * separate from rootView, even though rootView is also a LinearLayout.
     */
    public final LinearLayout llDate;
    public final LinearLayout llDevice;
    public final LinearLayout llDeviceOnly;
    public final LinearLayout llPet;
    public final LinearLayout llPetOnly;
    public final LinearLayout llRange;
    public final LinearLayout llTime;
    public final LinearLayout llTitle;
    /**
     * rootView is private and reached only through getRoot. It is the very view passed to bind,
     * cast to LinearLayout, and not a child found by id, so it has no resource id lookup of its
     * own.
     */
    private final LinearLayout rootView;
    /**
     * These six ShadowLayout fields use the com.lihang library class. bind casts each one to it,
     * so the layout must declare that class, or a subclass of it, under these ids.
     */
    public final ShadowLayout slRemindersRelated;
    public final ShadowLayout slRemindersRelatedDevice;
    public final ShadowLayout slRemindersRelatedPet;
    public final ShadowLayout slRemindersRemark;
    public final ShadowLayout slRemindersSetting;
    public final ShadowLayout slTitle;
    /**
     * The TextView fields hold titles and values. tvManager, placed among them, is typed ImageView
     * to match the cast in bind, so calling TextView-only methods on it will not compile.
     */
    public final TextView tvAgain;
    public final TextView tvAgainTitle;
    public final TextView tvDate;
    public final TextView tvDateTitle;
    public final TextView tvDateTitleDes;
    public final ImageView tvManager;
    public final TextView tvName;
    public final TextView tvRelatedDevice;
    public final TextView tvRelatedDeviceOnly;
    public final TextView tvRelatedDeviceOnlyTitle;
    public final TextView tvRelatedDeviceTitle;
    public final TextView tvRelatedPet;
    public final TextView tvRelatedPetOnly;
    public final TextView tvRelatedPetOnlyTitle;
    public final TextView tvRelatedPetTitle;
    public final TextView tvRemarkTitle;
    public final TextView tvSave;
    public final TextView tvTime;
    public final TextView tvTimeTitle;
    public final TextView tvTitle;

    /**
     * The constructor is private and has one call site, the return in bind, which runs after every
     * lookup has succeeded. It performs no checks of its own. Many neighbouring parameters share a
     * type, such as the nine ImageViews or the long run of TextViews. A reordered pair would still
     * compile and silently bind two fields to each other's views, so keep this list and the
     * argument list in bind in step.
     */
    private ActivityPetToolsRemindersNewBinding(LinearLayout rootView, EditText etRemark, FrameLayout flRelated, FrameLayout flSave, ImageView ivAgain, ImageView ivBackCustom, ImageView ivDateArrow, ImageView ivIcon, ImageView ivRelatedDeviceArrow, ImageView ivRelatedDeviceArrowOnly, ImageView ivRelatedPetArrow, ImageView ivRelatedPetArrowOnly, ImageView ivTimeArrow, LinearLayout llDate, LinearLayout llDevice, LinearLayout llDeviceOnly, LinearLayout llPet, LinearLayout llPetOnly, LinearLayout llRange, LinearLayout llTime, LinearLayout llTitle, ShadowLayout slRemindersRelated, ShadowLayout slRemindersRelatedDevice, ShadowLayout slRemindersRelatedPet, ShadowLayout slRemindersRemark, ShadowLayout slRemindersSetting, ShadowLayout slTitle, TextView tvAgain, TextView tvAgainTitle, TextView tvDate, TextView tvDateTitle, TextView tvDateTitleDes, ImageView tvManager, TextView tvName, TextView tvRelatedDevice, TextView tvRelatedDeviceOnly, TextView tvRelatedDeviceOnlyTitle, TextView tvRelatedDeviceTitle, TextView tvRelatedPet, TextView tvRelatedPetOnly, TextView tvRelatedPetOnlyTitle, TextView tvRelatedPetTitle, TextView tvRemarkTitle, TextView tvSave, TextView tvTime, TextView tvTimeTitle, TextView tvTitle) {
        // The root is stored first. Every other assignment copies a child reference unchanged into
        // the field of the same name.
        this.rootView = rootView;
        this.etRemark = etRemark;
        this.flRelated = flRelated;
        this.flSave = flSave;
        this.ivAgain = ivAgain;
        this.ivBackCustom = ivBackCustom;
        this.ivDateArrow = ivDateArrow;
        this.ivIcon = ivIcon;
        this.ivRelatedDeviceArrow = ivRelatedDeviceArrow;
        this.ivRelatedDeviceArrowOnly = ivRelatedDeviceArrowOnly;
        this.ivRelatedPetArrow = ivRelatedPetArrow;
        this.ivRelatedPetArrowOnly = ivRelatedPetArrowOnly;
        this.ivTimeArrow = ivTimeArrow;
        this.llDate = llDate;
        this.llDevice = llDevice;
        this.llDeviceOnly = llDeviceOnly;
        this.llPet = llPet;
        this.llPetOnly = llPetOnly;
        this.llRange = llRange;
        this.llTime = llTime;
        this.llTitle = llTitle;
        this.slRemindersRelated = slRemindersRelated;
        this.slRemindersRelatedDevice = slRemindersRelatedDevice;
        this.slRemindersRelatedPet = slRemindersRelatedPet;
        this.slRemindersRemark = slRemindersRemark;
        this.slRemindersSetting = slRemindersSetting;
        this.slTitle = slTitle;
        this.tvAgain = tvAgain;
        this.tvAgainTitle = tvAgainTitle;
        this.tvDate = tvDate;
        this.tvDateTitle = tvDateTitle;
        this.tvDateTitleDes = tvDateTitleDes;
        this.tvManager = tvManager;
        this.tvName = tvName;
        this.tvRelatedDevice = tvRelatedDevice;
        this.tvRelatedDeviceOnly = tvRelatedDeviceOnly;
        this.tvRelatedDeviceOnlyTitle = tvRelatedDeviceOnlyTitle;
        this.tvRelatedDeviceTitle = tvRelatedDeviceTitle;
        this.tvRelatedPet = tvRelatedPet;
        this.tvRelatedPetOnly = tvRelatedPetOnly;
        this.tvRelatedPetOnlyTitle = tvRelatedPetOnlyTitle;
        this.tvRelatedPetTitle = tvRelatedPetTitle;
        this.tvRemarkTitle = tvRemarkTitle;
        this.tvSave = tvSave;
        this.tvTime = tvTime;
        this.tvTimeTitle = tvTimeTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * This satisfies ViewBinding with a covariant LinearLayout return type, so callers get the
     * root without casting and can use it wherever a View or a LinearLayout is expected.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * This is shorthand for inflate(layoutInflater, null, false). With no parent, the returned
     * root is attached nowhere, and LayoutInflater builds no parent LayoutParams for it, so
     * layout_ attributes on the root element are not applied.
     */
    public static ActivityPetToolsRemindersNewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup supplies the LayoutParams for the inflated root and, when z is true, becomes its
     * parent. viewGroup may be null only when z is false, because a true z reaches
     * viewGroup.addView, which would throw NullPointerException.
     */
    public static ActivityPetToolsRemindersNewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, even when z is true. When LayoutInflater attaches, it
        // returns the parent instead of the inflated root, and bind would then cast viewGroup to
        // LinearLayout and search from the wrong view.
        View inflate = layoutInflater.inflate(R.layout.activity_pet_tools_reminders_new, viewGroup, false);
        // Attaching by hand afterwards produces the same tree as attachToRoot true while keeping
        // the inflated root in hand. The new view is appended as the last child of viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after the optional attach. When z is true and a required id is missing, the
        // exception is thrown with the root already added to viewGroup.
        return bind(inflate);
    }

    public static ActivityPetToolsRemindersNewBinding bind(View view) {
        // i always holds the id of the lookup in progress. Each step sets i before calling
        // findViewById, so when a lookup returns null and control falls out of the nested ifs, the
        // throw at the end names exactly that id.
        int i = R.id.et_remark;
        // findViewById checks the given view itself and then searches its descendants, returning
        // the first match. An id repeated in the layout therefore binds to the first occurrence
        // that search reaches.
        EditText etRemark = (EditText) view.findViewById(R.id.et_remark);
        if (etRemark != null) {
            // The lookups run in alphabetical order of id name and nest one level per view. A null
            // at any depth skips every deeper lookup, so each call reports at most one missing id,
            // even when several are absent.
            i = R.id.fl_related;
            FrameLayout flRelated = (FrameLayout) view.findViewById(R.id.fl_related);
            if (flRelated != null) {
                i = R.id.fl_save;
                FrameLayout flSave = (FrameLayout) view.findViewById(R.id.fl_save);
                if (flSave != null) {
                    // Worked case: suppose the layout has et_remark, fl_related and fl_save but
                    // lacks iv_again. Then i is R.id.iv_again when this check fails, none of the
                    // later forty-two ids is looked up, and the message names iv_again.
                    i = R.id.iv_again;
                    // The cast runs before the null check. A null result casts without error and
                    // is caught by the check below, while a non-null view of an unrelated class
                    // throws ClassCastException on this line, before any null check.
                    ImageView ivAgain = (ImageView) view.findViewById(R.id.iv_again);
                    if (ivAgain != null) {
                        i = R.id.iv_back_custom;
                        ImageView ivBackCustom = (ImageView) view.findViewById(R.id.iv_back_custom);
                        if (ivBackCustom != null) {
                            i = R.id.iv_date_arrow;
                            ImageView ivDateArrow = (ImageView) view.findViewById(R.id.iv_date_arrow);
                            if (ivDateArrow != null) {
                                // ivIcon is a plain required ImageView like the arrows. If it is
                                // missing, i equals R.id.iv_icon when control leaves the nesting,
                                // and every lookup after it is skipped.
                                i = R.id.iv_icon;
                                ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
                                if (ivIcon != null) {
                                    // The four arrow lookups that follow fetch the device arrow
                                    // before its Only twin, then the pet arrow before its Only
                                    // twin. A layout with only the Only variants fails here and
                                    // reports iv_related_device_arrow.
                                    i = R.id.iv_related_device_arrow;
                                    ImageView ivRelatedDeviceArrow = (ImageView) view.findViewById(R.id.iv_related_device_arrow);
                                    if (ivRelatedDeviceArrow != null) {
                                        i = R.id.iv_related_device_arrow_only;
                                        ImageView ivRelatedDeviceArrowOnly = (ImageView) view.findViewById(R.id.iv_related_device_arrow_only);
                                        if (ivRelatedDeviceArrowOnly != null) {
                                            i = R.id.iv_related_pet_arrow;
                                            ImageView ivRelatedPetArrow = (ImageView) view.findViewById(R.id.iv_related_pet_arrow);
                                            if (ivRelatedPetArrow != null) {
                                                i = R.id.iv_related_pet_arrow_only;
                                                ImageView ivRelatedPetArrowOnly = (ImageView) view.findViewById(R.id.iv_related_pet_arrow_only);
                                                if (ivRelatedPetArrowOnly != null) {
                                                    i = R.id.iv_time_arrow;
                                                    ImageView ivTimeArrow = (ImageView) view.findViewById(R.id.iv_time_arrow);
                                                    if (ivTimeArrow != null) {
                                                        // The LinearLayout lookups begin here. The cast
                                                        // accepts any LinearLayout subclass, so a container
                                                        // swapped for a subclass still binds without
                                                        // changing this class.
                                                        i = R.id.ll_date;
                                                        LinearLayout llDate = (LinearLayout) view.findViewById(R.id.ll_date);
                                                        if (llDate != null) {
                                                            i = R.id.ll_device;
                                                            LinearLayout llDevice = (LinearLayout) view.findViewById(R.id.ll_device);
                                                            if (llDevice != null) {
                                                                i = R.id.ll_device_only;
                                                                LinearLayout llDeviceOnly = (LinearLayout) view.findViewById(R.id.ll_device_only);
                                                                if (llDeviceOnly != null) {
                                                                    i = R.id.ll_pet;
                                                                    LinearLayout llPet = (LinearLayout) view.findViewById(R.id.ll_pet);
                                                                    if (llPet != null) {
                                                                        i = R.id.ll_pet_only;
                                                                        LinearLayout llPetOnly = (LinearLayout) view.findViewById(R.id.ll_pet_only);
                                                                        if (llPetOnly != null) {
                                                                            // ll_range is required like every other id. This
                                                                            // binding has no optional views, so any layout
                                                                            // variant that drops one of these ids cannot be
                                                                            // bound by this class.
                                                                            i = R.id.ll_range;
                                                                            LinearLayout llRange = (LinearLayout) view.findViewById(R.id.ll_range);
                                                                            if (llRange != null) {
                                                                                i = R.id.ll_time;
                                                                                LinearLayout llTime = (LinearLayout) view.findViewById(R.id.ll_time);
                                                                                if (llTime != null) {
                                                                                    i = R.id.ll_title;
                                                                                    LinearLayout llTitle = (LinearLayout) view.findViewById(R.id.ll_title);
                                                                                    if (llTitle != null) {
                                                                                        // The ShadowLayout lookups begin here. Their casts
                                                                                        // tie these six ids to com.lihang.ShadowLayout or a
                                                                                        // subclass of it.
                                                                                        i = R.id.sl_reminders_related;
                                                                                        ShadowLayout slRemindersRelated = (ShadowLayout) view.findViewById(R.id.sl_reminders_related);
                                                                                        if (slRemindersRelated != null) {
                                                                                            i = R.id.sl_reminders_related_device;
                                                                                            ShadowLayout slRemindersRelatedDevice = (ShadowLayout) view.findViewById(R.id.sl_reminders_related_device);
                                                                                            if (slRemindersRelatedDevice != null) {
                                                                                                i = R.id.sl_reminders_related_pet;
                                                                                                ShadowLayout slRemindersRelatedPet = (ShadowLayout) view.findViewById(R.id.sl_reminders_related_pet);
                                                                                                if (slRemindersRelatedPet != null) {
                                                                                                    i = R.id.sl_reminders_remark;
                                                                                                    ShadowLayout slRemindersRemark = (ShadowLayout) view.findViewById(R.id.sl_reminders_remark);
                                                                                                    if (slRemindersRemark != null) {
                                                                                                        i = R.id.sl_reminders_setting;
                                                                                                        ShadowLayout slRemindersSetting = (ShadowLayout) view.findViewById(R.id.sl_reminders_setting);
                                                                                                        if (slRemindersSetting != null) {
                                                                                                            // sl_title is the last ShadowLayout checked.
                                                                                                            // Reaching the TextView lookups means all twenty-six
                                                                                                            // earlier views, the EditText, the two FrameLayouts,
                                                                                                            // the nine ImageViews, the eight LinearLayouts and
                                                                                                            // the six ShadowLayouts, were found.
                                                                                                            i = R.id.sl_title;
                                                                                                            ShadowLayout slTitle = (ShadowLayout) view.findViewById(R.id.sl_title);
                                                                                                            if (slTitle != null) {
                                                                                                                // The TextView lookups begin here. The cast also
                                                                                                                // accepts TextView subclasses such as EditText or
                                                                                                                // Button, so a view changed to one of those still
                                                                                                                // binds.
                                                                                                                i = R.id.tv_again;
                                                                                                                TextView tvAgain = (TextView) view.findViewById(R.id.tv_again);
                                                                                                                if (tvAgain != null) {
                                                                                                                    i = R.id.tv_again_title;
                                                                                                                    TextView tvAgainTitle = (TextView) view.findViewById(R.id.tv_again_title);
                                                                                                                    if (tvAgainTitle != null) {
                                                                                                                        i = R.id.tv_date;
                                                                                                                        TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
                                                                                                                        if (tvDate != null) {
                                                                                                                            i = R.id.tv_date_title;
                                                                                                                            TextView tvDateTitle = (TextView) view.findViewById(R.id.tv_date_title);
                                                                                                                            if (tvDateTitle != null) {
                                                                                                                                i = R.id.tv_date_title_des;
                                                                                                                                TextView tvDateTitleDes = (TextView) view.findViewById(R.id.tv_date_title_des);
                                                                                                                                if (tvDateTitleDes != null) {
                                                                                                                                    // tv_manager is cast to ImageView, not TextView,
                                                                                                                                    // matching the tvManager field. The id prefix plays
                                                                                                                                    // no part in the chosen type. A TextView under this
                                                                                                                                    // id would throw ClassCastException here.
                                                                                                                                    i = R.id.tv_manager;
                                                                                                                                    ImageView tvManager = (ImageView) view.findViewById(R.id.tv_manager);
                                                                                                                                    if (tvManager != null) {
                                                                                                                                        i = R.id.tv_name;
                                                                                                                                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                                                                                                                                        if (tvName != null) {
                                                                                                                                            // Each of the device and pet groups fetches the
                                                                                                                                            // value text, its Only counterpart, and then both
                                                                                                                                            // title texts before moving on. This mirrors the
                                                                                                                                            // pairing of the arrow images and the LinearLayouts.
                                                                                                                                            i = R.id.tv_related_device;
                                                                                                                                            TextView tvRelatedDevice = (TextView) view.findViewById(R.id.tv_related_device);
                                                                                                                                            if (tvRelatedDevice != null) {
                                                                                                                                                i = R.id.tv_related_device_only;
                                                                                                                                                TextView tvRelatedDeviceOnly = (TextView) view.findViewById(R.id.tv_related_device_only);
                                                                                                                                                if (tvRelatedDeviceOnly != null) {
                                                                                                                                                    i = R.id.tv_related_device_only_title;
                                                                                                                                                    TextView tvRelatedDeviceOnlyTitle = (TextView) view.findViewById(R.id.tv_related_device_only_title);
                                                                                                                                                    if (tvRelatedDeviceOnlyTitle != null) {
                                                                                                                                                        i = R.id.tv_related_device_title;
                                                                                                                                                        TextView tvRelatedDeviceTitle = (TextView) view.findViewById(R.id.tv_related_device_title);
                                                                                                                                                        if (tvRelatedDeviceTitle != null) {
                                                                                                                                                            // Worked case: if every id up to
                                                                                                                                                            // tv_related_device_title exists but tv_related_pet
                                                                                                                                                            // does not, i is R.id.tv_related_pet at the failed
                                                                                                                                                            // check, and the nine remaining TextView lookups
                                                                                                                                                            // never run.
                                                                                                                                                            i = R.id.tv_related_pet;
                                                                                                                                                            TextView tvRelatedPet = (TextView) view.findViewById(R.id.tv_related_pet);
                                                                                                                                                            if (tvRelatedPet != null) {
                                                                                                                                                                i = R.id.tv_related_pet_only;
                                                                                                                                                                TextView tvRelatedPetOnly = (TextView) view.findViewById(R.id.tv_related_pet_only);
                                                                                                                                                                if (tvRelatedPetOnly != null) {
                                                                                                                                                                    i = R.id.tv_related_pet_only_title;
                                                                                                                                                                    TextView tvRelatedPetOnlyTitle = (TextView) view.findViewById(R.id.tv_related_pet_only_title);
                                                                                                                                                                    if (tvRelatedPetOnlyTitle != null) {
                                                                                                                                                                        i = R.id.tv_related_pet_title;
                                                                                                                                                                        TextView tvRelatedPetTitle = (TextView) view.findViewById(R.id.tv_related_pet_title);
                                                                                                                                                                        if (tvRelatedPetTitle != null) {
                                                                                                                                                                            i = R.id.tv_remark_title;
                                                                                                                                                                            TextView tvRemarkTitle = (TextView) view.findViewById(R.id.tv_remark_title);
                                                                                                                                                                            if (tvRemarkTitle != null) {
                                                                                                                                                                                // The remaining lookups cover the save, time and
                                                                                                                                                                                // title texts. tv_title comes last alphabetically,
                                                                                                                                                                                // so it is reached only once all forty-five other
                                                                                                                                                                                // ids are present.
                                                                                                                                                                                i = R.id.tv_save;
                                                                                                                                                                                TextView tvSave = (TextView) view.findViewById(R.id.tv_save);
                                                                                                                                                                                if (tvSave != null) {
                                                                                                                                                                                    i = R.id.tv_time;
                                                                                                                                                                                    TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                                                                                                                                                                                    if (tvTime != null) {
                                                                                                                                                                                        i = R.id.tv_time_title;
                                                                                                                                                                                        TextView tvTimeTitle = (TextView) view.findViewById(R.id.tv_time_title);
                                                                                                                                                                                        if (tvTimeTitle != null) {
                                                                                                                                                                                            i = R.id.tv_title;
                                                                                                                                                                                            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                                                                                                                                                                                            if (tvTitle != null) {
                                                                                                                                                                                                // This line is reached only after all forty-six
                                                                                                                                                                                                // checks pass. The view passed in is cast to
                                                                                                                                                                                                // LinearLayout only here, so bind given a root of
                                                                                                                                                                                                // another class throws ClassCastException only after
                                                                                                                                                                                                // every child has been found. The argument order
                                                                                                                                                                                                // must match the constructor's parameter order
                                                                                                                                                                                                // exactly.
                                                                                                                                                                                                return new ActivityPetToolsRemindersNewBinding((LinearLayout) view, etRemark, flRelated, flSave, ivAgain, ivBackCustom, ivDateArrow, ivIcon, ivRelatedDeviceArrow, ivRelatedDeviceArrowOnly, ivRelatedPetArrow, ivRelatedPetArrowOnly, ivTimeArrow, llDate, llDevice, llDeviceOnly, llPet, llPetOnly, llRange, llTime, llTitle, slRemindersRelated, slRemindersRelatedDevice, slRemindersRelatedPet, slRemindersRemark, slRemindersSetting, slTitle, tvAgain, tvAgainTitle, tvDate, tvDateTitle, tvDateTitleDes, tvManager, tvName, tvRelatedDevice, tvRelatedDeviceOnly, tvRelatedDeviceOnlyTitle, tvRelatedDeviceTitle, tvRelatedPet, tvRelatedPetOnly, tvRelatedPetOnlyTitle, tvRelatedPetTitle, tvRemarkTitle, tvSave, tvTime, tvTimeTitle, tvTitle);
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check ends here. getResourceName expands i into the package:type/entry
        // form, so a missing tv_title yields the prefix followed by the app package and
        // id/tv_title. A NullPointerException is thrown instead of returning null, so callers
        // never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
