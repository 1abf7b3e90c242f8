/*
 * Loads a product's FAQ pages through QuestionRepository and builds the flat list that
 * ProductQuestionAdapter renders. Page 1 rebuilds the list as a title, the videos, a second title,
 * then the FAQs. Later pages only append FAQs. dataChanged posts true after new data arrives and
 * false when no further page exists.
 */
package com.belderix.petmarvel.feedback.product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.QuestionRepository
import com.belderix.library.bean.local.DeviceTitleBean
import com.belderix.library.bean.res.ProductGuideBean
import com.belderix.library.ext.requestNet
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R

class ProductQuestionVM(private val productGuideBean: ProductGuideBean?) : ViewModel() {
    private val questionRepository = QuestionRepository()
    private var page_no = 1
    /**
     * The element classes in this list decide the row types in ProductQuestionAdapter.
     */
    val data: MutableList<Any> = ArrayList()
    private var totalSize = 0
    val dataChanged = MutableLiveData<Boolean>()

    private fun getFaqList() {
        requestNet {
            // Without a product or a product key, nothing is requested and dataChanged is never
            // posted.
            val productBean = productGuideBean ?: return@requestNet
            val productKey = productBean.product_key ?: return@requestNet
            val faqList = questionRepository.getReqList(productKey, page_no)
            // A null result leaves data as it was and posts nothing.
            if (faqList != null) {
                totalSize = faqList.page.page_size
                // Clearing on page 1 lets refresh rebuild the list without duplicating rows.
                if (page_no == 1) {
                    data.clear()
                    data.add(
                        DeviceTitleBean(
                            true,
                            SysUtil.getString(R.string.deviceGuide_text_userManual)
                        )
                    )
                    data.addAll(faqList.list.video)
                    data.add(
                        DeviceTitleBean(
                            true,
                            SysUtil.getString(R.string.deviceGuide_text_faq)
                        )
                    )
                }
                data.addAll(faqList.list.faq)
                // postValue can be called from any thread.
                dataChanged.postValue(true)
            }
        }
    }

    fun refresh() {
        page_no = 1
        getFaqList()
    }

    fun loadMore() {
        // This check assumes 20 items per page. With totalSize 45, page 1 (20<45) and page 2
        // (40<45) both advance, while page 3 (60>=45) posts false instead.
        if (page_no * 20 >= totalSize) {
            //没有更多了
            dataChanged.postValue(false)
            return
        }
        page_no++
        getFaqList()
    }


}
