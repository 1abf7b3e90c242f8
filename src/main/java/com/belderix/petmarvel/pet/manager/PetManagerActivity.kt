/*
 * Shows the user's pets in a list the user can switch into a selection mode, add pets from and
 * delete selected pets from. The screen reads and writes everything through PetManagerVM. The list
 * shown by the adapter is the one taken from mVM.petData. The view model signals edits through
 * petDataChanged, and the observer turns each signal into a full redraw. Every lifecycle callback
 * is wrapped in page and launch tracing calls.
 */
package com.belderix.petmarvel.pet.manager

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityPetManagerBinding
import com.umeng.pagesdk.PageManger

class PetManagerActivity : BaseActivity() {

    /**
     * viewModels() scopes the view model to this activity, so its list and selection state survive
     * a configuration change.
     */
    private val mVM: PetManagerVM by viewModels()
    private lateinit var binding: ActivityPetManagerBinding

    private var adapter: PetManagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)

        // Setting lifecycleOwner lets LiveData expressions in the layout update the views by
        // themselves. Without it, bindings to vm would render only once.
        binding = ActivityPetManagerBinding.inflate(layoutInflater).also {
            it.vm = mVM
            it.lifecycleOwner = this
            setContentView(it.root)
        }
        setImmersionColor(R.color.color_F6F7F9)
        binding.tvTitlePetManager.setTitleViewBackground(SysUtil.getColor(R.color.color_F6F7F9))


        // Both add buttons open the same route, so either entry point starts the same add-pet
        // flow.
        binding.btnAddPet.onClick {
            ARouter.getInstance().build("/page/pet/addNew/type").navigation()
        }
        binding.btnAddPet1.onClick {
            ARouter.getInstance().build("/page/pet/addNew/type").navigation()
        }

        binding.tvTitlePetManager.setRightTextListener {
            mVM.manager()
        }

        binding.btnDelete.onClick {
            mVM.deletePet(this.supportFragmentManager)
        }
        binding.cbSelectAll.setOnClickListener {
            mVM.selectAll()
        }

        initRv()
        // The adapter is built before the observer is registered. The safe call on adapter also
        // makes an early change signal a no-op.
        initObserver()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }


    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        // The list is reloaded on every resume, so pets added or changed on screens opened from
        // here show up when the user returns.
        mVM.getPetList()
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    private fun initObserver() {
        mVM.petDataChanged.observe(this) {
            // This redraws every row, because the signal does not say which rows changed.
            adapter?.notifyDataSetChanged()
        }
    }

    private fun initRv() {
        // The second callback runs after the adapter has already flipped the row's selected flag.
        // mVM.checkSelected() therefore sees the new state.
        adapter = PetManagerAdapter(mVM.petData, { bean, _ ->
            mVM.getPetDetail(bean)
        }) { _, _ ->
            mVM.checkSelected()
        }
        binding.rvPetManager.adapter = adapter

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
