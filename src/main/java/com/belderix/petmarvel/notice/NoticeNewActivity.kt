/*
 * Message center with three ViewPager2 pages. Each tab view is inflated in the TabLayoutMediator
 * callback and stored in tabs. selectTab uses that list to show the selected tab's bottom bar, and
 * refreshUnReadMsg uses it to set each red dot. A banner asking to enable system notifications is
 * re-evaluated on every resume. Unread counts are fetched once, in onCreate.
 */
package com.belderix.petmarvel.notice

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.ext.onClick
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.runUI
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.NotifyManagerUtils
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityNoticeNewBinding
import com.belderix.petmarvel.databinding.TabNoticeNewBinding
import com.belderix.petmarvel.notice.announced.NoticeDeviceAnnouncedFragment
import com.belderix.petmarvel.notice.device.NoticeDeviceNewFragment
import com.belderix.petmarvel.notice.vip.NoticeDeviceVipFragment

/**
 * 消息中心：设备消息、会员消息、公告
 */
class NoticeNewActivity : BaseActivity() {
    private lateinit var binding: ActivityNoticeNewBinding
    private val userRepository = UserRepository()
    /**
     * The fragment instances are created once and returned by createFragment for their position.
     */
    private val fragments = listOf<Fragment>(NoticeDeviceNewFragment(), NoticeDeviceVipFragment(), NoticeDeviceAnnouncedFragment())
    /**
     * fragments, titles and the unread list in refreshUnReadMsg must keep the same order, because
     * all of them are read by tab position.
     */
    private val titles = listOf(R.string.notifCenterDevice_title_device, R.string.notifCenter_title_member, R.string.notifCenter_title_announced)
    /**
     * Filled during attach, one entry per page in position order, so index i is the tab view at
     * position i.
     */
    private val tabs = arrayListOf<TabNoticeNewBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoticeNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.white)
        binding.vpNotice.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }
        // A custom tab view is used so each tab can carry its own bottom bar and red dot.
        TabLayoutMediator(binding.tabLayoutNotice, binding.vpNotice) { tab, position ->
            val tabBinding = TabNoticeNewBinding.inflate(LayoutInflater.from(this))
            tabBinding.tvTitle.text = SysUtil.getString(titles[position])
            tabs.add(tabBinding)
            tab.customView = tabBinding.root
        }.attach()
        // Only selection matters here. Unselecting and reselecting do nothing, because selectTab
        // hides every other tab's bar.
        binding.tabLayoutNotice.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = selectTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The listener is added after attach, so the first tab's selection is never reported to
        // it. That is why tab 0 is marked here by hand.
        selectTab(0)
        // Setting the TextView selected is what lets a marquee-ellipsized text start scrolling.
        binding.tvMarquee.isSelected = true
        binding.tvNoticeStart.onClick { NotifyManagerUtils.goSystemSetting(this) }
        // Closing hides the banner only until the next resume, when it is checked again.
        binding.ivNoticeClose.onClick { binding.llNoticeSetting.isVisible = false }
        refreshUnReadMsg()
    }

    /**
     * Checked on resume so the banner disappears after the user comes back from the system
     * settings with notifications enabled.
     */
    override fun onResume() {
        super.onResume()
        // 系统通知未开启时提示去开启
        binding.llNoticeSetting.isVisible = !NotifyManagerUtils.checkNotifySetting(this)
    }

    private fun selectTab(position: Int) {
        // Exactly one bottom bar is shown, the one at the given position; every other tab's bar is
        // hidden.
        tabs.forEachIndexed { index, tab -> tab.viewTabBottom.isVisible = index == position }
    }

    /**
     * 刷新各分类未读红点
     */
    fun refreshUnReadMsg() {
        requestNet(false) {
            // A null response leaves all red dots unchanged.
            val res = userRepository.pushRecordUnreadNew() ?: return@requestNet
            // The counts are ordered device, member, notice to match the tabs. A count above zero
            // shows that tab's dot; zero or below hides it.
            val unread = listOf(res.device, res.member, res.notice)
            runUI {
                tabs.forEachIndexed { index, tab -> tab.ivRedPoint.isVisible = unread[index] > 0 }
            }
        }
    }
}
