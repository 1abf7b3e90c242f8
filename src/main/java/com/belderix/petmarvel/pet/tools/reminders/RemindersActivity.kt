/*
 * Shows the pet reminder home screen as two lists, overdue and planned, backed by RemindersVM.
 * onCreate inflates the binding, sets the static texts, builds one adapter per list around the
 * view model's list objects, wires the toolbar clicks and registers LiveData observers. Every
 * onResume asks the view model for the list again. When a result arrives, the observer picks
 * between the list container and the empty state and refreshes each non-empty section. Lifecycle
 * callbacks are wrapped in LaunchManager and PageManger trace calls.
 */
package com.belderix.petmarvel.pet.tools.reminders

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.req.RemindersCreateReq
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtcUtil
import com.belderix.library.widget.decoration.MyLinearLayout
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityPetToolsRemindersBinding
import com.umeng.pagesdk.PageManger

//宠物提醒首页
class RemindersActivity : BaseActivity() {

    //布局
    private lateinit var binding: ActivityPetToolsRemindersBinding

    //提醒列表 字符串资源
    private val remindersList: String = SysUtil.getStringLocal(R.string.reminders_home_itemList, "reminders_home_itemList")
    private val remindersListDefaultTip: String = SysUtil.getStringLocal(R.string.reminders_home_defaultTip, "reminders_home_defaultTip")
    private val remindersOverdue: String = SysUtil.getStringLocal(R.string.reminders_home_overdue, "reminders_home_overdue")
    private val remindersInPlan: String = SysUtil.getStringLocal(R.string.reminders_home_inPlan, "reminders_home_inPlan")


    private var overdueAdapter: RemindersOverdueAdapter? = null //待完成的适配器
    private var planAdapter: RemindersPlanAdapter? = null //未来计划的适配器

    /**
     * Created lazily on first access, which is in initRV, and scoped to this activity.
     */
    private val mVM: RemindersVM by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
            LaunchManager.onTracePage(this, "page_onCreate", true)
            PageManger.onTracePageBegin(this,"onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityPetToolsRemindersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setImmersionColor(R.color.white)//修改顶部状态栏为白色

        // initRV runs before initObservable, so both adapters already exist when the first result
        // is delivered.
        initView()
        initRV()
        initListener()//设置监听
        initObservable()
        initData()
            PageManger.onTracePageEnd(this,"onCreate", true)
    }


    override fun onResume() {
        PageManger.onTracePageBegin(this,"onResume", true)
        super.onResume()
        // Runs on every resume, so the lists reload after returning from the add, create or
        // history pages.
        mVM.getRemindList(true) //请求提醒列表
            LaunchManager.onTracePage(this, "page_onResume", false)
            PageManger.onTracePageEnd(this,"onResume", true)
    }

    //初始化文字
    private fun initView() {
        binding.tvTitle.text = remindersList
        binding.tvRemindersNo.text = remindersListDefaultTip
        binding.tvOverdue.text = remindersOverdue
        binding.tvPlan.text = remindersInPlan
    }

