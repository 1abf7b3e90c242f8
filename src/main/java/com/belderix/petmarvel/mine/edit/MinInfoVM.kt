/*
 * Keeps the state for editing a user's profile: it fetches the profile, publishes it through
 * LiveData and copies its editable fields into one pending update request. Each dialog or picker
 * handler changes one field of that request, sends the whole request, then fetches again to
 * republish the profile and resync the request. Avatar changes first upload the chosen image and
 * use the returned URL. Call getUserInfos before any edit so untouched fields carry server values.
 */
package com.belderix.petmarvel.mine.edit

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.OssRepository
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.req.UpdateUserReq
import com.belderix.library.bean.res.UserInfoRes
import com.belderix.library.config.ServiceConfig
import com.belderix.library.dialog.DialogEdit
import com.belderix.library.dialog.DialogFunction
import com.belderix.library.ext.requestNet
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil
import com.belderix.library.util.photo.PhotoChooser
import com.belderix.petmarvel.R
import kotlin.collections.listOf

class MinInfoVM : ViewModel() {

    private val userRepository = UserRepository()
    internal val ossRepository = OssRepository()

    val userInfo: MutableLiveData<UserInfoRes> = MutableLiveData()
    /**
     * Shared by every edit, so a field set by one handler stays in later updates until the next
     * fetch overwrites it.
     */
    var updateUserReq: UpdateUserReq = UpdateUserReq()


    fun getUserInfos() {
        requestNet {
            // A null result skips publishing, syncing and persistence.
            userRepository.getUserInfo()?.apply {
                userInfo.postValue(this)
                updateUserReq.head_url = avatar
                updateUserReq.gender = gender
                updateUserReq.nickname = nickname
                updateUserReq.birthday = birthday
                // 持久化 用户信息
                ServiceConfig.saveUserInfoRes(this)
            }
        }
    }

    internal fun updateUserInfo() {
        requestNet {
            userRepository.updateInfo(updateUserReq)
            // Fetching again after the update makes the LiveData show what the server stored.
            getUserInfos()
        }
    }

    fun showGenderDialog(manager: FragmentManager) {
        // Index 0 maps to gender 1 and any other index to 2, with index 0 selected at first.
        DialogFunction(
            SysUtil.getString(R.string.editProfileGender_title_selectGender),
            listOf(
                SysUtil.getString(R.string.editProfileGender_list_male),
                SysUtil.getString(R.string.editProfileGender_list_female)
            ),
            0
        ) { i, bean ->
            updateUserReq.gender = if (i == 0) 1 else 2
            updateUserInfo()
        }.show(manager, "showGenderDialog")
    }

    fun showPhotoDialog(activity: BaseActivity) {
        PhotoChooser(1, true, false) {
            LogPet.e("path = $it")
            requestNet {
                val res = ossRepository.uploadImage(it)
                // A null upload result leaves the avatar unchanged and sends no update.
                res?.apply {
                    updateUserReq.head_url = file_url
                    updateUserInfo()
                }
            }
        }.show(activity)
    }


    fun showBirthdayDialog(mill: Long?) {
        // Turns milliseconds into seconds by integer division, so 1_000_500 becomes 1000, and null
        // clears the birthday.
        updateUserReq.birthday = mill?.div(1000)
        updateUserInfo()
    }

    fun showNickName(supportFragmentManager: FragmentManager, mContent: String?) {
        DialogEdit(
            SysUtil.getString(R.string.editProfileNickname_title_nickname),
            SysUtil.getString(R.string.editProfileNickname_text_pleaseFillIn),
            mContent ?: "",
            maxLength = 16,
            ensureCallback = {
                if (it.trim().isEmpty()){
                    // Blank or whitespace-only input is dropped, but other input is stored
                    // untrimmed.
                    return@DialogEdit
                }
                updateUserReq.nickname = it
                updateUserInfo()
            }
        ).show(supportFragmentManager, "showNickName")
    }
}
