/*
 * Shows the user's profile (nickname, gender, birthday, avatar) and opens an editor for each field
 * through the view model. onCreate inflates the binding, wires the row clicks, subscribes to the
 * view model's user info and then starts loading it. The observer redraws every label and the
 * avatar on each change. onCreate, onPause, onResume and onStart wrap their super calls in
 * page-trace begin and end markers.
 */
package com.belderix.petmarvel.mine.edit

import android.os.Bundle
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.dialog.DateDialog
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityMineEditBinding
import com.umeng.pagesdk.PageManger

class MineInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityMineEditBinding
    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes; its
     * updateUserReq holds the birthday in seconds.
     */
    private val mVM: MinInfoVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityMineEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.color_F6F7F9)
        initClick()
        // The observer is attached first, then the load is started.
        initObservable()
        mVM.getUserInfos()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initClick(){
        binding.tvEditTitle.setTitleViewBackground(SysUtil.getColor(R.color.color_F6F7F9))

        binding.llNickName.onClick {
            // The placeholder label is turned into an empty string, so the nickname dialog starts
            // blank instead of prefilled with the placeholder text.
            mVM.showNickName(supportFragmentManager, binding.tvNickNameNew.text.toString().takeIf {txt->
                txt != SysUtil.getString(R.string.editProfile_text_notFilledIn)
            }?:"")
        }
        binding.llGender.onClick {
            mVM.showGenderDialog(supportFragmentManager)
        }
        binding.llHead.onClick{
            mVM.showPhotoDialog(this)
        }
        // A null birthday stays null after times(1000), so the dialog gets null as its initial
        // date.
        binding.llBirthday.onClick {
            // birthday is stored in seconds, the dialog expects milliseconds
            DateDialog {
                // The picked date goes straight to the view model, which applies it.
                mVM.showBirthdayDialog(it)
            }.showYMD(this,true,mVM.updateUserReq.birthday?.times(1000))
        }
    }

    private fun initObservable(){
        mVM.userInfo.observe(this){
            val unSetStr = SysUtil.getString(R.string.editProfile_text_notFilledIn)
            // Each field shows the placeholder when the user info or that field is null; otherwise
            // a value formatted by the model is shown. For example, a null gender shows the
            // placeholder and genderDes() is not called.
            val nickName = unSetStr.takeIf { _-> it?.nickname == null } ?: it.nickNameTrue()
            val gender = unSetStr.takeIf { _-> it?.gender == null } ?: it.genderDes()
            val birthday = unSetStr.takeIf { _-> it?.birthday == null } ?: it.birthdayImp()
            binding.tvNickNameNew.text = nickName
            binding.tvGenderNew.text = gender
            // Below, a null or failing avatar falls back to the default head icon, and the image
            // is cropped to a circle.
            binding.tvBirthdayNew.text = birthday
            //显示头像
            Glide.with(this)
                .load(it?.avatar)
                .error(R.mipmap.icon_user_head_default)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivHead)
        }
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }
}
