/*
 * Reads and writes the user's home-page style id through UserRepository inside requestNet blocks,
 * posting the results to LiveData that the activity observes.
 */
package com.belderix.petmarvel.setting.background

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.event.RefreshHomePageStyle
import com.belderix.library.bean.res.PageStyleRes
import com.belderix.library.ext.requestNet
import org.greenrobot.eventbus.EventBus

class ChangeBackgroundVM : ViewModel() {
    private val userRepository = UserRepository()
    val pageStyleResult = MutableLiveData<Int>()
    val setPageStyleResult = MutableLiveData<Boolean>()
    fun getPageStyle() {
        requestNet(false) {
            // A null response posts nothing, so the Save alpha stays as it was.
            userRepository.getPageStyle()?.apply {
                pageStyleResult.postValue(pageStyleId)
            }
        }
    }

    fun setPageStyle(pageStyleId: Int) {
        requestNet(false) {
            // The event and the success flag are posted only after the set call returns, and
            // RefreshHomePageStyle carries the new id to subscribers.
            userRepository.setPageStyle(PageStyleRes(pageStyleId))
            EventBus.getDefault().post(RefreshHomePageStyle(pageStyleId))
            setPageStyleResult.postValue(true)
        }
    }
}
