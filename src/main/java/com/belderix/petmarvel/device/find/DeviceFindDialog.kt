/*
 * Bottom dialog that lists found devices and shows how many there are in its title. onViewCreated
 * wires the close button, builds the adapter over mFindData and loads the constructor list through
 * setData. Later setData calls replace the list in place. setData uses the lateinit binding, so it
 * may only run after onCreateView has inflated the view.
 */
package com.belderix.petmarvel.device.find

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.dialog.BaseDialogBottom
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.DialogDeviceDiscoveryBinding

/**
 *   desc   :新设备搜索弹窗
 */
class DeviceFindDialog(private val data:List<DeviceFindRes>, private val onItemClickListener: (DeviceFindRes) -> Unit):
    BaseDialogBottom(){
    private lateinit var binding:DialogDeviceDiscoveryBinding
    private var adapter:DeviceFindAdapter? = null
    private val mFindData:MutableList<DeviceFindRes> = mutableListOf()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding= DialogDeviceDiscoveryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivCloseDiscovery.onClick { dismiss() }
        adapter= DeviceFindAdapter(mFindData){
            onItemClickListener(it)
        }
        binding.rvDiscovery.adapter=adapter
        setData(data)
    }

    fun setData(data: List<DeviceFindRes>){
        // Clearing and refilling keeps the same list instance the adapter reads, so
        // notifyDataSetChanged shows the new rows.
        mFindData.clear()
        mFindData.addAll(data)
        adapter?.notifyDataSetChanged()
        // The record count fills the format string's placeholder, so three records put 3 in the
        // title.
        binding.tvDiscoveryTitle.text= String.format(SysUtil.getString(R.string.addDevice_text_deviceFoundNum),mFindData.size)
    }
}
