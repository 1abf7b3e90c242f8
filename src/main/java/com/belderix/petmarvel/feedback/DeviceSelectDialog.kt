/*
 * Bottom dialog that shows the given devices through DeviceSelectAdapter and, when the complete
 * text is tapped, hands the selected device to the caller. The adapter gets the same list object,
 * so flags changed by taps in the rows are what the complete handler searches.
 */
package com.belderix.petmarvel.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.dialog.BaseDialogBottom
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.R

class DeviceSelectDialog(
    private val data: List<DeviceSupportRes> = emptyList(),
    private val completeListener: (DeviceSupportRes?) -> Unit = {}
) :
    BaseDialogBottom() {

    private lateinit var rvDevice: RecyclerView
    private lateinit var tvComplete: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (turned, process restored) it has neither the list nor the
        // listener, so it closes; a tap on the device field opens it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_device_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvDevice = view.findViewById(R.id.rv_device)
        tvComplete = view.findViewById(R.id.tv_complete)
        tvComplete.onClick {
            // Passes the first item whose selected flag is set, or null when none is set or the
            // list is empty. The listener runs before the dialog closes.
            completeListener.invoke(data.firstOrNull { it.selected })
            dismiss()
        }
        // The defaults give an empty list and a no-op listener, so a dialog built without
        // arguments shows no rows and reports null.
        rvDevice.adapter = DeviceSelectAdapter(data)
    }
}
