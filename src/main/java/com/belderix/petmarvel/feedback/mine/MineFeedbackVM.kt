/*
 * Loads the user's feedback page by page into a list that the screen's adapter shares, and reports
 * each finished request through dataChanged.
 */
package com.belderix.petmarvel.feedback.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.QuestionRepository
import com.belderix.library.bean.res.FaqBean
import com.belderix.library.ext.requestNet

class MineFeedbackVM : ViewModel() {
    private var pageNo = 1
    private var totalSize = 1
    private val feedbackRep = QuestionRepository()
    val dataChanged = MutableLiveData<Boolean>()
    val data: MutableList<FaqBean> = mutableListOf()

    private fun getMineFeedback() {
        // The first block only posts false, so the screen stops its indicators and leaves the list
        // unchanged.
        requestNet(false,
            {
                dataChanged.postValue(false)
            },
            {
                val res=feedbackRep.feedbackList(pageNo)
                res?.let {
                    totalSize = it.page.total
                    // Page one replaces the list, so a refresh never duplicates entries; later
                    // pages append.
                    if(pageNo==1) {
                        data.clear()
                    }
                    data.addAll(it.list)
                    dataChanged.postValue(true)
                } ?: dataChanged.postValue(false)
            })
    }

    //刷新
    fun refresh() {
        pageNo = 1
        getMineFeedback()
    }

    //加载更多
    fun loadMore() {
        // Assumes 20 items per page. With totalSize 45, page 2 gives 40 < 45, so page 3 loads; at
        // page 3, 60 >= 45 ends paging.
        if (pageNo * 20 >= totalSize) {
            dataChanged.postValue(false)
            return
        }
        ++pageNo
        getMineFeedback()
    }
}
