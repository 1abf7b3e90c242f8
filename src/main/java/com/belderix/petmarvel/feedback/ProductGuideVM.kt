package com.belderix.petmarvel.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belderix.library.api.repository.ProductRepository
import com.belderix.library.api.repository.QuestionRepository
import com.belderix.library.bean.res.ProductGuideBean
import com.belderix.library.ext.requestNet

class ProductGuideVM:ViewModel() {

    private var productRep = ProductRepository()
    private val faqRep = QuestionRepository()

    val data = mutableListOf<ProductGuideBean>()
    val dataChanged = MutableLiveData<Boolean>()
    val redDot = MutableLiveData<Boolean>()

    fun getProductList(){
        requestNet {
            val res = productRep.getProductGuide()
            res?.let {
                // Replaces the list, so a repeated call does not add the entries again; a null
                // result posts nothing.
                data.clear()
                data.addAll(it.list)
                dataChanged.postValue(true)
            }
        }
    }

    fun getFeedbackRedDot(){
        // Failures stay silent here, and redDot keeps its last value.
        requestNet(false){
            val res = faqRep.feedbackRedDot()
            res?.let {
                redDot.postValue(it.isRead)
            }
        }
    }

}
