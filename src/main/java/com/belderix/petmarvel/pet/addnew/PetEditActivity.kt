/*
 * Shows an existing pet's profile for editing. The injected petRes seeds PetAddNewVM, and the VM's
 * petEditBean LiveData fills the avatar and the text rows of the layout. Each row opens its own
 * ARouter page and passes the VM's shared petAddReq as "petInfo". A RefreshPetInfo event makes the
 * VM call getPetInfoById, which can push new values to the observers. Deleting and going back both
 * end in onBackPressed, which first posts RefreshEditPetH5 when the screen was opened with isH5.
 */
package com.belderix.petmarvel.pet.addnew

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.RefreshEditPetH5
import com.belderix.library.bean.event.RefreshPetInfo
import com.belderix.library.bean.req.PetAddReq
import com.belderix.library.bean.res.PetRes
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityPetAddnewEditBinding
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PetEditActivity : BaseActivity() {

    /**
     * Scoped to this activity, so the same VM and its petAddReq outlive configuration changes.
     */
    private val mVM: PetAddNewVM by viewModels()
    private lateinit var binding: ActivityPetAddnewEditBinding

    /**
     * These fields are exposed as plain Java fields so the injector can assign petRes and isH5
     * directly.
     */
    @JvmField
    var petRes: PetRes? = null
    @JvmField
    var isH5 = false

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart()
        try {
            // The safe call skips layouts without iv_back, and the catch lets onStart reach its
            // closing trace call even if this lookup throws.
            findViewById<AppCompatImageView>(R.id.iv_back)?.onClick {
                onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityPetAddnewEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Observers are attached after initData, but LiveData still hands them the current value
        // once the activity is started.
        initListener()
        initData()
        initObservable()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initListener() {
        binding.rlPhoto.setOnClickListener {
            mVM.showPhotoDialog(this, false)
        }
        binding.llPetName.setOnClickListener {
            // Unlike the other rows, the name page gets no isEdit flag.
            ARouter.getInstance().build("/page/pet/addNew/name")
                .withObject("petInfo", mVM.petAddReq)
                .navigation()
        }
        binding.llPetVariety.setOnClickListener {
            ARouter.getInstance().build("/page/pet/addNew/variety")
                .withBoolean("isEdit", true)
                .withObject("petInfo", mVM.petAddReq)
                .navigation()
        }
        binding.llPetGender.setOnClickListener {
            ARouter.getInstance().build("/page/pet/addNew/gender")
                .withBoolean("isEdit", true)
                .withObject("petInfo", mVM.petAddReq)
                .navigation()
        }
        binding.llPetBirth.setOnClickListener {
            ARouter.getInstance().build("/page/pet/addNew/birth")
                .withBoolean("isEdit", true)
                .withObject("petInfo", mVM.petAddReq)
                .navigation()
        }
        binding.llPetWeight.setOnClickListener {
            ARouter.getInstance().build("/page/pet/addNew/weight")
                .withBoolean("isEdit", true)
                .withObject("petInfo", mVM.petAddReq)
                .navigation()
        }
        binding.llPetActive.setOnClickListener {
            ARouter.getInstance().build("/page/pet/addNew/active")
                .withBoolean("isEdit", true)
                .withObject("petInfo", mVM.petAddReq)
                .navigation()
        }
        binding.llPetDevice.setOnClickListener {
            // Current device ids are joined with commas, so [3, 7] becomes "3,7"; if devices is
            // null, a null string is passed.
            ARouter.getInstance().build("/page/pet/variety")
                .withString("deviceIdsDef", mVM.petAddReq.devices?.joinToString(","))
                .withObject("petInfo", mVM.petAddReq)
                .navigation()
        }
        binding.tvPetDelete.setOnClickListener {
            // Without a pet_id, tapping delete does nothing.
            mVM.petAddReq.pet_id?.let {
                mVM.deletePet(supportFragmentManager, it)
            }
        }
    }

    private fun initData() {
        // If injection left petRes null, the VM is not seeded and the rows keep their layout
        // defaults.
        petRes?.let {
            mVM.setUpdateInfo(it)
        }
    }

    private fun initObservable() {
        mVM.petEditBean.observe(this) {
            // The default head is set first so that something shows while Glide loads, and the
            // same drawable is used if the load fails.
            binding.ivHeadPet.setImageResource(getHeadDefault(it))
            Glide.with(this)
                .load(it.avatar)
                .error(getHeadDefault(it))
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivHeadPet)
            binding.tvPetName.text = if (it.nickname.isNullOrEmpty())
                SysUtil.getString(R.string.petProfile_hintText_plzSelect) else it.nickname
            // Prefers breed_name, then variety, then the "please select" placeholder.
            binding.tvPetVariety.text = if (it.breed_name.isNullOrEmpty())
                if (it.variety.isNullOrEmpty())
                    SysUtil.getString(R.string.petProfile_hintText_plzSelect) else it.variety
            else it.breed_name
            binding.tvPetGender.text = mVM.getGender(it.gender, it.sterilization)
            binding.tvPetBirth.text = if (it.dateImp().isNullOrEmpty())
                SysUtil.getString(R.string.petProfile_hintText_plzSelect) else it.dateImp()
            binding.tvPetWeight.text = mVM.getWeightImpl(it.weightImpl(), it.body_type)
            binding.tvPetActive.text = mVM.getActiveImpl(it.is_active)
            binding.tvPetDevice.text = mVM.getDeviceImpl(it.devices)
        }
        // Shows the newly chosen local image and falls back to the cat or dog head based on
        // petAddReq's pet_type.
        mVM.localUrl.observe(this) {
            Glide.with(this)
                .load(it)
                .error(getHeadDefault(mVM.petAddReq))
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivHeadPet)
        }

        // Any emitted value closes the screen through the same back path, so the H5 refresh event
        // is also posted.
        mVM.deleteSuccess.observe(this) {
            onBackPressed()
        }
    }

    /**
     * This handler only runs while this object is registered with EventBus.
     */
    @Subscribe
    fun refreshPet(info: RefreshPetInfo) {
        mVM.getPetInfoById()
    }


    private fun getHeadDefault(pet: PetAddReq): Int {
        // A pet_type of 1 gives the cat head; any other value, including null, gives the dog head.
        return if (pet.pet_type == 1) R.mipmap.icon_pet_cat_head_big else R.mipmap.icon_pet_dog_head_big
    }

    override fun onBackPressed() {
        if (isH5) {
            // The event is posted before super so it goes out before the activity finishes.
            EventBus.getDefault().post(RefreshEditPetH5())
        }
        super.onBackPressed()
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop()
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

}
