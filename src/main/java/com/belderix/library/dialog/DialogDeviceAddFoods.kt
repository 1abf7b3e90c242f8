/*
 * Shows a bottom-sheet picker where the user picks an extra portion count from eight wheel
 * entries, with an optional line giving the approximate grams per portion. The chosen wheel index
 * is passed to ensureCallback when the add button is tapped, and -1 is passed if the dialog is
 * cancelled. Each path invokes the callback once per dismissal.
 */
package com.belderix.library.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.R
import com.belderix.library.databinding.DialogDeviceAddFoodsBinding
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.pickerview.pickerview.adapter.ArrayWheelAdapter
import com.belderix.library.widget.pickerview.wheelview.view.WheelView

/**
 * GOfPerPart controls the grams hint, drawableResId styles the add button, and ensureCallback
 * receives either a zero-based wheel index or -1 for a cancel.
 */
class DialogDeviceAddFoods(
    private val GOfPerPart: Int,
    private val drawableResId: Int = R.drawable.shape_corner23_5ecacb,
    private val ensureCallback: (Int) -> Unit,
) : BaseDialogBottom() {

    private lateinit var binding: DialogDeviceAddFoodsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogDeviceAddFoodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            tvAddFoods.background = SysUtil.getDrawable(drawableResId)
            wheelView.apply {
                setTextSize(22F)
                setCyclic(false)
                setDividerType(WheelView.DividerType.FILL)
                setDividerColor(Color.TRANSPARENT)
                setAlphaGradient(true)
                setLineSpacingMultiplier(1.4F)
                // The labels run "1" to "8" but currentItem is a zero-based index, so selecting
                // "3" reports 2 to the callback; callers must add one to get the portion count.
                adapter = ArrayWheelAdapter(listOf(
                    "1",
                    "2",
                    "3",
                    "4",
                    "5",
                    "6",
                    "7",
                    "8"
                ))
            }
            // Only a negative value hides the hint; zero is still shown, for example "0" formatted
            // into the portion string.
            if (GOfPerPart < 0) {
                tvFoodOne.visibility = View.GONE
            } else {
                tvFoodOne.visibility = View.VISIBLE
                // The string resource holds a format placeholder that receives the gram value as
                // text, so 25 becomes "25".
                tvFoodOne.text=String.format(
                    SysUtil.getString(R.string.A7ExtraMeal_text_1PortionApproximatelyXg),
                    GOfPerPart.toString())
            }
            (tvAddFoods.onClick {
                ensureCallback(binding.wheelView.currentItem)
                dismiss()
            })


            // Android fires this on back press or outside touch, not on the dismiss() above, so a
            // confirmed pick never also reports -1.
            dialog?.setOnCancelListener {
                ensureCallback(-1)
            }
        }
    }
}