    //初始化待完成和未来计划列表
    private fun initRV() {
        // The adapter is given mVM.remindersListOverdue once, here. A later notifyDataSetChanged
        // shows new data only if the view model updates that same list instance. Edit copies the
        // item's fields and its id into a RemindersCreateReq, but the time zone comes from
        // TimeUtcUtil.getTimeZone() at tap time, not from the item. Cancel passes true to
        // goConfirm to mark the overdue list.
        overdueAdapter = RemindersOverdueAdapter(mVM.remindersListOverdue, {
            //只操作 编辑item
            ARouter.getInstance().build("/page/pet/tools/reminders/create").withObject(
                "remindersCreateReq", RemindersCreateReq(
                    it.remind_name,
                    it.description,
                    it.tid,
                    TimeUtcUtil.getTimeZone(),
                    it.next_remind_time,
                    it.remind_interval,
                    it.unit,
                    it.remind_content,
                    it.relate_pet,
                    it.relate_device,
                    it.id
                )
            ).navigation()
        }, {
            //取消
            mVM.goConfirm(supportFragmentManager, it, true)
        })


        binding.rvOverdue.layoutManager = MyLinearLayout(this)
        binding.rvOverdue.adapter = overdueAdapter

        // Same wiring as the overdue adapter, except cancel passes false to goConfirm.
        planAdapter = RemindersPlanAdapter(mVM.remindersListPlan, {
            //只操作 编辑item
            ARouter.getInstance().build("/page/pet/tools/reminders/create").withObject(
                "remindersCreateReq", RemindersCreateReq(
                    it.remind_name,
                    it.description,
                    it.tid,
                    TimeUtcUtil.getTimeZone(),
                    it.next_remind_time,
                    it.remind_interval,
                    it.unit,
                    it.remind_content,
                    it.relate_pet,
                    it.relate_device,
                    it.id
                )
            ).navigation()
        }, {
            //取消
            mVM.goConfirm(supportFragmentManager, it, false)
        })

        binding.rvPlan.layoutManager = MyLinearLayout(this)
        binding.rvPlan.adapter = planAdapter

        // Nested scrolling is turned off for both lists, so they do not take part in nested
        // scrolling with their parent.
        binding.rvOverdue.setHasFixedSize(true)
        binding.rvOverdue.isNestedScrollingEnabled = false
        binding.rvPlan.setHasFixedSize(true)
        binding.rvPlan.isNestedScrollingEnabled = false
    }

    //监听设定
    private fun initListener() {
        //返回
        binding.ivBackCustom.onClick {
            finish()
        }

        //新建提醒
        binding.ivNewAdd.onClick {
            ARouter.getInstance().build("/page/pet/tools/reminders/add").navigation()
        }

        //提醒 - 历史提醒
        binding.ivHistory.onClick {
            ARouter.getInstance().build("/page/pet/tools/reminders/history").navigation()
        }
    }

    //观察改变
    private fun initObservable() {
        // Both containers are hidden first and then exactly one is shown again, so the list and
        // the empty state never appear together.
        mVM.remindersListResult.observe(this) {
            binding.nsvList.visibility = View.GONE
            binding.llEmpty.visibility = View.GONE

            // The choice rests on the total list, not on the two sublists. Example: 0 overdue and
            // 2 planned shows nsvList, hides the overdue header and list, and refreshes only
            // planAdapter. A total above 0 with both sublists empty shows nsvList with both
            // sections hidden.
            if (mVM.remindersList.size > 0) {
                binding.nsvList.visibility = View.VISIBLE
                //刷新数据
                if (mVM.remindersListOverdue.size > 0) {
                    binding.tvOverdue.visibility = View.VISIBLE
                    binding.rvOverdue.visibility = View.VISIBLE
                    // Only a section that has items is refreshed; an empty section is just hidden.
                    overdueAdapter?.notifyDataSetChanged() //待完成
                }
                else {
                    binding.tvOverdue.visibility = View.GONE
                    binding.rvOverdue.visibility = View.GONE
                }

                if (mVM.remindersListPlan.size > 0) {
                    binding.tvPlan.visibility = View.VISIBLE
                    binding.rvPlan.visibility = View.VISIBLE
                    planAdapter?.notifyDataSetChanged() //未来计划
                }
                else {
                    binding.tvPlan.visibility = View.GONE
                    binding.rvPlan.visibility = View.GONE
                }
            } else {
                binding.llEmpty.visibility = View.VISIBLE
            }
        }

        //完成提醒 remindersComplete
        mVM.remindersComplete.observe(this) {
            // After a reminder is completed, the whole list is requested again rather than edited
            // locally.
            mVM.getRemindList(true) //请求提醒列表
        }

    }

    private fun initData() {

    }


    override fun onPause() {
        // The begin and end trace calls bracket super.onPause().
        PageManger.onTracePageBegin(this,"onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this,"onPause", true)
    }

    override fun onRestart() {
           // Here, and in onStop, only a LaunchManager trace runs before super; there is no
           // PageManger pair.
           LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onStart() {
        // The LaunchManager trace comes first, then the PageManger begin and end calls bracket
        // super.onStart().
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this,"onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this,"onStart", true)
    }

    override fun onStop() {
         LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }
}
