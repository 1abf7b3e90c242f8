/*
 * Home tab with a two-page ViewPager2 whose tab views come from DataGenerator. An add button opens
 * AddDeviceOrPetDialog and a message button routes to the notice manager page. On each resume it
 * asks the activity-scoped HomeVM's repository for unread push records and toggles the red dot.
 * tabSelectBack is forwarded to whichever child page is showing.
 */
package com.belderix.petmarvel.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayoutMediator
import com.belderix.library.ext.onClick
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.runUI
import com.belderix.library.ui.BaseFragment
import com.belderix.petmarvel.databinding.FragmentHomeHomeBinding
import com.belderix.petmarvel.home.smart.SmartNewFragment
import com.belderix.petmarvel.pet.PetNewFragment

/**
 * 首页tab：设备、宠物两个子页，顶部添加入口和消息入口（有未读消息时显示红点）
 */
class HomeFragment : BaseFragment() {
    private lateinit var binding: FragmentHomeHomeBinding

    /**
     * Scoped to the host activity, so every fragment of that activity shares this HomeVM and its
     * userRepository.
     */
    private val mVM: HomeVM by activityViewModels()

    /**
     * The two child instances are created once per HomeFragment and returned directly by
     * createFragment. Position 0 is the device page and position 1 the pet page.
     */
    private val fragments = listOf<BaseFragment>(SmartNewFragment(), PetNewFragment())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.customView = DataGenerator.getTabView(requireContext(), position)
        }.attach()
        // Shown with childFragmentManager so the dialog belongs to this fragment rather than the
        // activity.
        binding.ivAddDevice.onClick {
            AddDeviceOrPetDialog().show(childFragmentManager, "AddDeviceOrPetDialog")
        }
        binding.ivDeviceMessage.onClick {
            ARouter.getInstance().build("/page/notice/managerNew").navigation()
        }
    }

    override fun onResume() {
        super.onResume()
        // The unread dot is rechecked on every resume, so it updates after returning from the
        // message pages.
        refreshRead()
    }

    /**
     * 查询是否有未读消息，刷新红点
     */
    fun refreshRead() {
        requestNet(false) {
            // Only an explicit true counts as unread. A null response or a null flag hides the
            // dot.
            val unread = mVM.userRepository.pushRecordUnread()?.unread == true
            runUI {
                // The update is skipped when the reply arrives after the fragment's view is gone.
                if (view != null) binding.ivMessage.visibility = if (unread) View.VISIBLE else View.GONE
            }
        }
    }

    override fun tabSelectBack() {
        // Ignored before the view exists, when binding may not be set yet. Otherwise the page at
        // the pager's current position handles it.
        if (view != null) fragments[binding.viewPager.currentItem].tabSelectBack()
    }
}
