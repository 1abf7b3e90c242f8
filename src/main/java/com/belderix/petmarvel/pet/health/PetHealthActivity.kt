/*
 * Hosts two pages, vaccine and deworming, in a ViewPager2 with matching tabs, and lets the title
 * bar's right text switch a shared managing flag. Each page is a PetHealthFragment built from bean
 * and the type at its position in types. Tab titles treat position 0 as vaccine and any other
 * position as deworming, which matches the order of types. bean and tabIndex are read while the
 * pages are set up, so they must already be set by then.
 */
package com.belderix.petmarvel.pet.health

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.belderix.library.bean.res.PetRes
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityPetHealthManagerBinding
import com.belderix.petmarvel.pet.health.add.AddHealthActivity
import com.belderix.petmarvel.pet.health.plan.PetHealthFragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 健康计划管理：疫苗、驱虫两个标签页
 */
class PetHealthActivity : BaseActivity() {
    @Autowired
    @JvmField
    var tabIndex = 0

    @Autowired
    @JvmField
    var bean: PetRes? = null

    private lateinit var binding: ActivityPetHealthManagerBinding
    /**
     * Starts false. Each tap on the right title text flips it, and the observer below swaps that
     * text between cancel and manage.
     */
    private val managing = MutableLiveData(false)
    private val types = listOf(AddHealthActivity.TYPE_HEALTH_VAN, AddHealthActivity.TYPE_HEALTH_DEC)

    /**
     * Returns the live flag itself, so callers can both observe it and change it.
     */
    fun isManager(): MutableLiveData<Boolean> = managing

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPetHealthManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.setTvTitle(SysUtil.getString(R.string.healthManage_text_healthManage))
        binding.tvTitle.setTvRightShow(true)
        // A null value counts as not managing: null != true gives true, so the first tap turns
        // managing on.
        binding.tvTitle.setRightTextListener { managing.value = managing.value != true }
        managing.observe(this) {
            binding.tvTitle.setTvRight(SysUtil.getString(if (it) R.string.petManage_button_cancel else R.string.petManage_button_manage))
        }
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = types.size
            override fun createFragment(position: Int): Fragment = PetHealthFragment(bean, types[position])
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = SysUtil.getString(if (position == 0) R.string.HPP_text_vaccine else R.string.HPP_text_deworming)
        }.attach()
        // Jumps straight to the requested tab without the scroll animation.
        binding.viewPager.setCurrentItem(tabIndex, false)
    }
}
