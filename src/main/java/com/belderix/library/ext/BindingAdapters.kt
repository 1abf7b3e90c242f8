/*
 * Data-binding adapters that turn XML attribute values into view state. They cover visibility,
 * image loading through Glide, text colours and backgrounds driven by status or checked flags, and
 * text for the custom title/value widgets. The goneUnless overloads each reduce their input to a
 * Boolean and delegate to the Boolean version at the end of the file. Colour and drawable values
 * go through SysUtil as resource ids. Several adapters change the drawable they are given, so they
 * call mutate() first to keep that change from reaching other views that use the same drawable.
 */
package com.belderix.library.ext

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputLayout
import com.belderix.library.R
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.MediumBoldTextView
import com.belderix.library.widget.TitleContentView
import com.belderix.library.widget.TitleValueEditView
import com.belderix.library.widget.TitleValueNormalView
import com.belderix.library.widget.TitleView

import java.io.File

/**
 * A null message clears any error shown by the layout.
 */
@BindingAdapter("errorMsg")
fun bindErrorMsg(layout: TextInputLayout, errorMsg: String?) {
    layout.error = errorMsg
}

@BindingAdapter("goneUnless")
fun goneUnless(view: View, visible: Number?) {
    // Null, zero and negative numbers hide the view. For example, 0.5 gives true and the view is
    // VISIBLE, while -1 gives false and the view is GONE.
    goneUnless(view, (visible?.toDouble() ?: 0.0) > 0.0)
}

@BindingAdapter("goneUnless")
fun goneUnless(view: View, visible: MutableLiveData<String?>?) {
    // Only the holder's current value is read, so a later change to the LiveData is not seen until
    // binding runs again.
    goneUnless(view, !visible?.value.isNullOrEmpty())
}

@BindingAdapter("goneUnless")
fun goneUnless(view: View, visible: String?) {
    goneUnless(view, !visible.isNullOrEmpty())
}

@BindingAdapter("goneUnless")
fun goneUnless(view: View, visible: List<Any>?) {
    goneUnless(view, !visible.isNullOrEmpty())
}

