/*
 * Holds the dashed separator row and binds no data.
 */
package com.belderix.petmarvel.pet.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PetLineItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
