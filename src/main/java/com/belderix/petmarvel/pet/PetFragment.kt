/*
 * Shows the user's pets in a pull-to-refresh list, or an empty hint with an add button when there
 * are none. PetVM loads the list, and the petDataChanged observer selects the first pet through
 * initData. The dataChanged observer then stores the selected pet in petBean and redraws the
 * adapter. The EventBus handlers and onResume reload the list or the selected pet's data when
 * other screens change them.
 */
package com.belderix.petmarvel.pet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.lihang.ShadowLayout
import com.belderix.library.bean.event.RefreshPetHealthInfo
import com.belderix.library.bean.event.RefreshPetInfo
import com.belderix.library.bean.res.PetRes
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseFragment
import com.belderix.petmarvel.R
import com.belderix.petmarvel.pet.adapter.PetAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PetFragment : BaseFragment() {

    private val mVM: PetVM by viewModels()

    private lateinit var recycleView: RecyclerView

    private lateinit var tvHintEmpty: TextView

    private lateinit var btnAddPet: ShadowLayout

    private var adapter: PetAdapter? = null

    /**
     * Last selected pet, copied in the dataChanged observer; null until a pet has been selected.
     */
    private var petBean: PetRes? = null

    private lateinit var refreshView: SmartRefreshLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_pet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated can run again on the same fragment instance while unregister happens only
        // in onDestroy, and EventBus throws on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        recycleView = view.findViewById(R.id.rv_pet)
        tvHintEmpty = view.findViewById(R.id.tv_add_pet_hint)
        btnAddPet = view.findViewById(R.id.sl_add_pet)
        refreshView = view.findViewById(R.id.refresh_view)
        refreshView.setEnableLoadMore(false)
        refreshView.setEnableRefresh(true)
        refreshView.setOnRefreshListener {
            mVM.getPetList()
            // The refresh indicator stops as soon as the request is made, not when the list
            // arrives.
            refreshView.finishRefresh()
        }
        // Item clicks select a pet, and the other callbacks open health pages or forward an
        // operation to the view model.
        adapter = PetAdapter(
            data = mVM.data,
            itemPetClickListener = { bean: PetRes, _ ->
                mVM.initData(bean)
            }, onTitleClick = { tabPosition: Int ->
                val mPetBean = mVM.mSelectPetBean
                if (mPetBean != null) {
                    // Navigation is skipped when no pet is selected; tabPosition picks which tab
                    // the manager page opens on.
                    ARouter.getInstance().build("/page/pet/health/manager")
                        .withInt("tabIndex", tabPosition).withObject("bean", mPetBean)
                        .navigation()
                }
            }, onOperateClick = { bean ->
                mVM.refreshOperate(bean)
            }, planClickListener = {petPlanBean ->
                ARouter.getInstance().build("/page/pet/health/update")
                    .withObject("bean", petBean)
                    .withObject("planBean", petPlanBean)
                    .navigation()
            })
        recycleView.adapter = adapter
        mVM.getPetList()

        mVM.petDataChanged.observe(viewLifecycleOwner) {
            val hasData = mVM.petData.isNotEmpty()
            if (hasData) {
                adapter?.setRefreshPet(true)
                // Every list change selects index 0, so a reload resets any earlier selection to
                // the first pet.
                mVM.initData(mVM.petData[0])
                recycleView.visibility = View.VISIBLE
                tvHintEmpty.visibility = View.GONE
                btnAddPet.visibility = View.GONE
            } else {
                recycleView.visibility = View.GONE
                tvHintEmpty.visibility = View.VISIBLE
                btnAddPet.visibility = View.VISIBLE
            }
        }


        mVM.dataChanged.observe(viewLifecycleOwner) {
            petBean = mVM.mSelectPetBean
            adapter?.notifyDataSetChanged()
        }

        btnAddPet.onClick {
            ARouter.getInstance().build("/page/pet/addNew/type").navigation()
        }
    }

    @Subscribe
    fun refreshPet(info: RefreshPetInfo) {
        // Posted when a pet is added or edited elsewhere; reloads the whole list.
        mVM.getPetList()
    }

    @Subscribe
    fun refreshPetPlan(info: RefreshPetHealthInfo){
        // Reloads only the selected pet's data, so the current selection is kept.
        petBean?.let { mVM.initData(it) }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the selected pet's data when returning from a health page.
        petBean?.let { mVM.initData(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
