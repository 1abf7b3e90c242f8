/*
 * Screen for adding a pet. onCreate inflates the binding and attaches PetAddVM as vm, with this
 * activity as lifecycle owner, then tints the status area white. Each lifecycle callback is
 * wrapped in page trace calls, begin before super and end after, so the measured time covers the
 * framework work.
 */
package com.belderix.petmarvel.pet.add

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.res.PetRes
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityPetAddBinding
import com.umeng.pagesdk.PageManger

class PetAddActivity : BaseActivity() {
    private val mVM: PetAddVM by viewModels()
    private var binding: ActivityPetAddBinding? = null
    @JvmField
    @Autowired(name = "petRes")
    var petRes: PetRes? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this,"page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState)
        val binding = ActivityPetAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.vm = mVM
        // Without a lifecycle owner, LiveData bound in the layout would not push its changes to
        // the views.
        binding.lifecycleOwner = this
        this.binding = binding
        setImmersionColor(R.color.white)
        initView()
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    private fun initView() {

    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this,"page_onReStart", true)
        super.onRestart();
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // This launch trace runs after super and passes false, while onCreate, onStart, onRestart
        // and onStop send theirs before super with true.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    override fun onStart() {
        LaunchManager.onTracePage(this,"page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    override fun onStop() {
        LaunchManager.onTracePage(this,"page_onStop", true)
        super.onStop();
    }
}
