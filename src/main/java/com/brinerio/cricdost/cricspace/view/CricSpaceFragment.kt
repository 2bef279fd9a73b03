/*
 * load asks the view model for the page in nextPage. The observer hands each reply's XSCData to
 * show, which clears the list on page 1, appends the posts and stores NEXT_PAGE. reload resets
 * nextPage to 1 and runs on every onResume and on post_added, and the scroll listener asks for
 * later pages. The adapter reads posts directly and is told of each change with
 * notifyDataSetChanged.
 */
package com.brinerio.cricdost.cricspace.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.R
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import com.google.gson.JsonObject
import org.json.JSONObject

/**
 * The CricSpace feed, the dashboard's first page: players' posts, newest first, paged as the user
 * scrolls (CricSpace/get-posts). A tap on a player opens their card through the host's
 * [CricspaceInterface]; a post about a match opens it through the fragment result "view_match". The
 * feed reloads on the result "post_added", and starts at the post named by the host's extra POST_ID.
 */
class CricSpaceFragment : Fragment() {

    interface CricspaceInterface {
        fun viewUser(userId: String)
    }

    /**
     * The view model belongs to this fragment and is built with its own AppRepository.
     */
    private val viewModel: CommonViewModel by viewModels {
        CommonViewModelProviderFactory(requireActivity().application, AppRepository())
    }
    private val posts = ArrayList<JsonObject>()
    /**
     * The page the next request asks for; set to 1 by reload and to the reply's NEXT_PAGE by show.
     */
    private var nextPage = 1
    private lateinit var list: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = inflater.inflate(R.layout.fragment_cricspace, container, false) as RecyclerView
        val layoutManager = LinearLayoutManager(context)
        list.layoutManager = layoutManager
        list.adapter = PostAdapter()
        list.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // More loads only when the last reply named a page after the first; a NEXT_PAGE of
                // 0 or 1 ends the paging.
                if (nextPage > 1) load()
            }
        })
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // contentIfNotHandled hands out each reply once, so a new observer does not show it again;
        // Loading and Error replies are ignored.
        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            val response = event.contentIfNotHandled
            if (response is Resource.Success) show(response.data!!.getAsJsonObject("XSCData"))
        }
        // Registered on the activity's manager but tied to the view's lifecycle, so it is removed
        // when the view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener("post_added", viewLifecycleOwner) { _, _ -> reload() }
    }

    /** The feed is read anew each time it shows, so posts made meanwhile (a new match) are in it. */
    override fun onResume() {
        super.onResume()
        reload()
    }

    private fun reload() {
        nextPage = 1
        load()
    }

    private fun load() {
        val subAction = JSONObject().put("DEVICE_KEY", viewModel.deviceKey).put("CURRENT_PAGE", nextPage)
        viewModel.makeApiCall(mapOf("mod" to "CricSpace", "actionType" to "get-posts", "subAction" to subAction.toString()), -1)
    }

    private fun show(data: JsonObject) {
        // nextPage still holds the page just requested: a reply to page 1 replaces the list, and a
        // reply to page 2 is appended.
        if (nextPage == 1) posts.clear()
        nextPage = data["NEXT_PAGE"].asInt
        posts.addAll(data["POSTS"].asJsonArray.map { it.asJsonObject })
        list.adapter!!.notifyDataSetChanged()
        // With no POST_ID extra, each post's POST_ID is compared to null, none matches and at is
        // -1. The extra is removed once found, so later pages and reloads do not jump again; until
        // then each new page is searched.
        val postId = requireActivity().intent.getStringExtra("POST_ID")
        val at = posts.indexOfFirst { it["POST_ID"].asString == postId }
        if (at >= 0) { list.scrollToPosition(at); requireActivity().intent.removeExtra("POST_ID") }
    }

    private inner class PostAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = posts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.row_cricspace_post, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val post = posts[position]
            val user = holder.itemView.findViewById<TextView>(R.id.txt_post_user)
            user.text = post["FULL_NAME"].asString
            // Does nothing when the host activity does not implement CricspaceInterface.
            user.setOnClickListener { (activity as? CricspaceInterface)?.viewUser(post["USER_ID"].asString) }
            holder.itemView.findViewById<TextView>(R.id.txt_post_message).text = post["MESSAGE"].asString
            val match = holder.itemView.findViewById<TextView>(R.id.txt_post_match)
            val matchId = post["MATCH_ID"].asInt
            // Rows are reused, so the link is hidden as well as shown; only a MATCH_ID above 0
            // shows it.
            match.visibility = if (matchId > 0) View.VISIBLE else View.GONE
            match.setOnClickListener {
                requireActivity().supportFragmentManager.setFragmentResult("view_match", bundleOf("MATCH_ID" to matchId))
            }
        }
    }
}
