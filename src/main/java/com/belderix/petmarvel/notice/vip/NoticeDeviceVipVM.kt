/*
 * Loads notifications page by page into totalPushData, the list the adapter reads, and signals
 * each finished load through dataChanged. refresh restarts at page 1 and bumps refreshCount, and
 * loadMore advances pageNum unless the last page was reached. Each request keeps its own page and
 * generation, so late replies are ignored and failed pages can be retried.
 */
package com.belderix.petmarvel.notice.vip

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.res.PushUnreadNewDataRes
import com.belderix.library.ext.requestNet
import com.belderix.petmarvel.start.WebViewStartActivity

class NoticeDeviceVipVM : ViewModel()  {

    private val userRepository = UserRepository()

    private var pageNum = 1
    private var pageSize = 20
    private var isLastPage = false
    private var refreshCount = 0
    val totalPushData = mutableListOf<PushUnreadNewDataRes>()
    val dataChanged= MutableLiveData<Boolean>()

    private fun getDeviceCloudData(type:Int) {
        val page = pageNum
        val generation = refreshCount
        requestNet(false) {
            val pushNewData = try {
                userRepository.getNotificationList(type, page, pageSize)
            } catch (e: Exception) {
                // A failed page beyond 1 steps pageNum back so the next loadMore asks for it
                // again. For example, if page 3 fails, pageNum returns to 2, and loadMore requests
                // 3 once more. The exception is then rethrown to requestNet.
                if (generation == refreshCount && page > 1 && pageNum == page) pageNum = page - 1
                throw e
            }
            // Example: a page 2 reply started under generation 1 is dropped if a refresh has since
            // raised refreshCount to 2.
            if (generation != refreshCount) return@requestNet
            if (page == 1) totalPushData.clear()

            var isLastData = false

            if (pushNewData?.list == null) {
                isLastData = true
            } else {
                if (pushNewData.list.size < pageSize) {
                    isLastData = true
                }
                // With pageSize 20 and a total of 40, page 2 gives 2 * 20 == 40 and ends paging
                // even though that page was full.
                if (pageNum * pageSize == pushNewData.page.total) {
                    isLastData = true
                }

                if (pushNewData.list.size > 0) {
                    totalPushData.addAll(pushNewData.list)
                }

            }

            // Mark the final item so the adapter can show the bottom hint
            if (isLastData && totalPushData.size > 0) {
                totalPushData[totalPushData.size - 1].isLastData = true
            }

            isLastPage = isLastData

            dataChanged.postValue(true)
        }
    }

    fun refresh(type:Int) {
        pageNum = 1
        isLastPage = false
        refreshCount += 1
        // The list is emptied when page 1 returns, so the shown items stay until then.
        getDeviceCloudData(type)
    }

    fun loadMore(type:Int) {
        // No request is sent, but the signal still goes out so the fragment's load-more spinner
        // ends.
        if (isLastPage) {
            dataChanged.postValue(true)
            return
        }
        pageNum += 1
        getDeviceCloudData(type)
    }
    fun goAdvertisePage(action: Int, click_url: String, context: Context) {
        // Actions 1 and any unlisted value open WebViewStartActivity with the url, 2 opens the
        // shop route with it, and 3 uses click_url as the route path. Action 4 hands the address
        // to an outside app and is the only case that catches a missing handler.
        when(action){
            1 ->{
                val intent = Intent(context, WebViewStartActivity::class.java)
                intent.putExtra("url", click_url)
                context.startActivity(intent)
            }
            2 ->{
                ARouter.getInstance().build("/page/main/shop")
                    .withString("url", click_url)
                    .navigation()
            }
            3 ->{
                ARouter.getInstance().build(click_url).navigation()
            }
            4 ->{
                val uri: Uri = Uri.parse(click_url)  //此处uri是要跳转的网址
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            else ->{
                val intent = Intent(context, WebViewStartActivity::class.java)
                intent.putExtra("url", click_url)
                context.startActivity(intent)

            }
        }
    }
}