@BindingAdapter("invisibleUnless")
fun invisibleUnless(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Ratio is width divided by height; zero or negative ratios leave the view untouched.
 */
@BindingAdapter("whRatio")
fun bindViewWHRatio(view: View, ratio: Double) {
    if (ratio > 0.0) {
        // Width is known only after layout, so height is set inside this callback. For example,
        // width 300 and ratio 1.5 give height 200.
        view.onGlobalLayout {
            view.apply {
                with(layoutParams) {
                    height = (view.width / ratio).toInt()
                    // Setting the params again makes the view request a new layout with the new
                    // height.
                    view.layoutParams = this
                }
            }
        }
    }
}

@BindingAdapter("imageDrawable")
fun bindImageDrawable(imageView: ImageView, imageDrawable: Drawable?) {
    imageView.setImageDrawable(imageDrawable)
}

@BindingAdapter("imageUrl", "error", "radius", requireAll = false)
fun bindImageUrlWithRadius(imageView: ImageView, imageUrl: String?, error: Drawable?, radius:Float=0f) {
    // With a null or empty URL and no error drawable, the view keeps whatever image it had before.
    if(imageUrl.isNullOrEmpty()){
        if(error != null){
            imageView.setImageDrawable(error)
        }
    }else{
        val builder = Glide.with(imageView).load(imageUrl)
        val layoutParams = imageView.layoutParams
        // Size is overridden only for fixed, positive sizes; MATCH_PARENT and WRAP_CONTENT are
        // negative constants and are skipped.
        if (layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0) {
            builder.override(layoutParams.width, layoutParams.height)
        }
        if (radius > 0) {
            // Radius is given in dp and passed through SysUtil.dpToPx before rounding the corners.
            builder.transform(CenterCrop(), RoundedCorners(SysUtil.dpToPx(radius).toInt()))
        }
        if(error != null){
            builder.error(error)
        }
        builder.into(imageView)
    }
}




/**
 * 设置图片和半径
 */
@BindingAdapter("imageUrl", "errorIdRes", "radius", requireAll = false)
fun bindImageWithRadius(imageView: ImageView, imageUrl: String?, errorIdRes: Int?, radius:Float=0f) {
    // Unlike the adapter above, a null or empty URL is still handed to Glide.
    val builder = Glide.with(imageView).load(imageUrl)
    val layoutParams = imageView.layoutParams
    if (layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0) {
        builder.override(layoutParams.width, layoutParams.height)
    }
    // -1 asks for center crop with square corners, a positive value adds rounded corners, and 0 or
    // any other negative value uses neither.
    if (radius == -1f) {
        builder.transform(CenterCrop())
    } else if (radius > 0) {
        builder.transform(CenterCrop(), RoundedCorners(SysUtil.dpToPx(radius).toInt()))
    }
    if(errorIdRes != null){
        builder.error(errorIdRes)
    }
    builder.into(imageView)
}

/**
 * 设置头像
 */
@BindingAdapter("imageCircleUrl", "errorIdRes", requireAll = false)
fun bindImageCircleWithRadius(imageView: AppCompatImageView, imageUrl: String?, errorIdRes: Int? = null) {
    // Without errorIdRes, a failed load shows icon_head_default; the image is always cut to a
    // circle.
    Glide.with(imageView.context).load(imageUrl).error(
        errorIdRes?:R.mipmap.icon_head_default).apply(RequestOptions.bitmapTransform(
        CircleCrop())
    ).into(imageView)
}

@BindingAdapter("imageCheck")
fun imageCheck(imageView: AppCompatImageView, checked: Boolean) {
    // The check drawable is chosen from the flag and then loaded through Glide.
    val drawable = if (checked) {
        SysUtil.getDrawable(R.drawable.checkbox_selected2)
    } else {
        SysUtil.getDrawable(R.drawable.checkbox_unselect)
    }
    Glide.with(imageView.context).load(drawable).into(imageView)
}


@BindingAdapter("imageFile", "radius", requireAll = false)
fun bindImageFileWithRadius(imageView: ImageView, imageFile: File?, radius: Float) {
    // A null file leaves the view unchanged.
    imageFile?:return
    val builder = Glide.with(imageView.context).load(imageFile)
    // When radius is not bound, data binding passes 0f, so no rounding is applied.
    if (radius > 0) {
        builder.transform(CenterCrop(),RoundedCorners(SysUtil.dpToPx(radius).toInt()))
    }
    val layoutParams = imageView.layoutParams
    if (layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0) {
        builder.override(layoutParams.width, layoutParams.height)
    }
    builder.into(imageView)
}

@BindingAdapter("bTextColor")
fun bindTextColor(textView: TextView, textColor: Int?) {
    // The value is a colour resource id; null keeps the current text colour.
    textColor?.let {
        textView.setTextColor(SysUtil.getColor(it))
    }
}

@BindingAdapter("select")
fun select(view: View, select: Boolean?) {
    // Null is treated as not selected.
    view.isSelected = select?:false
}

@BindingAdapter("tvBindValue")
fun updateValue(view:TitleValueNormalView,value:String?){
    view.setTvValue(value?:"")
}

@BindingAdapter("tvBindNormalTitle")
fun tvBindNormalTitle(view:TitleValueNormalView,value:String?){
    view.setTvTitle(value?:"")
}

@BindingAdapter("tvBindContentValue")
fun updateContentValue(view:TitleContentView,value:String?){
    view.setTvValue(value?:"")
}

@BindingAdapter("tvBindTitle")
fun bindTitle(view:TitleView,value:String?){
    view.setTvTitle(value?:"")
}

@BindingAdapter("tvBindEValue")
fun updateEValue(view: TitleValueEditView, value: String?){
    view.setEvValue(value?:"")
}

@BindingAdapter("bindQuestionStatus")
fun bindQuestionStatus(view: TextView, status: Int?){
    // A status other than 0, 1 or 2, including null, shows empty text with these starting colours.
    var text = ""
    var textColor = R.color.theme_color
    var bgColor = R.color.green_4DB6AF

    when(status){
        0->{text = SysUtil.getString(R.string.myFeedback_text_pending)
            textColor = R.color.theme_color
            bgColor = R.color.white}
        1->{
            text = SysUtil.getString(R.string.myFeedback_text_replied)
            textColor = R.color.theme_color_13
            bgColor = R.color.theme_color
        }
        2->{
            text = SysUtil.getString(R.string.myFeedback_text_resolved)
            textColor = R.color.black_C1C1C1_20
            bgColor = R.color.black_9F9EA8
        }
    }

    view.text = text
    view.setTextColor(SysUtil.getColor(bgColor))
    (view.background.mutate() as GradientDrawable).setColor(SysUtil.getColor(textColor))
}

@BindingAdapter("tvShapeChecked","tvShapeEnable",requireAll = false)
fun tvShapeChecked(view:TextView,tvShapeChecked:Boolean?,tvShapeEnable:Boolean?=null) {

    var shape: Drawable?
    var textColor: Int
    // Null counts as unchecked.
    if (tvShapeChecked == true) {
        shape = SysUtil.getDrawable(R.drawable.shape_corner4_green)
        textColor=SysUtil.getColor(R.color.white)
    } else {
            shape =
                SysUtil.getDrawable(R.drawable.shape_corner4_stroke_gray)
        textColor=SysUtil.getColor(R.color.black_9F9EA8)
    }

    // Only an explicit false disables the view. True or a missing value leaves the enabled state
    // as it was.
    if(tvShapeEnable==false){
        view.deaden()
        view.isEnabled=false
    }

    //选中后文字为白色
    view.setTextColor(textColor)
    view.background = shape

}

@BindingAdapter("genderChecked", "genderBoy")
fun genderChecked(view: AppCompatImageView, genderChecked: Boolean?, genderBoy: Boolean?) {
    // mutate() makes the tint below apply only to this view's copy of the icon.
    var drawable = if (genderBoy == true) {
            SysUtil.getDrawable(R.mipmap.icon_gender_boy)
        } else {
            SysUtil.getDrawable(R.mipmap.icon_gender_girl)
        }?.mutate()
    // Checked icons are tinted white; unchecked ones use a fixed colour chosen by gender.
    if (genderChecked == true) {
        drawable?.setTint(SysUtil.getColor(R.color.white))
    } else {
        if (genderBoy == true)
            drawable?.setTint(Color.parseColor("#4091e2"))
        else
            drawable?.setTint(Color.parseColor("#fa9a9a"))
    }
    view.setImageDrawable(drawable)
}

@BindingAdapter("tvStrokeChecked")
fun tvStrokeChecked(view:TextView,isChecked:Boolean?) {

    val textColor: Int
    // Null counts as unchecked, so the text uses black_C7C7C7.
    if (isChecked == true) {
        textColor=R.color.green_4DB6AF
    } else {
        textColor=R.color.black_C7C7C7
    }

    view.setTextColor(SysUtil.getColor(textColor))
    val shape =SysUtil.getDrawable(R.drawable.shape_corner6_stroke_green)
    (shape?.mutate() as GradientDrawable).setStroke(1, SysUtil.getColor(textColor))

    view.background = shape
}

@BindingAdapter("bindPetPlanStatus","type")
fun bindPetPlanStatus(view:TextView,bindPetPlanStatus:Int?,type:Int?){
    var text=""
    var textColor = SysUtil.getColor(R.color.black_9F9EA8)
    // Status 1 is shown in red_F5504E; status 2 shows no text; null and any other value show the
    // closed text.
    when(bindPetPlanStatus){
        0->{
            text=if(type==1) SysUtil.getString(R.string.healthManage_text_completed) else SysUtil.getString(R.string.healthManage_text_completed)
            textColor = SysUtil.getColor(R.color.black_9F9EA8)
        }
        1->{
            text=if(type==1) SysUtil.getString(R.string.healthManage_text_expired) else SysUtil.getString(R.string.healthManage_text_expired)
            textColor = SysUtil.getColor(R.color.red_F5504E)
        }
        2->{
            text=""
            textColor = SysUtil.getColor(R.color.black_9F9EA8)
        }
        else ->{
            text=if(type==1) SysUtil.getString(R.string.healthManage_text_closed) else SysUtil.getString(R.string.healthManage_text_closed)
            textColor = SysUtil.getColor(R.color.black_9F9EA8)
        }
    }

    view.setTextColor(textColor)

    view.text=text
}

@BindingAdapter("bindTitleViewRightTxt")
fun bindTitleViewRightTxt(view: TitleView, value:String?){
    // A null value leaves the current right-hand text in place.
    if(value!=null)
        view.setTvRight(value)
}

@BindingAdapter("bindTitleViewRightShow")
fun bindTitleViewRightShow(view: TitleView, value:Boolean?){
    // A null value leaves the right-hand item's visibility unchanged.
    if(value!=null)
        view.setTvRightShow(value)
}

@BindingAdapter("bindPrepareColor")
fun bindPrepareColor(view: MediumBoldTextView, value:Boolean?){
    // Null counts as false and gives black_939393.
    view.setTextColor(if (value == true) SysUtil.getColor(R.color.black_1B2A37) else SysUtil.getColor(R.color.black_939393))
}

@BindingAdapter("goneUnless")
fun goneUnless(view: View, visible: Boolean) {
    // GONE also removes the view's space from layout, unlike invisibleUnless.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
