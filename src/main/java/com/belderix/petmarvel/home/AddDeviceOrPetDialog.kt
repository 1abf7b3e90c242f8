/*
 * Shows a full-width panel pinned to the top of the screen with two choices. Adding a device opens
 * "/page/device/new/support", and adding a pet opens "/page/pet/addNew/type". Both choices dismiss
 * the dialog after navigating. The setup is spread across the fragment lifecycle in a fixed order.
 * onCreate picks the TopDialog style, and onCreateView starts ImmersionBar and inflates the
 * layout. onViewCreated wires the two buttons. onStart sizes and positions the dialog window,
 * which is reached only through the dialog created for this fragment. onDestroyView releases the
 * ImmersionBar state tied to that dialog.
 */
package com.belderix.petmarvel.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.destroyImmersionBar
import com.belderix.library.dialog.BaseDialogFragment
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.R

class AddDeviceOrPetDialog : BaseDialogFragment() {

    private lateinit var tvAddPet: TextView
    private lateinit var tvAddDevice: TextView

    override fun onStart() {
        super.onStart()
        // The dialog, and so its window, can be null, for example when the fragment is not shown
        // as a dialog. The window settings are then skipped.
        val window = dialog?.window
        if (window != null) {
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // A transparent window background lets only the inflated layout's own background show.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.TOP)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before the framework builds the dialog, or it
        // has no effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TopDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ImmersionBar.with(this)
            .init()
        return inflater.inflate(R.layout.dialog_home_add, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.let {
            // Undoes the ImmersionBar setup started in onCreateView, for the dialog this fragment
            // owns.
            destroyImmersionBar(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvAddPet = view.findViewById(R.id.tv_add_pet)
        tvAddDevice = view.findViewById(R.id.tv_add_device)
        tvAddDevice.onClick {
            ARouter.getInstance().build("/page/device/new/support").navigation()
            // Dismissing after navigation keeps the panel from staying open over the screen that
            // was just opened.
            dismiss()
        }
        tvAddPet.onClick {
            ARouter.getInstance().build("/page/pet/addNew/type").navigation()
            dismiss()
        }
    }
}
