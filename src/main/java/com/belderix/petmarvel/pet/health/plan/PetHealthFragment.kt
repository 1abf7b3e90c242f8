/*
 * Shows one pet's vaccine or deworming plan list, picked by the integer type argument, where 1
 * gives the vaccine button label and any other value gives deworming. The view model is built from
 * the pet id and that type, and it owns the data list that the adapter reads directly.
 * Pull-to-refresh and load-more call into the view model, and its LiveData results drive the list,
 * the refresh indicators and the delete button. Manage mode comes from the host activity's
 * isManager LiveData and switches between adding and selecting or deleting. The list is refreshed
 * on every resume, so changes made on the add or update pages show when the user comes back.
 */
package com.belderix.petmarvel.pet.health.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.PetPlanBean
import com.belderix.library.bean.res.PetRes
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.decoration.MyLinearLayout
import com.belderix.petmarvel.R
import com.belderix.petmarvel.pet.health.PetHealthActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class PetHealthFragment() : BaseFragment() {

    private var bean: PetRes? = null
    /**
     * Read on each access; requireArguments throws if the fragment has no arguments, so they must
     * be set before the view model is first used.
     */
    private val type get() = requireArguments().getInt("type")

    // The type goes in the arguments, which the fragment manager keeps when it re-creates the fragment.
    constructor(bean: PetRes?, type: Int) : this() {
        this.bean = bean
        arguments = Bundle().apply { putInt("type", type) }
    }

    private val mVM by viewModels<PetHealthVM> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory runs on the first access of mVM, which happens in onViewCreated;
                // when bean is null the pet id passed is 0.
                return PetHealthVM(bean?.pet_id ?: 0, type) as T
            }
        }
    }

    private lateinit var tvDelete: TextView
    private lateinit var cbSelectAll: CheckBox
    private lateinit var recycleView: RecyclerView
    private lateinit var btnAdd: AppCompatButton
    private lateinit var refreshView: SmartRefreshLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pet_vaccines, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvDelete = view.findViewById(R.id.tv_delete)
        cbSelectAll = view.findViewById(R.id.cb_select_all)
        recycleView = view.findViewById(R.id.recycler_view)
        btnAdd = view.findViewById(R.id.btn_add)
        refreshView = view.findViewById(R.id.refresh_view)

        btnAdd.text = if (type == 1) {
            SysUtil.getString(R.string.healthManage_button_newVaccine)
        } else {
            SysUtil.getString(R.string.healthManage_button_newDeworming)
        }

        recycleView.layoutManager = MyLinearLayout(view.context, RecyclerView.VERTICAL, false)
        adapter = PetHealthAdapter(mVM.data, {
            // The clicked plan is tagged with this list's type before it is handed to the update
            // page.
            it.remind_type = type
            ARouter.getInstance().build("/page/pet/health/update")
                .withObject("planBean", it)
                .withObject("bean", bean)
                .navigation()
            return@PetHealthAdapter
        }, {
            // Delete is only enabled while at least one item is selected
            tvDelete.isEnabled = (mVM.data.filter { it.selected }).isNotEmpty()
            if (tvDelete.isEnabled) {
                tvDelete.setTextColor(SysUtil.getColor(R.color.theme_color_red))
            } else {
                tvDelete.setTextColor(SysUtil.getColor(R.color.black_80335))
            }
        })
        recycleView.adapter = adapter

        refreshView.setEnableRefresh(true)
        refreshView.setEnableLoadMore(true)
        refreshView.setOnRefreshListener {
            mVM.refresh()
        }
        refreshView.setOnLoadMoreListener {
            mVM.loadMore()
        }

        initObserver()

        btnAdd.onClick {
            ARouter.getInstance().build("/page/pet/health/add").withInt("type", type).withObject("bean", bean).navigation()
        }

        tvDelete.onClick {
            mVM.delete()
        }
        cbSelectAll.setOnCheckedChangeListener { _, b ->
            mVM.selectAll(b)
        }
    }

    override fun onResume() {
        super.onResume()
        // This also performs the first load, since onResume follows onViewCreated.
        mVM.refresh()
    }

    private var adapter: PetHealthAdapter? = null

    private fun initObserver() {
        mVM.maxResult.observe(viewLifecycleOwner, {
            // A true value means no more pages, so load-more is turned off; false turns it back
            // on.
            refreshView.setEnableLoadMore(!it)
        })
        mVM.dateChanged.observe(viewLifecycleOwner, {
            // Both indicators are closed whichever gesture started the load. The adapter is only
            // redrawn when the value is true, but the delete state is recomputed either way,
            // because the selection may have changed.
            refreshView.finishLoadMore()
            refreshView.finishRefresh()
            if (it) {
                adapter?.notifyDataSetChanged()
            }
            tvDelete.isEnabled = (mVM.data.filter { it.selected }).isNotEmpty()
            if (tvDelete.isEnabled) {
                tvDelete.setTextColor(SysUtil.getColor(R.color.theme_color_red))
            } else {
                tvDelete.setTextColor(SysUtil.getColor(R.color.black_80335))
            }
        })

        (activity as PetHealthActivity).isManager().observe(viewLifecycleOwner, {
            mVM.manager(it)
            if (it) {
                tvDelete.visibility = View.VISIBLE
                cbSelectAll.visibility = View.VISIBLE
                btnAdd.visibility = View.GONE
            } else {
                tvDelete.visibility = View.GONE
                cbSelectAll.visibility = View.GONE
                // Leaving manage mode resets the red delete color, while isEnabled is left until
                // the next data change recomputes it.
                tvDelete.setTextColor(SysUtil.getColor(R.color.black_80335))
                btnAdd.visibility = View.VISIBLE
            }
        })

        // Leave manage mode once a delete has finished
        mVM.deleteResult.observe(viewLifecycleOwner, {
            (activity as PetHealthActivity).isManager().value = false
        })
    }
}
