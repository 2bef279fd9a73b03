/*
 * Renders a player's played matches as timeline rows: a date header, a match-type badge and
 * banner, an optional match code and opponent, address, batting and bowling figures, result and
 * series. The list is managed by ListAdapter, with DiffUtilClass deciding item identity by the UTC
 * match timestamp and content changes by equality. Each row also depends on its neighbours: the
 * date header shows only when the previous item's TIMELINE_DATE differs, and the top connector
 * line is hidden on the first row. Headers therefore group correctly only if matches with the same
 * date are next to each other in the submitted list.
 */
package com.brinerio.cd.profile.timeline

import android.content.res.ColorStateList
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.R
import com.brinerio.cd.databinding.RowProfileTimelineBinding
import com.brinerio.cricdost.utils.DataStoreUtil
import java.util.Locale

class TimeLineAdapter : ListAdapter<ProfileTimeline.MyMatch, TimeLineAdapter.ViewHolder>(
    DiffUtilClass()
) {

    /**
     * A fresh binding is inflated for each holder without attaching it to the parent, because
     * RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeLineAdapter.ViewHolder {
        val view =
            RowProfileTimelineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    /**
     * The holder keeps the generated binding so onBindViewHolder can reach every row view
     * directly, without lookups.
     */
    inner class ViewHolder(val binding: RowProfileTimelineBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Every branch below sets visibility in both directions, because a recycled holder still
     * carries the state left by the last item bound to it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val match = getItem(position)

        // 1. Header visibility check
        if (position > 0) {
            // Example: dates A, A, B give a header at position 0, none at 1 and a header again at
            // 2.
            if (getItem(position - 1).TIMELINE_DATE == match.TIMELINE_DATE) {
                holder.binding.timelineDateLayout.visibility = View.GONE
            } else {
                holder.binding.timelineDateLayout.visibility = View.VISIBLE
            }
        } else {
            holder.binding.timelineDateLayout.visibility = View.VISIBLE
        }

        holder.binding.timelineDate.text = match.TIMELINE_DATE

        // 2. Match Type logic (GENERAL_MATCH vs OTHERS)
        if (match.MATCH_TYPE.equals("GENERAL_MATCH", ignoreCase = true)) {
            holder.binding.matchType.text = "Gen. Match"
            holder.binding.matchType.setBackgroundColor(DataStoreUtil.context.resources.getColor(R.color.colorRed))
            holder.binding.matchBanner.setImageResource(R.drawable.general_match_banner)
            holder.binding.matchBanner.imageTintList = ColorStateList.valueOf(DataStoreUtil.context.resources.getColor(R.color.light_blue_900))
        } else {
            holder.binding.matchType.text = "CD Match"
            holder.binding.matchType.setBackgroundColor(DataStoreUtil.context.resources.getColor(R.color.colorPrimary))
            holder.binding.matchBanner.setImageResource(R.drawable.cd_match_banner)
            holder.binding.matchBanner.imageTintList = ColorStateList.valueOf(DataStoreUtil.context.resources.getColor(R.color.colorPrimary))
        }

        // 3. Match ID visibility
        if (match.MATCH_CODE.isEmpty()) {
            holder.binding.matchIdLayout.visibility = View.GONE
        } else {
            holder.binding.matchIdLayout.visibility = View.VISIBLE
        }
        holder.binding.matchId.text = match.MATCH_CODE.uppercase(Locale.getDefault())

        // 4. Played Against logic
        if (match.PLAYED_AGAINST.isNullOrEmpty()) {
            holder.binding.playedAgainstLayout.visibility = View.GONE
        } else {
            holder.binding.playedAgainstLayout.visibility = View.VISIBLE
            holder.binding.playedAgainst.text =
                if (match.PLAYED_AGAINST.length > 3 && !match.SERIES.isNullOrEmpty()) {
                    match.PLAYED_AGAINST.substring(0, 3).uppercase()
                } else {
                    match.PLAYED_AGAINST
                }
        }

        // 5. Address
        holder.binding.address.text = match.ADDRESS

        // 6. Batting Stats
        val runs = match.BATTING.RUNS
        /**
         * Example: RUNS "45" with HOW_OUT "not out" shows "45*"; any other dismissal shows "45".
         */
        holder.binding.battingRuns.text = if (match.BATTING.HOW_OUT.equals("NOT OUT", ignoreCase = true)) {
            "$runs*"
        } else {
            runs
        }
        holder.binding.battingBalls.text = "(${match.BATTING.BALLS})"
        holder.binding.totalSix.text = match.BATTING._6S
        holder.binding.totalFour.text = match.BATTING._4S

        // 7. Bowling Stats
        holder.binding.overs.text = match.BOWLING.OVERS
        holder.binding.maidenCount.text = match.BOWLING.MAIDEN
        holder.binding.bowlingRuns.text = match.BOWLING.RUNS
        holder.binding.wicketsCount.text = match.BOWLING.WICKETS
        holder.binding.wide.text = match.BOWLING.WIDE
        holder.binding.noBalls.text = match.BOWLING.NO_BALL

        // 8. Result logic
        if (match.RESULT.isEmpty()) {
            // The text is cleared so a recycled row does not keep the previous match's result;
            // otherwise the label is bold and the result italic.
            holder.binding.result.text = ""
        } else {
            holder.binding.result.text =
                Html.fromHtml("<b>Result :</b> <i>${match.RESULT}</i>")
        }

        // 9. Series logic
        if (match.SERIES.isNullOrEmpty()) {
            holder.binding.series.visibility = View.GONE
            holder.binding.seriesLayout.visibility = View.GONE
        } else {
            holder.binding.series.visibility = View.VISIBLE
            holder.binding.seriesLayout.visibility = View.VISIBLE
            holder.binding.series.text = match.SERIES
        }

        // 10. Top line is hidden for the first row
        if (position == 0) {
            holder.binding.hideTopLine.visibility = View.GONE
        } else {
            holder.binding.hideTopLine.visibility = View.VISIBLE
        }
    }

    class DiffUtilClass : DiffUtil.ItemCallback<ProfileTimeline.MyMatch>() {

        override fun areItemsTheSame(
            oldItem: ProfileTimeline.MyMatch,
            newItem: ProfileTimeline.MyMatch
        ): Boolean {
            // Two entries with the same UTC date-time are treated as the same item, so only their
            // content is compared.
            return oldItem.MATCH_DATE_TIME_UTC == newItem.MATCH_DATE_TIME_UTC
        }

        override fun areContentsTheSame(
            oldItem: ProfileTimeline.MyMatch,
            newItem: ProfileTimeline.MyMatch
        ): Boolean {
            // Relies on MyMatch's equals, so nested batting and bowling values count only as far
            // as that equality covers them.
            return oldItem == newItem
        }

    }
}
