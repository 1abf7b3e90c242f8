/*
 * Shows a screen with one text field for typing a custom type and a confirm button. The button is
 * enabled only while the field holds text. On click, the screen returns that text under the "type"
 * extra, using RESULT_CANCELED as the result code, and then finishes. Each lifecycle override
 * wraps its super call in LaunchManager and PageManger trace calls.
 */
package com.belderix.petmarvel.pet.health.type

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.databinding.ActivityCustomerTypeBinding
import com.umeng.pagesdk.PageManger

class CustomerTypeActivity : BaseActivity() {

    private lateinit var binding: ActivityCustomerTypeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace starts before super.onCreate, and its end call comes last in this method. The
        // traced span therefore includes inflating the layout and wiring the listeners.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this,"onCreate",true)
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.etType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // This check runs again after every edit, so clearing the field disables the button
            // again.
            override fun afterTextChanged(s: Editable?) {
                binding.btnEnsure.isEnabled = binding.etType.text.toString().isNotEmpty()
            }

        })
        binding.btnEnsure.onClick {
            val intent = Intent().apply {
                // The text is read when the button is clicked, not when it was typed.
                val type = binding.etType.text.toString()
                putExtra("type", type)
            }
            setResult(RESULT_CANCELED, intent)
            finish()
        }
        PageManger.onTracePageEnd(this,"onCreate",true)
    }

    override fun onPause() {
        // The begin and end calls bracket only the super call in onPause, onResume and onStart.
        PageManger.onTracePageBegin(this,"onPause",true)
        super.onPause()
        PageManger.onTracePageEnd(this,"onPause",true)

    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this,"onResume",true)
        super.onResume()
        PageManger.onTracePageEnd(this,"onResume",true)
        // Unlike the other LaunchManager calls here, this one passes false.
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this,"onStart",true)
        super.onStart()
        PageManger.onTracePageEnd(this,"onStart",true)

    }


    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }
}
