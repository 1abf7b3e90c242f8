/*
 * Activity base that sets the shared title layout as its content right after BaseActivity's setup.
 */
package com.belderix.library.ui

import android.os.Bundle
import com.belderix.library.R

/**
 * 带返回ActionBar Activity 基类
 */
abstract class BaseBackActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_title)
    }
}
