/*
 * Shows a list of AdminModel rows as admin_list cards with an image, a name, a role and a phone
 * number, and opens the phone dialer with a row's number when its card is tapped. The adapter
 * keeps the list it is given and reads it on every bind and click, so whoever owns that list must
 * change it in place and then notify the adapter.
 */
package com.brinerio.organizer.contactus

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brinerio.cricdost.utils.Utils
import com.brinerio.organizer.R

import de.hdodenhof.circleimageview.CircleImageView

class AdminListAdapter(private val mcontext: Context, private val adminList: ArrayList<AdminModel>) :
        RecyclerView.Adapter<AdminListAdapter.MyViewHolder>() {
    /**
     * Each holder looks up its views once in init and registers itself as the click listener for
     * the whole card.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var image: CircleImageView? = null
        var nametxt: TextView? = null
        var roletxt: TextView? = null
        var phoneNotxt: TextView? = null

        override fun onClick(v: View) {
            // The position is NO_POSITION while the row is being removed or laid out, and the size
            // check covers a list that was emptied before the adapter was notified.
            if (absoluteAdapterPosition != RecyclerView.NO_POSITION && absoluteAdapterPosition < adminList.size) {
                val phoneNumber: String = adminList[absoluteAdapterPosition].phoneNo
                val intent = Intent(Intent.ACTION_DIAL)
                // Characters up to a space are trimmed and the rest is encoded, so " 98 76 "
                // becomes "98 76" and is sent as "tel:98%2076".
                intent.setData(Uri.parse("tel:" + Uri.encode(phoneNumber.trim { it <= ' ' })))
                // Lets startActivity work even when mcontext is not an Activity context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mcontext.startActivity(intent)
            }
        }

        init {
            image = itemView.findViewById(R.id.image)
            nametxt = itemView.findViewById(R.id.name)
            roletxt = itemView.findViewById(R.id.role)
            phoneNotxt = itemView.findViewById(R.id.phone_no)
            itemView.setOnClickListener(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.admin_list, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val adminModel = adminList[position]
        // Every field is set, an empty one too, so a recycled holder does not keep the text or
        // image from the row it showed before.
        holder.nametxt!!.setText(adminModel.name)
        holder.roletxt!!.setText(adminModel.positions)
        holder.phoneNotxt!!.setText(adminModel.phoneNo)
        Utils.loadImage(holder.image!!, adminModel.imageUrl,
                R.drawable.default_profile_pic)
    }

    override fun getItemCount(): Int {
        return adminList.size
    }
}
