/*
 * Lists a product's usage questions with pull-to-refresh and load-more paging. The
 * productGuideBean field is handed to ProductQuestionVM through a factory. The adapter is given
 * the view model's own data list, and it is redrawn when dataChanged emits true. onCreate ends
 * with refresh so the first page loads at start.
 */
package com.belderix.petmarvel.feedback.product

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.belderix.library.bean.res.ProductGuideBean
import com.belderix.library.config.CacheConfig
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityProductQuestionBinding

/**
 * 产品常见问题：使用说明视频与问答
 */
class ProductQuestionActivity : BaseActivity() {

    /**
     * JvmField keeps this a plain field that ARouter's Autowired injection can set under the key
     * productGuideBean. While it is null the title is left as is and the view model is built with
     * null.
     */
    @JvmField
    @Autowired(name = "productGuideBean")
    var productGuideBean: ProductGuideBean? = null

    private lateinit var binding: ActivityProductQuestionBinding
    /**
     * The factory reads productGuideBean only when mVM is first used, so that must happen after
     * injection. A view model that survives recreation keeps the bean it was first built with.
     */
    private val mVM by viewModels<ProductQuestionVM> {
        viewModelFactory { initializer { ProductQuestionVM(productGuideBean) } }
    }
    private var adapter: ProductQuestionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.white)
        // The cached supported-device list is searched for an entry whose productKey equals
        // product_key, and that entry's nameImpl() becomes the title. With no match, the bean's
        // own name is used.
        productGuideBean?.let { bean ->
            binding.tvTitleQuestion.setTvTitle(
                CacheConfig.supportDeviceList.firstOrNull { it.productKey == bean.product_key }?.nameImpl() ?: bean.name
            )
        }
        // The adapter shares the view model's list instead of a copy, so new items appear only
        // after notifyDataSetChanged.
        adapter = ProductQuestionAdapter(mVM.data)
        binding.rvDesc.adapter = adapter
        binding.refreshViewReq.setOnRefreshListener { mVM.refresh() }
        binding.refreshViewReq.setOnLoadMoreListener { mVM.loadMore() }
        // Both indicators are stopped on every emission. False means no new data (for example, the
        // last page was reached), so the list is not redrawn.
        mVM.dataChanged.observe(this) {
            binding.refreshViewReq.finishRefresh()
            binding.refreshViewReq.finishLoadMore()
            if (it) adapter?.notifyDataSetChanged()
        }
        mVM.refresh()
    }
}
