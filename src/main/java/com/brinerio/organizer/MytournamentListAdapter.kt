/*
 * Shows a list of Tournament records in a RecyclerView, one inflated row per entry, and passes
 * taps back to the host through InterfaceButtonClicks. onCreateViewHolder inflates a row and the
 * holder looks up its views once, then onBindViewHolder fills them from tournList at the given
 * position. Taps on the address or the detail area go to the holder's onClick, which reads the
 * current adapter position and hands either the location text or the position to the host. The
 * list is held by reference, so changes to it show only after the matching RecyclerView notify
 * call.
 */
package com.brinerio.organizer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brinerio.cricdost.models.Tournament
import com.brinerio.cricdost.utils.Utils

import java.util.ArrayList

class MytournamentListAdapter(
    val tournList: ArrayList<Tournament>,
    private val myTournamentButtonClicks: InterfaceButtonClicks
) :
    RecyclerView.Adapter<MytournamentListAdapter.MyViewHolder>() {

    private val user_id: String =""
    var mDate:String? = null
    /**
     * Host callbacks: openGoogleMap gets the tournament's location text and btnViewClicked gets
     * the row position, not the Tournament itself.
     */
    interface InterfaceButtonClicks {

        fun btnViewClicked(position: Int)

        fun openGoogleMap(location: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is used
        // only for layout params.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.tournament_list_row, parent, false)

        return MyViewHolder(v)
    }

    override fun getItemCount() = tournList.size

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var mTournamentAdmin: TextView = itemView.findViewById(R.id.txtAdmin)
        var mTournamentName: TextView = itemView.findViewById(R.id.mtournament_name)
        var mTournamentDate: TextView = itemView.findViewById(R.id.mtournament_date)
        var mTournamentImage: ImageView = itemView.findViewById(R.id.mtournament_image)
        var mTournamentTeamCount: TextView = itemView.findViewById(R.id.mtournament_team_count)
        var mTournamentOverCount: TextView = itemView.findViewById(R.id.mtournament_over_count)
        var mTournamentAddress: TextView = itemView.findViewById(R.id.mtournament_address)
        var mTournamentStartTiming: TextView = itemView.findViewById(R.id.mtournament_timing)
        var openTournamentDetail: LinearLayout =  itemView.findViewById(R.id.open_tournament_detail)
        var tournamentCode: TextView = itemView.findViewById(R.id.tournament_code)

        /**
         * Only these two views get this holder as listener, so onClick never sees any other view.
         */
        init {
            openTournamentDetail.setOnClickListener(this)
            mTournamentAddress.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // bindingAdapterPosition is NO_POSITION (-1) while a row is being removed or not yet
            // bound, and the range check drops such taps as well as taps that arrive after the
            // list has shrunk.
            val position = bindingAdapterPosition
            if (position >= 0 && position < tournList.size) {
                val tournament = tournList[position]
                // Compared by identity because one listener serves both views.
                if (v === mTournamentAddress) {
                    myTournamentButtonClicks.openGoogleMap(tournament.location)
                } else if (v === openTournamentDetail) {
                    myTournamentButtonClicks.btnViewClicked(position)
                }
            }
        }

    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val tournament: Tournament = tournList[position]
        val logo: String = tournament.logo

        // An empty code gets blank text so a recycled row does not keep the previous tournament's
        // id.
        if (tournament.code.isNotEmpty()){
            holder.tournamentCode.text = "Tournament id: ${tournament.code}"
        } else {
            holder.tournamentCode.text = ""
        }

        Utils.loadImage(
            holder.mTournamentImage, logo,
            R.drawable.ic_def_tournament
        )
        // Overwritten on every bind, so mDate holds the start date of the most recently bound row,
        // which need not be the row on screen.
        mDate = tournament.startDate
        holder.mTournamentDate.text = mDate
        holder.mTournamentAdmin.text = ""
        // INVISIBLE keeps the admin field's space in the layout, whereas GONE would let the other
        // views shift.
        holder.mTournamentAdmin.visibility = View.INVISIBLE
        holder.mTournamentName.text = tournament.name
        holder.mTournamentTeamCount.text = "${tournament.teamCount} Teams"
        holder.mTournamentOverCount.text = "${tournament.overCount} Overs"
        holder.mTournamentAddress.text = tournament.location
        // The timing field shows the same startDate string as the date field.
        holder.mTournamentStartTiming.text = tournament.startDate
    }
}
