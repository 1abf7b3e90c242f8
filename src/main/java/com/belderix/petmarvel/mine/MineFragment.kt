/*
 * Shows the user's "mine" page: profile header, a horizontal pet list, a feedback red dot and
 * entry rows that open other pages through ARouter routes. Observers on MineVM are registered in
 * onViewCreated, and onResume asks MineVM to reload user info, the red dot and the pet list each
 * time the page returns to the foreground. Each LiveData result is written straight into the view
 * binding. The pet adapter and the pet count label both read the same mVM.petData, and a
 * petDataChanged event refreshes both together.
 */
package com.belderix.petmarvel.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.config.ProductKeyConfig
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.bindImageCircleWithRadius
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.FragmentHomeMineBinding
import com.belderix.petmarvel.mine.adapter.MinePetListAdapter
import com.belderix.petmarvel.shop.YouZanVM

class MineFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeMineBinding

    /**
     * Scoped to this fragment, so its LiveData values outlive a view recreation while the fragment
     * instance stays.
     */
    private val mVM by viewModels<MineVM>()

    private val mYouZan by viewModels<YouZanVM>()

    private var adapter: MinePetListAdapter? = null


    /**
     * These labels are resolved once, when the fragment instance is constructed, so a later
     * language change only shows after the fragment is recreated.
     */
    private val petKeepingLife =
        SysUtil.getStringLocal(R.string.Pet_keeping_life, "Pet_keeping_life")
    private val petLifeConsultation =
        SysUtil.getStringLocal(R.string.Pet_life_Consultation, "Pet_life_Consultation")
    private val petLifeHelp =
        SysUtil.getStringLocal(R.string.Pet_life_help, "Pet_life_help")
    private val petLifeView =
        SysUtil.getStringLocal(R.string.Pet_life_view, "Pet_life_view")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner and only deliver once the view is started,
        // which is after initRv has built the adapter.
        initObserver()
        initRv()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here, rather than once, makes edits made on the profile or pet pages opened
        // from this screen appear on return.
        mVM.getMinInfo()
        mVM.getFeedbackRedDot()
        mVM.getPetList()
    }

    private fun initView() {
        binding.tvPetDoctorTitle.text = petKeepingLife
        binding.tvPetDoctorTitleSub.text = petLifeConsultation
        binding.tvPetDoctorTitleDes.text = petLifeHelp
        binding.tvPetDoctorGo.text = petLifeView

        // Without a known country the order entry keeps its layout visibility
        ServiceConfig.country?.let { country ->
            if (country.isZh()) {
                binding.slYouzanOrder.visibility = VISIBLE
            } else {
                binding.slYouzanOrder.visibility = GONE
            }
        }

        binding.llUser.onClick {
            ARouter.getInstance().build("/page/mine/edit").navigation()
        }

        binding.llMyPet.onClick {
            ARouter.getInstance().build("/page/pet/manager").navigation()
        }

        binding.llOrder.onClick {

            // The activity?.apply guard skips navigation when the fragment is no longer attached.
            activity?.apply {
                ARouter.getInstance().build("/page/main/shop")
                    .withString(
                        "url",
                        "https://shop.example/wsctrade/order/list?kdt_id=00000000&type=all"
                    )
                    .navigation()
            }


        }

        binding.llUse.onClick {
            activity?.apply {
                ARouter.getInstance().build("/page/main/shop")
                    .withString(
                        "url",
                        "https://m.shop.example/v2/showcase/tag?alias=3evjr5elk1kgg&banner_id=f.85119784~image_ad.11~0~iK4vf0j6&reft=1697700102802_1697700131398&spm=f.85119784_f.85119784_f.85119784"
                    )
                    .navigation()
            }

        }

        binding.llHelp.onClick {
            ARouter.getInstance().build("/page/faq/list").navigation()
        }

        binding.llAboutUs.onClick {
            ARouter.getInstance().build("/page/about/us").navigation()
        }

        binding.llSetting.onClick {
            ARouter.getInstance().build("/page/setting").navigation()
        }

        binding.llCloudVip.onClick {
            ARouter.getInstance().build("/page/vip/cloud").navigation()
        }

        binding.llPetDoctor.onClick {
            // A bind-info object carrying the pet doctor panel product key lets the generic device
            // panel route open that panel; every other field is a fixed value.
            val deviceBindInfoRes = DeviceBindInfoRes(
                -1,
                "", "", -1,
                "", ProductKeyConfig.petDoctorPanel,
                0, "", -1, "", 0, -1L, 0, 0, 0, 1
            )
            ARouter.getInstance().build("/page/main/device/pannel")
                .withObject("deviceInfo", deviceBindInfoRes)
                .navigation()
        }


    }

    private fun initRv() {
        // The callback's flag selects the route: an add item opens pet type selection, any other
        // item opens the edit page with that pet passed as petRes.
        adapter = MinePetListAdapter(mVM.petData) { data, isAdd: Boolean ->

            if (isAdd) {
                ARouter.getInstance().build("/page/pet/addNew/type").navigation()
            } else {
                ARouter.getInstance().build("/page/pet/addNew/edit")
                    .withObject("petRes", data)
                    .navigation()
            }

        }
        binding.rvPetList.adapter = adapter;
        // A horizontal layout makes the pets scroll sideways in a single row.
        binding.rvPetList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
    }


    private fun initObserver() {
        // 用户信息
        mVM.userInfo.observe(viewLifecycleOwner) {
            binding.tvUserName.text = it.nickNameImpl()

            bindImageCircleWithRadius(
                binding.ivMineUserHead, it.avatar,
                R.mipmap.icon_user_head_default
            )
        }

        mVM.redDot.observe(viewLifecycleOwner) {

            // A false value sets the dot to GONE, so it takes no space when there is no feedback.
            binding.ivFeedbackDot.isVisible = it

        }

        mVM.petDataChanged.observe(viewLifecycleOwner) {
            // One entry of petData is left out of the count, so a list of 3 entries is shown as "·
            // 2".
            val size = mVM.petData.size - 1
            binding.tvMyPet.text = SysUtil.getString(R.string.my_title_myPet) + " · " + size
            // A full refresh is used because the event does not say which items changed.
            adapter?.notifyDataSetChanged()
        }

    }


    override fun onDestroy() {
        super.onDestroy()
    }


}
