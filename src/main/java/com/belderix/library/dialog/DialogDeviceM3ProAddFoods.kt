/*
 * Shows a bottom dialog where the user picks a number of extra-meal portions on a wheel labelled 1
 * to 8, and reports the choice through ensureCallback. onCreateView inflates the binding.
 * onViewCreated then styles and fills the wheel, sets the grams-per-portion hint, and wires the
 * confirm button and the cancel listener. The callback receives the wheel's current item on
 * confirm, or -1 on cancel.
 */
package com.belderix.library.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.R
import com.belderix.library.databinding.DialogDeviceM3proAddFoodsBinding
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.pickerview.pickerview.adapter.ArrayWheelAdapter
import com.belderix.library.widget.pickerview.wheelview.view.WheelView

class DialogDeviceM3ProAddFoods(
    private val GOfPerPart: Int,
    private val drawableResId: Int = R.drawable.shape_corner23_5ecacb,
    private val ensureCallback: ((Int) -> Unit)
) : BaseDialogBottom() {

    /**
     * These localized texts are resolved once, when the dialog object is constructed, not each
     * time the view is created.
     */
    private val portions = SysUtil.getStringLocal(R.string.A7ExtraMeal_title_portions, "A7ExtraMeal_title_portions")
    private val addMealNow = SysUtil.getStringLocal(R.string.A7ExtraMeal_button_addMealNow, "A7ExtraMeal_button_addMealNow")
    private val portionApproximatelyXg = SysUtil.getStringLocal(
        R.string.A7ExtraMeal_text_1PortionApproximatelyXg,
        "A7ExtraMeal_text_1PortionApproximatelyXg"
    )

    /**
     * Assigned in onCreateView. The confirm lambda reads it when clicked, so nothing may touch it
     * before the view exists.
     */
    private lateinit var binding: DialogDeviceM3proAddFoodsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDeviceM3proAddFoodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button background comes from the constructor, so callers can recolour it without a
        // separate layout.
        binding.tvAddFoods.background = SysUtil.getDrawable(drawableResId)
        binding.tvTitle.text = portions
        binding.tvAddFoods.text = addMealNow
        binding.wheelView.setTextSize(22f)
        binding.wheelView.setCyclic(false)
        binding.wheelView.setDividerType(WheelView.DividerType.FILL)
        binding.wheelView.setDividerColor(Color.TRANSPARENT)
        binding.wheelView.setAlphaGradient(true)
        binding.wheelView.setLineSpacingMultiplier(1.4f)
        // Eight fixed labels, so the adapter's list positions run 0 to 7 while the labels read 1
        // to 8.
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

        // For example, GOfPerPart = 25 fills the template with "25", and GOfPerPart = -1 hides the
        // hint entirely.
        if (GOfPerPart < 0) {
            binding.tvFoodOne.visibility = View.GONE
        } else {
            binding.tvFoodOne.visibility = View.VISIBLE
            binding.tvFoodOne.text = String.format(portionApproximatelyXg, GOfPerPart.toString())
        }

        binding.tvAddFoods.onClick{
            // The Int from getCurrentItem is passed on unchanged, with no mapping back to the
            // label text. The callback runs before dismiss.
            ensureCallback.invoke(binding.wheelView.getCurrentItem())
            dismiss()
        }

        // Cancelling the dialog reports -1 (no portion selected)
        dialog?.setOnCancelListener {
            ensureCallback.invoke(-1)
        }
    }

}
