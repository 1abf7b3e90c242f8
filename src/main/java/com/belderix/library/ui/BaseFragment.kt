/*
 * Fragment base with empty tab-reselect and tab-switch hooks. Its default back handling returns
 * false, leaving the back press to the host.
 */
package com.belderix.library.ui

import androidx.fragment.app.Fragment

/**
 * Fragment 基类
 */
abstract class BaseFragment : Fragment() {
    /**
     * 再次点击当前tab时使用
     */
    open fun tabSelectBack() {
    }

    /**
     * 切换到当前Fragment时的回调，用于恢复状态使用
     */
    open fun beforeTabSelectBack() {

    }

    /**
     * 点击返回键,返回 true 则fragment自己消费返回键事件
     */
    open fun onBackPressed(): Boolean {
        return false
    }

}
