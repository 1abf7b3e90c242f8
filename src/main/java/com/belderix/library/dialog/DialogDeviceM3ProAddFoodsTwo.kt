/*
 * A right-side version of the portion picker: the same wheel of labels 1 to 8, hint line and
 * callback flow, but it is built on BaseDialogRight with its own binding and a darker default
 * button background. The view is inflated first, then configured in onViewCreated. The callback
 * gets the wheel's current item when the user confirms, or -1 if the dialog is cancelled.
 */
package com.belderix.library.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.R
import com.belderix.library.databinding.DialogDeviceM3proAddFoodsTwoBinding
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.pickerview.pickerview.adapter.ArrayWheelAdapter
import com.belderix.library.widget.pickerview.wheelview.view.WheelView

class DialogDeviceM3ProAddFoodsTwo(
    private val GOfPerPart: Int,
    private val drawableResId: Int = R.drawable.shape_corner23_353535,
    private val ensureCallback: ((Int) -> Unit)
) : BaseDialogRight() {

    private val portions = SysUtil.getStringLocal(R.string.A7ExtraMeal_title_portions, "A7ExtraMeal_title_portions")
    private val addMealNow = SysUtil.getStringLocal(R.string.A7ExtraMeal_button_addMealNow, "A7ExtraMeal_button_addMealNow")
    /**
     * This template is filled by String.format with the grams as a string argument, so it must
     * contain a matching string placeholder.
     */
    private val portionApproximatelyXg = SysUtil.getStringLocal(
        R.string.A7ExtraMeal_text_1PortionApproximatelyXg,
        "A7ExtraMeal_text_1PortionApproximatelyXg"
    )

    /**
     * Valid only after onCreateView has run. Both onViewCreated and the click handler depend on
     * it.
     */
    private lateinit var binding: DialogDeviceM3proAddFoodsTwoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDeviceM3proAddFoodsTwoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applied on every view creation, using the resource id given to or defaulted in the
        // constructor.
        binding.tvAddFoods.background = SysUtil.getDrawable(drawableResId)
        binding.tvTitle.text = portions
        binding.tvAddFoods.text = addMealNow
        binding.wheelView.setTextSize(22f)
        binding.wheelView.setCyclic(false)
        binding.wheelView.setDividerType(WheelView.DividerType.FILL)
        binding.wheelView.setDividerColor(Color.TRANSPARENT)
        binding.wheelView.setAlphaGradient(true)
        binding.wheelView.setLineSpacingMultiplier(1.4f)
        // The labels are fixed here rather than passed in, so the choice is always limited to
        // eight entries.
        val options1Items = ArrayList<String>()
        options1Items.add("1")
        options1Items.add("2")
        options1Items.add("3")
        options1Items.add("4")
        options1Items.add("5")
        options1Items.add("6")
        options1Items.add("7")
        options1Items.add("8")
        binding.wheelView.setAdapter(ArrayWheelAdapter(options1Items))

        // For example, with GOfPerPart = 40 the hint shows the template filled with "40". With -5
        // the view is GONE and takes no layout space.
        if (GOfPerPart < 0) {
            binding.tvFoodOne.visibility = View.GONE
        } else {
            binding.tvFoodOne.visibility = View.VISIBLE
            binding.tvFoodOne.text = String.format(portionApproximatelyXg, GOfPerPart.toString())
        }

        binding.tvAddFoods.onClick{
            // The current wheel position is read at click time, not when the dialog opens, so it
            // reflects the user's last scroll.
            ensureCallback.invoke(binding.wheelView.getCurrentItem())
            dismiss()
        }
        // Cancelling the dialog reports -1 (no portion selected)
        dialog?.setOnCancelListener {
            ensureCallback.invoke(-1)
        }
    }

}
