/*
 * Displays a list of notifications as rows and turns taps on those rows into navigation callbacks.
 * onCreateViewHolder inflates a row, and onBindViewHolder hands the holder to showNotification,
 * which fills in the relative time, read shading, HTML message, image and action buttons. Each
 * NotificationViewHolder registers itself as the click listener for its avatar, its two buttons
 * and the whole row. On a tap, onClick reads the model at the holder's current position and,
 * depending on the view tapped, the notification category and the listType, calls one listener
 * method, opens a match through Utils, or shows a toast. The supportNumber must be set before rows
 * are bound for the CSE_NUMBER placeholder to be filled in.
 */
package com.brinerio.cd.notification

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.R
import com.brinerio.cricdost.utils.DateTimeUtils
import com.brinerio.cricdost.utils.Utils
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The list is used by reference, and each position passed to the listener is an index into it.
 * When listener is null, taps only have an effect on the toast and INTERNATIONAL paths.
 */
class NotificationListAdapter(
    private val mContext: Context,
    private val notificationList: ArrayList<NotificationModel>, private val listener: NotificationAdapterListener?
) :
    RecyclerView.Adapter<NotificationListAdapter.NotificationViewHolder>() {

    private val mTag = "notifyAdapter"
    /**
     * This value replaces every CSE_NUMBER placeholder in messages; it stays empty until
     * setSupportNumber is called.
     */
    private var supportNumber: String = ""

    /**
     * Only stores the value and does not notify the adapter, so rows that are already bound keep
     * their old text until they are bound again.
     */
    fun setSupportNumber(supportNumber: String) {
        this.supportNumber = supportNumber
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.row_notification, parent, false)
        return NotificationViewHolder(view)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        showNotification(holder, position)
    }

    override fun getItemCount(): Int {
        return notificationList.size
    }

    /**
     * It is an inner class so that onClick can read notificationList, listener and mContext from
     * the adapter.
     */
    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var txtMsg = itemView.findViewById<TextView>(R.id.txt_msg)
        var notificationTime: TextView = itemView.findViewById(R.id.notificationTime)
        var imgNotification: ImageView = itemView.findViewById(R.id.img_notification)
        var notificationPage = itemView.findViewById<FrameLayout>(R.id.notificationPage)
        var actionButtons = itemView.findViewById<LinearLayout>(R.id.actionButtons)
        var declineRequest = itemView.findViewById<TextView>(R.id.declineRequest)
        var acceptRequest = itemView.findViewById<TextView>(R.id.acceptRequest)

        override fun onClick(v: View) {
            // The position is NO_POSITION (-1) while an item is being removed or a layout is
            // pending, and the check below ignores such taps.
            val position = absoluteAdapterPosition
            if (position >= 0) {
                val model = notificationList[position]
                // Views are compared by identity against this holder's own children to find out
                // which one was tapped.
                if (v === acceptRequest) {
                    listener?.acceptDeclineRequest("ACCEPT", position)
                } else if (v === declineRequest) {
                    listener?.acceptDeclineRequest("DECLINE", position)
                } else if (v === imgNotification) {
                    // On the avatar, PLAYER, TEAM and POST are compared case-sensitively, while
                    // TOURNAMENT and MATCH are uppercased first; so "tournament" matches but
                    // "player" falls through.
                    if (model.notifyCategory == "PLAYER") {
                        listener?.openPlayerBottomSheet(position)
                    } else if (model.notifyCategory == "TEAM") {
                        listener?.openTeamBottomSheet(position)
                    } else if (model.notifyCategory.uppercase(Locale.ROOT) == "TOURNAMENT") {
                        // A cancelled tournament only shows a toast and never reaches the
                        // listener.
                        if (!model.tournCancelled) {
                            if (model.listType.uppercase(Locale.ROOT) == "TOURNAMENT_AWARD_WINNER"
                                || model.listType.uppercase(Locale.ROOT) == "MATCH_AWARD_WINNING_NOTIFICATION"
                                || model.listType.uppercase(Locale.ROOT) == "MATCH_CAMERAMAN_SELECTED"
                            )
                                listener?.openPlayerBottomSheet(position)
                            else if (model.listType == "INVITE_TOURNAMENT_TEAMS")
                                listener?.openTournamentDetailPage(position)
                            else if (model.listType.uppercase(Locale.ROOT) == "TOURNAMENT_JOINED"
                                || model.listType.uppercase(Locale.ROOT) == "TOURNAMENT_WINNING"
                            )
                                listener?.openTeamBottomSheet(position)
                            else
                                listener?.openTournamentDetailPage(position)
                        } else Toast.makeText(
                            mContext,
                            "Tournament not exists",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (model.notifyCategory == "POST") {
                        listener?.openPlayerBottomSheet(position)
                    } else if (model.notifyCategory.uppercase(Locale.ROOT) == "MATCH") {
                        if (model.listType.uppercase(Locale.ROOT) == "MATCH_AWARD_WINNING_NOTIFICATION")
                            listener?.openPlayerBottomSheet(position)
                        else if (model.listType.uppercase(Locale.ROOT) == "MATCH_INTEREST_ALERT")
                            listener?.openTeamBottomSheet(position)
                        else listener?.openMatchDetailPage(position)
                    } else if (model.listType == "MATCH_CAMERAMAN_SELECTED" || model.notifyCategory == "MATCH_SCORER") {
                        listener?.openPlayerBottomSheet(position)
                    } else if (model.notifyCategory == "INTERNATIONAL") {
                        // INTERNATIONAL skips the listener and opens the match directly using
                        // model.matchId.
                        Utils.openMatchDetails(mContext, model.matchId, "");
                    }
                } else {
                    // A tap anywhere else on the row (itemView) navigates by category and then
                    // marks the notification as read.
                    if (model.notifyCategory.uppercase(Locale.ROOT) == "TOURNAMENT") {
                        if (!model.tournCancelled) {
                            if (model.listType == "INVITE_TOURNAMENT_TEAMS")
                                listener?.openTournamentDetailPage(position)
                            else
                                listener?.openTournamentDetailPage(position)
                        } else Toast.makeText(
                            mContext,
                            "Tournament not exists",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } else if (model.notifyCategory.uppercase(Locale.ROOT) == "TEAM")
                        listener?.openTeamBottomSheet(position)
                    else if (model.notifyCategory.uppercase(Locale.ROOT) == "PLAYER")
                        listener?.openPlayerBottomSheet(position)
                    else if (model.notifyCategory == "MATCH_SCORER") {
                        listener?.openMatchDetailPage(position)
                    } else if (model.notifyCategory.uppercase(Locale.ROOT) == "MATCH") {
                        if (model.listType.uppercase(Locale.ROOT) == "MATCH_INTEREST_ALERT")
                            listener?.openMatchDetailPage(position)
                        else if (model.listType.uppercase(Locale.ROOT) == "MATCH_FIXED")
                            listener?.openMatchDetailPage(position)
                        else if (model.listType.uppercase(Locale.ROOT) == "MATCH_PLAYER_JOINED")
                            listener?.openMatchDetailPage(position)
                        else if (model.listType.uppercase(Locale.ROOT) == "MATCH_STREAM_REQUEST")
                            listener?.openMatchDetailPage(position)
                        else listener?.openMatchDetailPage(position)
                    } else if (model.notifyCategory.uppercase(Locale.ROOT) == "INTERNATIONAL") {
                        Utils.openMatchDetails(mContext, model.matchId, "")
                    } else if (model.notifyCategory.uppercase(Locale.ROOT) == "POST") {
                        listener?.openPost(position)
                    } else if (model.notifyCategory.uppercase(Locale.ROOT) == "LIVESTREAM" || model.notifyCategory.uppercase(
                            Locale.ROOT
                        ) == "LIVE_STREAM"
                    ) {
                        listener?.openLiveStream(position)
                    } else if (model.type.equals("MATCH_STREAM_REQUEST", ignoreCase = true)) {
                        listener?.openMatchDetailPage(position)
                    }
                    // This runs after every row tap that gets this far, including cancelled
                    // tournaments and unmatched categories, but never after taps on the avatar or
                    // the buttons.
                    listener?.readNotification(position)
                }
            }
        }

        /**
         * Property initializers run in order before this block, so all the views are already
         * looked up. A tap on one of the three child views is handled by that child, so itemView
         * only receives taps that land outside them.
         */
        init {
            declineRequest.setOnClickListener(this)
            acceptRequest.setOnClickListener(this)
            imgNotification.setOnClickListener(this)
            itemView.setOnClickListener(this)
        }
    }


    /**
     * Works out the elapsed time from now and reports only the largest non-zero unit. For example,
     * a diff of 90,061,000 ms gives 1 day and returns "1 day ago " (with a trailing space), and
     * 3,725,000 ms gives hours=1 and returns "1 hr ago". The result is null when the diff is under
     * one second, which also covers timestamps in the future.
     */
    private fun getPeriodsAgo(createdAt: Long): String? {
        val date = Date(createdAt)
        val calendar = Calendar.getInstance()
        val diff = calendar.time.time - date.time
        val seconds = diff / 1000
        // The modulo keeps minutes within 0–59 and hours within 0–23; days take precedence anyway,
        // so those remainders matter only below one day.
        val minutes = diff / (60 * 1000) % 60
        val hours = diff / (60 * 60 * 1000) % 24
        val days = diff / (24 * 60 * 60 * 1000)
        var time: String? = null
        if (days > 0) {
            time = if (days == 1L) {
                "$days day ago "
            } else {
                "$days days ago "
            }
        } else {
            if (hours > 0) {
                time = if (hours == 1L) {
                    "$hours hr ago"
                } else {
                    "$hours hrs ago"
                }
            } else {
                if (minutes > 0) {
                    time = if (minutes == 1L) {
                        "$minutes min ago"
                    } else {
                        "$minutes mins ago"
                    }
                } else {
                    if (seconds > 0) {
                        time = "$seconds secs ago"
                    }
                }
            }
        }
        return time
    }

    private fun showNotification(
        holder: NotificationViewHolder,
        position: Int
    ) {
        // Every field is set on each bind because a recycled holder still carries the previous
        // row's state.
        val model = notificationList[position]
        var time: String? = ""
        // Epoch millis are preferred when positive; otherwise model.time is parsed with
        // DateTimeUtils.localDTFormat, and a ParseException leaves the label empty.
        time = if (model.notificationTimeStamp > 0) {
            getPeriodsAgo(model.notificationTimeStamp)
        } else {
            //convert local date time
            try {
                val dateTime = DateTimeUtils.localDTFormat
                    .parse(model.time)
                getPeriodsAgo(dateTime.time)
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }
        // A null from getPeriodsAgo is displayed as empty text by TextView.
        holder.notificationTime.text = time

        // Unread rows are grey and read rows are white; both cases are set so that recycling
        // cannot carry the shade over.
        holder.notificationPage.setBackgroundColor(
            if (!model.isRead) Color.parseColor("#e8e8e8") else Color.parseColor(
                "#ffffff"
            )
        )

        // Resets the foreground to a transparent color on every bind.
        holder.notificationPage.foreground = ColorDrawable(
            ContextCompat.getColor(
                mContext,
                R.color.transparent
            )
        )

        var message = model.msg
        // Every occurrence is replaced. Here type is compared exactly, while the button logic
        // below uppercases it.
        if (model.type == "MATCH_STREAM_REQUEST" || model.msg.contains("CSE_NUMBER")) {
            message = message.replace("CSE_NUMBER", supportNumber)
        }

        // The message is parsed as HTML, so any tags in msg are rendered as formatting rather than
        // shown as text.
        holder.txtMsg.text = HtmlCompat.fromHtml(
            message,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // Falls back to the default profile picture as the placeholder image.
        Utils.loadImage(
            holder.imgNotification,
            model.imageUrl,
            R.drawable.profile_pic_default
        )


        // Each branch sets the visibility of both buttons, and accept/decline also reset the text
        // and icon, because the holder may previously have shown a different set of buttons.
        if (model.type == "MATCH_JOIN_TEAM" ||
            model.type == "TEAM_PLAYER_REQUEST" ||
            model.type == "PLAYER_TEAM_REQUEST"
        ) {
            holder.actionButtons.visibility = View.VISIBLE
            // A recycled row may come from a "Call Now" or "I don't want to play" row.
            holder.acceptRequest.text = mContext.getString(R.string.accept)
            holder.acceptRequest.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            holder.acceptRequest.visibility = View.VISIBLE
            holder.declineRequest.text = mContext.getString(R.string.decline)
            holder.declineRequest.visibility = View.VISIBLE
        } else if (model.type == "MATCH_TEAM_SELECTED") {
            holder.actionButtons.visibility = View.VISIBLE
            holder.declineRequest.text = "I don't want to play"
            holder.declineRequest.visibility = View.VISIBLE
            holder.acceptRequest.visibility = View.GONE
        } else if (model.type == "MATCH_PLAYER_JOINED") {
            holder.actionButtons.visibility = View.VISIBLE
            holder.declineRequest.text = "I don't want to play"
            holder.declineRequest.visibility = View.VISIBLE
            holder.acceptRequest.visibility = View.GONE
        } else if (model.type.uppercase() == "MATCH_STREAM_REQUEST" || model.msg.contains("CSE_NUMBER")) {
            holder.actionButtons.visibility = View.VISIBLE
            holder.acceptRequest.text = "Call Now"
            holder.acceptRequest.visibility = View.VISIBLE
            holder.acceptRequest.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_call,
                0, 0, 0
            )
            holder.declineRequest.visibility = View.GONE
        } else {
            // Hiding the container hides both buttons, whatever state they were left in.
            holder.actionButtons.visibility = View.GONE
        }
    }

    /**
     * Each callback receives the adapter position of the tapped row; acceptDeclineRequest receives
     * "ACCEPT" or "DECLINE" as actionType.
     */
    interface NotificationAdapterListener {
        fun acceptDeclineRequest(actionType: String, position: Int)
        fun openPlayerBottomSheet(position: Int)
        fun openTeamBottomSheet(position: Int)
        fun openTournamentDetailPage(position: Int)
        fun openMatchDetailPage(position: Int)
        fun openPost(position: Int)
        fun openLiveStream(position: Int)
        fun readNotification(position: Int)
    }
}
