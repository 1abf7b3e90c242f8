/*
 * Shows a three-column grid of reminder entries held by AddRemindersVM and lets the user switch
 * between a browse mode and a manage mode. In onCreate the binding is inflated, the adapter is
 * built over mVM.remindersAddList, the back and manage listeners are wired, the result LiveData is
 * observed and the first load is requested. The isEdit flag ties these together: the manage button
 * flips it, every getReminders call and view-model dialog receives it, and the item callbacks read
 * it at tap time to decide between editing, adding or opening the create page. The screen closes
 * itself when a FinishCreateRemindResult event is delivered on the main thread.
 */
package com.belderix.petmarvel.pet.tools.reminders.add

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.FinishCreateRemindResult
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityPetToolsRemindersAddBinding
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddRemindersActivity : BaseActivity() {

    private lateinit var binding: ActivityPetToolsRemindersAddBinding

    /**
     * False means browse mode and true means manage mode. The adapter lambdas read it when a tap
     * happens, so a change applies to items already on screen without rebuilding the adapter.
     */
    private var isEdit: Boolean = false
    private var adapter: AddRemindersAdapter? = null

    /**
     * These labels are resolved once, when the activity is constructed. tvManager's current text
     * is compared with manage to work out which mode to switch to, so the label shown and this
     * value must stay the same string.
     */
    private val createReminder = SysUtil.getStringLocal(R.string.reminders_new_createReminder, "reminders_new_createReminder")
    private val manage = SysUtil.getStringLocal(R.string.reminders_new_manage, "reminders_new_manage")
    private val complete = SysUtil.getStringLocal(R.string.reminders_new_complete, "reminders_new_complete")

    private val mVM: AddRemindersVM by viewModels()

    /***************************************************生命周期***************************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)

        super.onCreate(savedInstanceState)
        // The binding must exist before any init step runs, because all of them use its views.
        binding = ActivityPetToolsRemindersAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setImmersionColor(R.color.white)

        // initView runs before initObservable, so the adapter already exists when the observer
        // first calls notifyDataSetChanged.
        initView()

        initListener()

        initObservable()

        initData()

        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)

        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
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

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)

        super.onStop()
    }

    /***************************************************生命周期***************************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishCreateRemindResult(finishCreateRemindResult: FinishCreateRemindResult) {
        // The screen finishes on this event whatever state the grid is in.
        finish()
    }

    private fun initView() {
        binding.tvTitle.text = createReminder
        binding.tvManager.text = manage

        adapter =
            AddRemindersAdapter(mVM.remindersAddList, { it, itemEdit ->
                if (isEdit) {
                    // In manage mode, only an item whose own isEdit flag is true opens the edit
                    // dialog, and other taps are ignored. The !! means an editable item is
                    // expected to carry an id.
                    if (itemEdit) {
                        val id = it.id!!
                        mVM.showEditReminders(isEdit, id, it.name, supportFragmentManager)
                    }
                } else {
                    // In browse mode, an item with no id acts as the add entry and opens the add
                    // dialog. An item with an id opens the create page and is passed along as
                    // "itemReminders".
                    if (it.id == null) {
                        // 新增数据
                        mVM.showAddReminders(isEdit, supportFragmentManager)
                    } else {
                        // 创建提醒
                        ARouter.getInstance().build("/page/pet/tools/reminders/create").withObject("itemReminders", it).navigation()
                    }
                }
            }, {
                // Delete taps on an item without an id are ignored.
                val id = it.id ?: return@AddRemindersAdapter
                mVM.deleteReminders(supportFragmentManager, isEdit, id)
            })

        binding.rvList.layoutManager = GridLayoutManager(this, 3)
        binding.rvList.adapter = adapter
    }

    private fun initListener() {
        binding.ivBackCustom.onClick { finish() }

        binding.tvManager.onClick {
            // The label decides the new mode. For example, a tap while it reads manage changes it
            // to complete and sets isEdit to true, and the next tap reverses both. The list is
            // then reloaded with the new mode.
            if (binding.tvManager.text == manage) {
                binding.tvManager.text = complete
                isEdit = true
            } else {
                binding.tvManager.text = manage
                isEdit = false
            }
            mVM.getReminders(isEdit)
        }
    }

    private fun initData() {
        mVM.getReminders(isEdit)
    }

    private fun initObservable() {
        mVM.remindersAddListResult.observe(this) {
            // The adapter reads the view model's list directly, so a full refresh is enough to
            // show whatever it now holds.
            adapter?.notifyDataSetChanged()
        }
    }
}
