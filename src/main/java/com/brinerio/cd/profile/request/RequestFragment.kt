/*
 * Pages through the requests other players sent to join the user's teams, and lets the user accept
 * or decline each one. Every call goes through RequestViewModel.makeApiCall with a map built by
 * params. Two LiveData streams come back. requestList rebuilds the adapter with the full list, and
 * xscResponse drives the isLoading flag and shows errors. The scroll listener asks for more only
 * once the first page has moved the view model's currentPage past 1 and no call is in flight.
 */
package com.brinerio.cd.profile.request

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.R
import com.brinerio.cd.SecondaryActivity
import com.brinerio.cd.databinding.FragmentMyRequestBinding
import com.brinerio.cd.databinding.RowProfileRequestBinding
import com.brinerio.cd.profile.ProfileVMProviderFactory
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONObject

/**
 * The user's received requests (SecondaryActivity page 5): players asking to join the user's teams
 * (Player/get-my-requests), each accepted or declined with Team/request-reply.
 */
class RequestFragment : Fragment() {

    private lateinit var binding: FragmentMyRequestBinding
    private val repository by lazy { AppRepository() }
    private val viewModel: RequestViewModel by viewModels {
        ProfileVMProviderFactory(requireActivity().application, repository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyRequestBinding.inflate(inflater, container, false)
        val layoutManager = LinearLayoutManager(context)
        binding.playerReceivedRecyclerView.layoutManager = layoutManager
        binding.playerReceivedRecyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                if (viewModel.currentPage > 1 && !viewModel.isLoading) loadRequests()
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as SecondaryActivity).supportActionBar?.title = getString(R.string.profile_my_requests)
        viewModel.requestList.observe(viewLifecycleOwner) {
            // Each emission carries the whole list, so a fresh adapter replaces the old one rather
            // than being notified of changes. An empty list shows txtMsg instead.
            binding.playerReceivedRecyclerView.adapter = RequestAdapter(it)
            binding.txtMsg.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            when (val response = event.contentIfNotHandled) {
                is Resource.Loading -> viewModel.isLoading = true
                is Resource.Error -> {
                    viewModel.isLoading = false
                    Utils.showToast(requireContext(), response.message ?: "")
                }
                else -> viewModel.isLoading = false
            }
        }
        loadRequests()
    }

    private fun loadRequests() =
        viewModel.makeApiCall(params("Player", "get-my-requests", JSONObject().put("CURRENT_PAGE", viewModel.currentPage)), -1)

    /** Answers the request in row [position]: STATUS 1 accepts, 0 declines; the row goes once the server agrees. */
    private fun answer(request: ProfileRequests.MyRequests, status: Int, position: Int) = viewModel.makeApiCall(
        params("Team", "request-reply", JSONObject().put("TEAM_PLAYER_ID", request.TEAM_PLAYER_ID)
            .put("REQUEST_TYPE", "Received").put("STATUS", status)), position
    )

    /**
     * DEVICE_KEY is added to the given JSONObject itself before the object is turned into the
     * subAction string.
     */
    private fun params(mod: String, actionType: String, sub: JSONObject) =
        mapOf("mod" to mod, "actionType" to actionType, "subAction" to sub.put("DEVICE_KEY", viewModel.deviceKey).toString())

    private inner class RequestAdapter(val requests: List<ProfileRequests.MyRequests>) :
        RecyclerView.Adapter<RequestAdapter.Holder>() {

        inner class Holder(val row: RowProfileRequestBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(RowProfileRequestBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val request = requests[position]
            with(holder.row) {
                requestName.text = request.FULL_NAME
                // Received requests have nothing to cancel, so cancelRequest and
                // textForJoiningTeam stay hidden.
                textForJoiningTeam.visibility = View.GONE
                textForJoiningMyTeam.text = getString(R.string.profile_wants_to_join)
                myTeamName.text = request.TEAM_NAME
                // CREATED_DATE_UTC is in seconds, so it is multiplied by 1000 to give
                // milliseconds. The text is relative to now, such as "3 hours ago".
                dateDiff.text = DateUtils.getRelativeTimeSpanString(request.CREATED_DATE_UTC * 1000)
                Utils.loadImage(circleImageForUser, request.IMAGE_URL, R.drawable.default_profile_pic)
                Utils.loadImage(requestImage, request.TEAM_LOGO, R.drawable.default_profile_pic)
                cancelRequest.visibility = View.GONE
                // The position is read when the row is tapped, not when it is bound, so it stays
                // right after rows above it are removed.
                acceptRequest.setOnClickListener { answer(request, 1, holder.bindingAdapterPosition) }
                declineRequest.setOnClickListener { answer(request, 0, holder.bindingAdapterPosition) }
            }
        }

        override fun getItemCount() = requests.size
    }
}
