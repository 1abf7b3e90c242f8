/*
 * One step of an add-pet flow. The screen shows a pet avatar, lets the user pick a photo through
 * PetAddNewVM, and takes a nickname before passing the shared PetAddReq on to the birth step. The
 * view model's localUrl and headUrl results are copied into petInfo, so the request carries the
 * nickname and both avatar values forward. When petInfo is null, those writes are dropped and the
 * default head falls back to the cat icon. The lifecycle overrides wrap their super calls in page
 * and launch trace markers.
 */
package com.belderix.petmarvel.pet.addnew.head

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.CloseAddPetStepActivity
import com.belderix.library.bean.req.PetAddReq
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityAddPetNameHeadBinding
import com.belderix.petmarvel.pet.addnew.PetAddNewVM
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.Subscribe

class PetHeadActivity : BaseActivity() {
    private lateinit var binding: ActivityAddPetNameHeadBinding

    private val mVM by viewModels<PetAddNewVM>()

    @JvmField
    var petInfo: PetAddReq? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        // The begin marker here and the end marker after initObservable bracket the whole
        // creation, including inflation and setup.
        PageManger.onTracePageBegin(this, "onCreate",true);

        super.onCreate(savedInstanceState)
        binding = ActivityAddPetNameHeadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListener()
        // initData reads petInfo through getHeadDefault, so the pet type only affects the first
        // image if petInfo was assigned before this point.
        initData()
        initObservable()
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    private fun initListener() {
        binding.apply {
            rlPhoto.setOnClickListener {
                mVM.showPhotoDialog(this@PetHeadActivity, true)
            }
            etContextName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Next is enabled only for a non-blank trimmed name, so an input of "  "
                    // leaves it unselected. The click listener below relies on this selected state
                    // as its gate.
                    tvNameNext.isSelected = s.toString().trim().isNotEmpty()
                }

            })
            tvNameNext.setOnClickListener {
                if (tvNameNext.isSelected) {
                    // If petInfo is null, the nickname is lost and null is forwarded as the
                    // petInfo extra.
                    petInfo?.nickname = binding.etContextName.text.toString().trim()
                    ARouter.getInstance()
                        .build("/page/pet/addNew/birth")
                        .withObject("petInfo", petInfo)
                        .navigation()
                }
            }
        }
    }

    private fun initData() {
        binding.ivHeadPet.setImageResource(getHeadDefault())
    }

    private fun initObservable() {
        mVM.localUrl.observe(this) {
            // The chosen local image is shown at once, cropped to a circle. If loading fails, the
            // type-based default head is used instead.
            petInfo?.avatarLocal = it
            Glide.with(this)
                .load(it)
                .error(getHeadDefault())
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivHeadPet)
        }
        mVM.headUrl.observe(this) {
            // This value is stored in avatar, separately from the local path kept in avatarLocal.
            petInfo?.avatar = it
        }
    }

    private fun getHeadDefault(): Int {
        petInfo?.apply {
            // A pet_type of 1 gives the cat head, and any other value, such as 2, gives the dog
            // head. A null petInfo skips this block and returns the cat head.
            return if (pet_type == 1) {
                R.mipmap.icon_pet_cat_head_big
            } else {
                R.mipmap.icon_pet_dog_head_big
            }
        }
        return R.mipmap.icon_pet_cat_head_big
    }

    @Subscribe
    fun close(event: CloseAddPetStepActivity) {
        this@PetHeadActivity.finish()
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true);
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

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop()
    }
}
