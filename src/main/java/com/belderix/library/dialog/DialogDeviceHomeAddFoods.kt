/*
 * Bottom picker for a portion count from 1 to 8, with an optional line showing the weight of one
 * portion. The callback therefore receives either a count from 1 to 8 when the button is pressed,
 * or -1 when the dialog is cancelled.
 */
package com.belderix.library.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.R
import com.belderix.library.databinding.DialogDeviceHomeAddFoodsBinding
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.pickerview.pickerview.adapter.ArrayWheelAdapter
import com.belderix.library.widget.pickerview.wheelview.view.WheelView

class DialogDeviceHomeAddFoods(
    private val GOfPerPart:Int,
    private val ensureCallback: (Int) -> Unit
) : BaseDialogBottom() {

    private lateinit var binding: DialogDeviceHomeAddFoodsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogDeviceHomeAddFoodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.wheelView.apply {
            setTextSize(22f)
            // Non-cyclic, so scrolling stops at 1 and at 8 instead of wrapping around.
            isCyclic = false
            setDividerType(WheelView.DividerType.FILL)
            setDividerColor(Color.TRANSPARENT)
            setAlphaGradient(true)
            setLineSpacingMultiplier(1.4f)
        }
        // The labels run "1" to "8" in order, so a row's index plus one equals its label.
        val foods = arrayListOf<String>().apply {
            add("1")
            add("2")
            add("3")
            add("4")
            add("5")
            add("6")
            add("7")
            add("8")
        }
        binding.wheelView.adapter = ArrayWheelAdapter(foods)

        // Weight of one portion, hidden when negative
        if(GOfPerPart<0){
            binding.tvFoodOne.visibility = View.GONE
        }else{
            binding.tvFoodOne.visibility = View.VISIBLE
            // The weight is formatted as a string into the resource's placeholder, so 0 is still
            // shown.
            binding.tvFoodOne.text = java.lang.String.format(SysUtil.getString(R.string.A7ExtraMeal_text_1PortionApproximatelyXg), GOfPerPart.toString())
        }
        binding.tvAddFoods.onClick {
            // currentItem is zero-based, e.g. the third row has index 2 and reports 3.
            ensureCallback(binding.wheelView.currentItem + 1)
            dismiss()
        }

        // Cancelling the dialog reports -1
        dialog?.setOnCancelListener {
            // Runs only on cancel, such as back or an outside tap, not when the button's dismiss()
            // closes the dialog, so one close never reports both a count and -1.
            ensureCallback(-1)
        }
    }
}
