/*
 * Shows the devices that can be linked to a reminder and lets the user toggle each one. On
 * confirm, it posts the selected product keys on EventBus as one comma-joined ChooseRelateResult
 * and closes. onCreate attaches the adapter to the view model's lists and splits the relate_pk
 * extra into userPk, then asks the view model for supported devices. Each change signal from the
 * view model switches between the list and the empty view. The first time a non-empty userPk is
 * present, that signal also preselects the matching devices. The lifecycle overrides only wrap
 * their super calls with page tracing.
 */
package com.belderix.petmarvel.pet.tools.reminders.create.device

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.ChooseRelateResult
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityDeviceListRelatedBinding
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.EventBus

class RelatedDeviceActivity : BaseActivity() {

    private lateinit var binding: ActivityDeviceListRelatedBinding

    /**
     * These labels are read once, when the activity object is built, before onCreate runs.
     */
    private val associateDevice = SysUtil.getStringLocal(R.string.reminders_edit_selectDeviceList,"reminders_edit_selectDeviceList")

    private val confirm = SysUtil.getStringLocal(R.string.reminders_edit_Listconfirm,"reminders_edit_Listconfirm")

    private val selectMutipleDevice = SysUtil.getStringLocal(R.string.reminders_edit_selectMutipleDevice,"reminders_edit_selectMutipleDevice")

    private val noDevice = SysUtil.getStringLocal(R.string.reminders_edit_noDevice,"reminders_edit_noDevice")


    private lateinit var adapter: RelateDeviceListAdapter

    // Filled by the ARouter syringe from the "relate_pk" intent extra
    @JvmField
    var relate_pk: String? = null

    private val mVM by viewModels<RelateDeviceVM>()




    /**
     * Product keys taken from relate_pk by initData; stays null when no extra was given.
     */
    var userPk:List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this,"page_onCreate",true)
        PageManger.onTracePageBegin(this, "onCreate",true)
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceListRelatedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setImmersionColor(R.color.white)

        // initRv must come first, because the observer callback calls adapter.notifyDataSetChanged
        // on the lateinit adapter.
        initRv()

        initView()

        initObserver()

        initData()

        mVM.getSupportDevice()


        PageManger.onTracePageEnd(this, "onCreate",true)

    }

    private fun initRv() {
        // The adapter shares the view model's lists rather than copies. Selection is stored in
        // each DeviceSupportRes.selected flag, so a tap flips that flag and redraws the whole
        // list.
        adapter = RelateDeviceListAdapter(mVM.filterDeviceSupportData,mVM.userDeviceSupportData) { it: DeviceSupportRes ->
            it.selected = !it.selected
            adapter.notifyDataSetChanged()
        }
        binding.rvDeviceManager.adapter = adapter
    }

    /**
     * Stays true until userPk preselection has run once, so later data refreshes don't reapply it.
     * It also stays true while userPk is null or empty.
     */
    var isFist = true
    private fun initView() {
        binding.tvTitlePetManager.setTvTitle(associateDevice)
        binding.tvPetNext.apply { 
            text = confirm
            onClick { 
                // Selected keys are joined in list order: if A and C are selected, pk becomes
                // "A,C". If none are selected, an empty string is still posted.
                var pk = ""
                for (item in mVM.filterDeviceSupportData) {
                    if (item.selected) {
                        pk = if (TextUtils.isEmpty(pk)) {
                            item.productKey
                        } else {
                            "$pk,${item.productKey}"
                        }
                    }
                }
                EventBus.getDefault().post(ChooseRelateResult(pk,true))
                finish()

            }
        }
        
        binding.tvDes.text = selectMutipleDevice
        binding.tvDeviceNo.text = noDevice

    }

    private fun initObserver() {
        mVM.userDeviceSupportDataChanged.observe(this) {
            // All three views are hidden first, so exactly one state is shown: either the list
            // with the save bar, or the empty view.
            binding.llEmpty.visibility = View.GONE
            binding.nsvList.visibility = View.GONE
            binding.flSave.visibility = View.GONE
            if (mVM.filterDeviceSupportData.isNotEmpty()) {
                binding.nsvList.visibility = View.VISIBLE
                binding.flSave.visibility = View.VISIBLE
            } else {
                binding.llEmpty.visibility = View.VISIBLE
            }
            
            // Preselection only sets flags to true and never clears them. For example, userPk
            // ["A","B"] against data A, C marks only A.
            if (isFist && userPk != null) {
                // 初始化
                userPk?.let { list ->
                    if (list.size > 0) {
                        for (item in mVM.filterDeviceSupportData) {
                            list.forEach{
                                if (item.productKey == it) {
                                    item.selected = true
                                }
                            }
                        }
                        isFist = false
                    }
                }
            }

            adapter.notifyDataSetChanged()
        }
    }

    private fun initData() {
        relate_pk?.let {
            // An empty relate_pk splits into a one-element list holding "", which still counts as
            // non-empty in the observer.
            this.userPk = it.split(",")
        }
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause",true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause",true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this,"page_onReStart",true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume",true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume",true)
        // Here the launch trace comes after the page-trace pair, whereas onStart records it
        // before.
        LaunchManager.onTracePage(this,"page_onResume",false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this,"page_onStart",true)
        PageManger.onTracePageBegin(this, "onStart",true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart",true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this,"page_onStop",true)
        super.onStop()
    }

}
