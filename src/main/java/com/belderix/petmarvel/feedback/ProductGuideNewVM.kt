/*
 * Backs a help and guide screen: it loads the user's bound devices, a help config, a hot-question
 * list and a feedback red-dot flag, each through requestNet. Most results land in plain fields,
 * and the screen reads them once the matching MutableLiveData posts. createTask uploads a set of
 * files at the same time and hands the collected URLs to a callback, and dialogOnline shows a
 * dialog whose confirm action copies text to the clipboard. getBindDevice is throttled through
 * lastClickTime.
 */
package com.belderix.petmarvel.feedback

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.api.repository.OssRepository
import com.belderix.library.api.repository.QuestionRepository
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.bean.res.HQData
import com.belderix.library.bean.res.HelpConfigDataRes
import com.belderix.library.dialog.DialogCopyEmail
import com.belderix.library.ext.clipToClipboard
import com.belderix.library.ext.dismissLoading
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.showLoading
import com.belderix.library.util.JsonUtil
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ProductGuideNewVM : ViewModel() {
    /**
     * Time in ms of the last getBindDevice call that got through. Starting at 0 makes the first
     * difference huge, so the first call always passes.
     */
    var lastClickTime: Long = 0
    /**
     * Stays null until a getHelpConfig request has run, and is overwritten by every later call.
     */
    var config: HelpConfigDataRes? = null
    /**
     * These localized strings are resolved once, when the ViewModel is built, so getHelpHotQA
     * always maps keys to the texts taken at construction.
     */
    private val helpCenter_commonQuestions_question1 =
        SysUtil.getStringLocal(R.string.helpCenter_commonQuestions_question1, "helpCenter_commonQuestions_question1")
    private val helpCenter_commonQuestions_answer1 =
        SysUtil.getStringLocal(R.string.helpCenter_commonQuestions_answer1, "helpCenter_commonQuestions_answer1")
    private val helpCenter_commonQuestions_question2 =
        SysUtil.getStringLocal(R.string.helpCenter_commonQuestions_question2, "helpCenter_commonQuestions_question2")
    private val helpCenter_commonQuestions_answer2 =
        SysUtil.getStringLocal(R.string.helpCenter_commonQuestions_answer2, "helpCenter_commonQuestions_answer2")
    private val helpCenter_commonQuestions_question3 =
        SysUtil.getStringLocal(R.string.helpCenter_commonQuestions_question3, "helpCenter_commonQuestions_question3")
    private val helpCenter_commonQuestions_answer3 =
        SysUtil.getStringLocal(R.string.helpCenter_commonQuestions_answer3, "helpCenter_commonQuestions_answer3")
    private val helpCenter_commonQuestions_question4 =
        SysUtil.getStringLocal(R.string.helpCenter_commonQuestions_question4, "helpCenter_commonQuestions_question4")
    private val helpCenter_commonQuestions_answer4 =
        SysUtil.getStringLocal(R.string.helpCenter_commonQuestions_answer4, "helpCenter_commonQuestions_answer4")
    private val helpCenter_commonQuestions_question5 =
        SysUtil.getStringLocal(R.string.helpCenter_commonQuestions_question5, "helpCenter_commonQuestions_question5")
    private val helpCenter_commonQuestions_answer5 =
        SysUtil.getStringLocal(R.string.helpCenter_commonQuestions_answer5, "helpCenter_commonQuestions_answer5")
    private val helpCenter_commonQuestions_question6 =
        SysUtil.getStringLocal(R.string.helpCenter_commonQuestions_question6, "helpCenter_commonQuestions_question6")
    private val helpCenter_commonQuestions_answer6 =
        SysUtil.getStringLocal(R.string.helpCenter_commonQuestions_answer6, "helpCenter_commonQuestions_answer6")
    private val helpCenter_commonQuestions_question7 =
        SysUtil.getStringLocal(R.string.helpCenter_commonQuestions_question7, "helpCenter_commonQuestions_question7")
    private val helpCenter_commonQuestions_answer7 =
        SysUtil.getStringLocal(R.string.helpCenter_commonQuestions_answer7, "helpCenter_commonQuestions_answer7")
    private val helpCenter_commonQuestions_question8 =
        SysUtil.getStringLocal(R.string.helpCenter_commonQuestions_question8, "helpCenter_commonQuestions_question8")
    private val helpCenter_commonQuestions_answer8 =
        SysUtil.getStringLocal(R.string.helpCenter_commonQuestions_answer8, "helpCenter_commonQuestions_answer8")

    private val deviceRepository = DeviceRepository()
    private val userRepository = UserRepository()
    private val ossRepository = OssRepository()
    /**
     * Refilled inside the getDeviceList callback; read it only after deviceBindDataChanged posts.
     */
    val deviceBindData: MutableList<DeviceBindInfoRes> = mutableListOf()
    /**
     * Only true is ever posted, so observers should treat each post as a change signal rather than
     * read the value.
     */
    val deviceBindDataChanged = MutableLiveData<Boolean>()
    val hotQuestion: List<String> = mutableListOf()
    val hotQuestionDataChanged = MutableLiveData<Boolean>()
    private val faqRep = QuestionRepository()
    /**
     * Carries the isRead value from the last non-null red-dot response.
     */
    val redDot: MutableLiveData<Boolean> = MutableLiveData()

    fun getBindDevice(isLoading: Boolean = false) {
        //防止快速点击
        if (!isFastDoubleShake()) return
        requestNet(isLoading) {
            if (isLoading) showLoading()
            deviceRepository.getDeviceList {
                // Clearing before the null check means a null result leaves the list empty, while
                // the change flag is still posted.
                deviceBindData.clear()
                if (null != it) {
                    LogPet.e(JsonUtil.toJson(it))
                    deviceBindData.addAll(it)
                }
                deviceBindDataChanged.postValue(true)
                // Only dismisses when isLoading is set, so it matches the showLoading call above.
                if (isLoading) dismissLoading()
            }
        }
    }

    fun getHelpConfig() {

        requestNet(false) {
            config = userRepository.getHelpConfig()
        }
    }

    /**
     * Keys are the resource names, so any server title or content equal to one of them can be
     * swapped for local text.
     */
    val hotQA = HashMap<String, String>()
    val netDataHotQA = arrayListOf<HQData>()
    fun getHelpHotQA() {
        hotQA.clear()
        hotQA["helpCenter_commonQuestions_question1"] = helpCenter_commonQuestions_question1
        hotQA["helpCenter_commonQuestions_answer1"] = helpCenter_commonQuestions_answer1

        hotQA["helpCenter_commonQuestions_question2"] = helpCenter_commonQuestions_question2
        hotQA["helpCenter_commonQuestions_answer2"] = helpCenter_commonQuestions_answer2

        hotQA["helpCenter_commonQuestions_question3"] = helpCenter_commonQuestions_question3
        hotQA["helpCenter_commonQuestions_answer3"] = helpCenter_commonQuestions_answer3

        hotQA["helpCenter_commonQuestions_question4"] = helpCenter_commonQuestions_question4
        hotQA["helpCenter_commonQuestions_answer4"] = helpCenter_commonQuestions_answer4

        hotQA["helpCenter_commonQuestions_question5"] = helpCenter_commonQuestions_question5
        hotQA["helpCenter_commonQuestions_answer5"] = helpCenter_commonQuestions_answer5

        hotQA["helpCenter_commonQuestions_question6"] = helpCenter_commonQuestions_question6
        hotQA["helpCenter_commonQuestions_answer6"] = helpCenter_commonQuestions_answer6

        hotQA["helpCenter_commonQuestions_question7"] = helpCenter_commonQuestions_question7
        hotQA["helpCenter_commonQuestions_answer7"] = helpCenter_commonQuestions_answer7

        hotQA["helpCenter_commonQuestions_question8"] = helpCenter_commonQuestions_question8
        hotQA["helpCenter_commonQuestions_answer8"] = helpCenter_commonQuestions_answer8

        // Cleared at once, before the request. If the response list is null or empty, the list
        // stays empty and hotQuestionDataChanged is not posted.
        netDataHotQA.clear()
        requestNet(false) {
            val res = userRepository.getHelpHotQA()
            if (!res?.list.isNullOrEmpty()) {
                res?.list?.forEach {
                    // For example, a title of "helpCenter_commonQuestions_question3" is kept in
                    // titleKey, and title becomes the local question3 string. Items whose text is
                    // not a key pass through unchanged.
                    if (hotQA.containsKey(it.title)) {
                        it.titleKey = it.title;
                        it.title = "${hotQA[it.title]}"
                    }
                    if (hotQA.containsKey(it.content)) {
                        it.contentKey = it.content;
                        it.content = "${hotQA[it.content]}"
                    }
                }
                netDataHotQA.addAll(res?.list ?: arrayListOf())
                hotQuestionDataChanged.postValue(true)
            }
        }
    }

    //请求红点
    fun getFeedbackRedDot() {
        requestNet(false) {
            // A null response posts nothing, so redDot keeps its previous value.
            faqRep.feedbackRedDot()?.let {
                redDot.postValue(it.isRead)
            }
        }
    }

    /**
     * Each map entry becomes one inner Observable that uploads entry.value on the io scheduler,
     * with at most 5 running at once. toList waits until every inner stream has completed, and
     * only then is the callback called.
     */
    fun createTask(uris: HashMap<Int, String>, callback: (selectedString: List<String>) -> Unit) {
        val selectedString: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf<String>())
        Observable.fromIterable(uris.entries)
            .flatMap(
                { entry ->
                    Observable.create<String> { emitter ->
                        requestNet(false, {
                            // This block also emits and completes, so the inner stream ends on
                            // this path as well and toList is not left waiting.
                            emitter.onNext(entry.key.toString())
                            emitter.onComplete()
                        }, {
                            ossRepository.uploadFile(3, entry.value) { url ->
                                if (null != url) {
                                    // A null url is skipped, so the list can be shorter than uris.
                                    // URLs are added in upload completion order, not in key order,
                                    // and the keys themselves are never returned.
                                    selectedString.add(url)
                                }
                                emitter.onNext(entry.key.toString())
                                emitter.onComplete()
                            }
                        })
                    }.subscribeOn(Schedulers.io())
                },
                5
            ).toList()
            .subscribe(
                {
                    // With no observeOn, this runs on whatever thread finished the last inner
                    // stream, which is not necessarily the main thread.
                    callback(selectedString)
                },
                {
                    // The error path also returns whatever URLs were collected up to that point.
                    callback(selectedString)
                })
    }

    fun dialogOnline(title: String, context: String, ensureMsg: String, manager: FragmentManager) {
        //复制到剪切板
        DialogCopyEmail(title, context, ensureMsg) {
            // The dialog passes the text to copy into this lambda; "dialogOnline" is the fragment
            // tag.
            it.clipToClipboard()
        }.show(manager, "dialogOnline")

    }

    /**
     * 防快速点击
     */
    private fun isFastDoubleShake(): Boolean {
        LogPet.e("isFastDoubleShake--->")
        val time = System.currentTimeMillis()
        // If the last accepted call was at 10000 and now is 10300, timeD is 300, which falls in
        // 1..499, so the call is rejected. A difference of 0 or less is accepted.
        val timeD = time - lastClickTime
        if (timeD in 1..499) {
            // lastClickTime is not updated on rejection, so the 500 ms window always counts from
            // the last accepted call.
            return false
        }
        lastClickTime = time
        return true
    }

}
