/*
 * Shows the user's notifications as a paged list and turns taps on its rows into navigation,
 * read-status updates, or accept/decline requests. onCreate wires the adapter callbacks,
 * pull-to-refresh and endless scrolling, then starts the first load. observeResponse passes each
 * successful list response to populateNotificationData, which fills notificationList, the same
 * list the adapter draws from. nextPage and isLoading control paging between these calls. Accept
 * and decline actions ask for confirmation, build a payload from the tapped row in makeSubAction,
 * and apiCall sends it and removes the row without waiting for the server's reply.
 */
package com.brinerio.cd.notification

import com.brinerio.cd.AppConstant
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.R
import com.brinerio.cd.SecondaryActivity
import com.brinerio.cd.databinding.ActivityNotificationBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.team.view.TeamDetailActivity
import com.brinerio.cricdost.tournament.view.TournamentDetailActivity
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.streaming.live.ui.LiveStreamActivity
import org.json.JSONException
import org.json.JSONObject

class NotificationActivity : AppCompatActivity() {
    /**
     * The factory gets the lazily built repository, so the first access to viewModel also creates
     * the AppRepository.
     */
    private val viewModel by viewModels<NotificationViewModel> {
        NotificationVMProviderFactory(application, repository)
    }

    private val repository by lazy {
        AppRepository()
    }

    lateinit var binding: ActivityNotificationBinding

    /**
     * The adapter holds this same list, so every add, remove or clear here needs a matching
     * adapter notify call at the same positions.
     */
    private val notificationList = ArrayList<NotificationModel>()
    private var adapter: NotificationListAdapter? = null

    /**
     * -1 means start from the first page: no CURRENT_PAGE is sent, and the next response replaces
     * the list. A positive value is the server's NEXT_PAGE and lets scrolling fetch more. Zero or
     * less stops paging.
     */
    var nextPage = -1
    /**
     * Set by loadNotifications and cleared at the end of populateNotificationData, so scrolling
     * cannot start a second page request while one is in flight.
     */
    var isLoading = false

    /**
     * Compared after uppercase() in onCreate, so letter case does not affect which flash-news
     * state is chosen.
     */
    var userType = ""

    private fun setupToolbar() {
        binding.toolbar.imgMenu.visibility = View.GONE
        binding.toolbar.title.text = getString(R.string.notification)

        binding.toolbar.imgBack.setOnClickListener { onBackPressed() }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setupToolbar()
        // Every callback indexes notificationList by the adapter position it receives, so
        // positions must match the list as it stands after any earlier removals.
        adapter = NotificationListAdapter(this, notificationList, object : NotificationListAdapter.NotificationAdapterListener {
            override fun acceptDeclineRequest(actionType: String, position: Int) {
                val notificationModel = notificationList[position]
                val notificationId = notificationModel.id
                val notificationType = notificationModel.type

                // Cancels any status-bar notification posted under the same id, so acting on a row
                // also clears its system entry.
                val notifyManager: NotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notifyManager.cancel(notificationId)

                var alertMsg = "Are you sure want to $actionType?"
                var callToSupport = false

                // Example: MATCH_PLAYER_JOINED with ACCEPT sets callToSupport and dials support.
                // With DECLINE it shows "Exit from the match?", and Yes leads to declineRequest
                // and exit-match-team.
                val alertTitte = when (notificationType) {
                    "PLAYER_TEAM_REQUEST" -> {
                        "Join Request"
                    }
                    "TEAM_PLAYER_REQUEST" -> {
                        "Team Invitation"

                    }
                    "MATCH_JOIN_TEAM" -> {
                        "Match Invitation"
                    }
                    "MATCH_TEAM_SELECTED" -> {
                        alertMsg = "Are you want to remove your team from the match?"
                        if (actionType == "ACCEPT") callToSupport = true
                        "Team Exit?"
                    }
                    "MATCH_PLAYER_JOINED" -> {
                        alertMsg = "Are you sure want to Exit from the match?"
                        if (actionType == "ACCEPT") callToSupport = true
                        "Exit from the match?"
                    }
                    else -> {
                        // A message containing CSE_NUMBER takes this path whatever its type.
                        if (notificationType.uppercase() == "MATCH_STREAM_REQUEST" || notificationModel.msg.contains("CSE_NUMBER")) {
                            if (actionType == "ACCEPT") callToSupport = true
                        }
                        "Invitation"
                    }
                }


                // callToSupport is set only by ACCEPT on exit or stream/support notifications. In
                // that case support is dialled instead: no dialog, no accept or decline request.
                if (!callToSupport) {

                    // A Yes on a type that acceptRequest or declineRequest does not list matches
                    // no branch there, so no request is sent and the row stays. "No" only closes
                    // the dialog.
                    val builder = AlertDialog.Builder(this@NotificationActivity)
                            .setMessage(alertMsg)
                            .setTitle(alertTitte)
                            .setIcon(R.drawable.ic_warning_black)
                            .setNegativeButton("No"
                            ) { dialog, which -> }
                            .setPositiveButton("Yes") { dialog, which ->
                                if (actionType == "DECLINE")
                                    declineRequest(notificationType, notificationId, position)
                                else acceptRequest(notificationType, notificationId, position)
                            }
                            .setCancelable(true)
                    builder.show()
                } else {
                    val supportNumber = viewModel.supportNumber

                    if (supportNumber != "") {
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed.
                        val callIntent = Intent(Intent.ACTION_DIAL);
                        callIntent.data = Uri.parse("tel:$supportNumber")
                        startActivity(callIntent);
                    } else {
                        Utils.showToast(this@NotificationActivity, "Not able to call now! Try Later")
                    }
                }
            }

            // This callback and the other open* callbacks read ids from the model at position and
            // only navigate. They never change the list.
            override fun openTournamentDetailPage(position: Int) {
                val notificationModel = notificationList[position]
                val tournamentId = notificationModel.notificationTournamentId
                openTournament(tournamentId)

            }

            override fun openPost(position: Int) {
                val notificationModel = notificationList[position]
                val postId = notificationModel.postId
                val postUserId = notificationModel.postUserID

                openCricspacePost(postId, postUserId)
            }


            override fun openPlayerBottomSheet(position: Int) {
                val notificationModel = notificationList[position]
                val playerId = notificationModel.playerId

                openPlayerProfile(playerId)
            }

            override fun openTeamBottomSheet(position: Int) {
                val notificationModel = notificationList[position]
                val teamId = notificationModel.notificationTeamId

                openTeamProfile(teamId)
            }

            override fun openMatchDetailPage(position: Int) {
                val notificationModel = notificationList[position]
                val matchId = notificationModel.notificationMatchId

                Utils.openMatchDetails(this@NotificationActivity, matchId, "")
            }

            override fun openLiveStream(position: Int) {
                val notificationModel = notificationList[position]
                val matchId = notificationModel.notificationMatchId

                openStreamActivity(matchId)
            }

            override fun readNotification(position: Int) {
                val notificationModel = notificationList[position]

                // The model is marked read before the request is sent, so tapping the row again
                // does not send a second update. Only that row is redrawn.
                if (!notificationModel.isRead) {
                    notificationModel.isRead = true
                    val jsonParams = JSONObject()
                    jsonParams.put("DEVICE_KEY", viewModel.deviceKey)
                    jsonParams.put("NOTIFICATION_LIST_ID", notificationModel.id)
                    viewModel.makeApiCall("Notification", "update-read-status", jsonParams.toString())
                    adapter?.notifyItemChanged(position)
                }
            }
        })

        val lManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = lManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = adapter

        // Resetting nextPage to -1 makes populateNotificationData clear the list again, so the
        // refreshed first page replaces the old rows instead of being added to them.
        binding.swipeContainer.setOnRefreshListener {
            notificationList.clear()
            adapter?.notifyDataSetChanged()

            nextPage = -1
            binding.layoutMsg.visibility = View.GONE
            loadNotifications();
        }

        binding.recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(lManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // onLoadMore fires as the user scrolls near the end. A request goes out only when
                // none is in progress and the last response reported a positive next page.
                if (!isLoading && nextPage > 0) {
                    loadNotifications()
                }
            }
        })


        when {
            // Only these two user types see the flash-news view. Any other value, including an
            // empty one, hides it.
            userType.uppercase() == "FLASH_MESSAGE_CREATOR" -> binding.flashNews.visibility = View.VISIBLE
            userType.uppercase() == "FLASH_MESSAGE_APPROVER" -> binding.flashNews.visibility = View.VISIBLE
            else -> binding.flashNews.visibility = View.GONE
        }
        // The observer is registered before the first request, so the initial response goes
        // through populateNotificationData.
        observeResponse()



        loadNotifications()
    }


    private fun observeResponse() {
        // getContentIfNotHandled hands over each event once, so a response that was already
        // handled is not added to the list a second time.
        viewModel.xscResponse.observe(this, { event ->
            event.getContentIfNotHandled()?.let { response ->
                when (response) {
                    is Resource.Success -> {
                        response.data?.let { jsonResponse ->

                            val jsonData = JSONObject(jsonResponse.toString())
                            // The refresh spinner stops only here. The Error branch leaves it, and
                            // isLoading, as they are.
                            binding.swipeContainer.isRefreshing = false
                            populateNotificationData(jsonData)
                        }
                    }
                    is Resource.Error -> {
                        // Error toasts use the context from DataStoreUtil instead of this
                        // activity.
                        response.message?.let { message -> Utils.showToast(DataStoreUtil.context, message) }
                    }
                    is Resource.Loading -> {
                    }
                }
            }
        })
    }


    //    Open the live stream
    private fun openStreamActivity(matchId: Int) {
        val intent = Intent(this, LiveStreamActivity::class.java)

        // LiveStreamActivity reads the match id as an Int under "match_id".
        intent.putExtra("match_id", matchId)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun openPlayerProfile(userID: Int) {
        val intent = Intent(this, SecondaryActivity::class.java)
        intent.putExtra(AppConstant.PAGE_TYPE, AppConstant.PAGE_TYPE_PROFILE_OTHERS)
        // The user id is sent as a String here, while openTeamProfile sends TEAM_ID as an Int and
        // openTournament sends TOURNAMENT_ID as a String. Each receiving screen expects its own
        // type.
        intent.putExtra("user_id", userID.toString())
        startActivity(intent)

    }

    private fun openTeamProfile(teamId: Int) {
        val intent = Intent(this, TeamDetailActivity::class.java)
        intent.putExtra("TEAM_ID", teamId)
        startActivity(intent)
    }

    private fun openCricspacePost(postId: String, userId: String) {
        Utils.openCricspacePost(this, postId, userId)
    }

    private fun openTournament(tournamentId: Int) {
        val intent = Intent(this, TournamentDetailActivity::class.java);
        intent.putExtra("TOURNAMENT_ID", "" + tournamentId)
        startActivity(intent)
    }

    fun handleClickEvents() {
        binding.flashNews.setOnClickListener {
            userType.equals("FLASH_MESSAGE_CREATOR", true)
        }
    }


    private fun loadNotifications() {
        isLoading = true
        val jsonParams = JSONObject()
        jsonParams.put("DEVICE_KEY", viewModel.deviceKey)

        // CURRENT_PAGE is sent only for later pages. The first load and a refresh leave it out.
        if (nextPage > 0) jsonParams.put("CURRENT_PAGE", nextPage)

        viewModel.getNotifications("Notification", "list-notification", jsonParams.toString())
    }

    private fun populateNotificationData(json: JSONObject) {
        // Example: after a refresh, nextPage is -1, so the list is cleared, and a response with
        // NEXT_PAGE 2 stores 2. The next scroll then requests page 2, which is added to the list.
        // NEXT_PAGE 0 ends paging.
        if (nextPage == -1)
            notificationList.clear()
        try {
            val xscData = JSONObject(json.get("XSCData").toString())
            val notificationsArray = xscData.getJSONArray("NOTIFICAITONS")
            nextPage = xscData.getInt("NEXT_PAGE")

            // An empty array shows layoutMsg. A non-empty one adds each entry as a
            // NotificationModel, in server order, and hides it.
            if (notificationsArray.length() > 0) {
                for (i in 0 until notificationsArray.length()) {
                    val jObj = notificationsArray.getJSONObject(i)
                    val model = NotificationModel(jObj)
                    notificationList.add(model)
                }
                binding.layoutMsg.visibility = View.GONE
            } else
                binding.layoutMsg.visibility = View.VISIBLE

            // The support number is passed again with every page, so the adapter uses the view
            // model's latest value.
            adapter?.setSupportNumber(viewModel.supportNumber)
            adapter?.notifyDataSetChanged()
        } catch (e: java.lang.Exception) {

        }

        // This runs after the try, so a response that fails to parse still frees paging. That
        // failure leaves the list and its empty message unchanged.
        isLoading = false
    }

    private fun acceptRequest(notifyType: String?, notifyId: Int, position: Int) {
        // Only three types can be accepted here, each through makeSubAction with status 1. The
        // exit types never get here because their ACCEPT dials support instead.
        when (notifyType) {
            "PLAYER_TEAM_REQUEST" -> {
                apiCall("Team", "request-reply", "" + makeSubAction(1, "Received", notifyId, position), position)
            }
            "TEAM_PLAYER_REQUEST" -> {
                apiCall("Team", "request-reply", "" + makeSubAction(1, "Sent", notifyId, position), position)
            }
            "MATCH_JOIN_TEAM" -> {
                apiCall("Match", "join-match-team", "" + makeSubAction(1, "", notifyId, position), position)

            }

        }
    }

    private fun declineRequest(notifyType: String?, notifyId: Int, position: Int) {
        // Decline handles five types. Team requests send status 0 to request-reply, match
        // invitations delete the notification entry, and the two exit types call their exit
        // actions with the matching requestType.
        when (notifyType) {
            "PLAYER_TEAM_REQUEST" -> {
                apiCall("Team", "request-reply", "" + makeSubAction(0, "Received", notifyId, position), position)
            }
            "TEAM_PLAYER_REQUEST" -> {
                apiCall("Team", "request-reply", "" + makeSubAction(0, "Sent", notifyId, position), position)
            }
            "MATCH_JOIN_TEAM" -> {
                apiCall("Match", "delete-notification-list", "" + makeSubAction(0, "", notifyId, position), position)
            }
            "MATCH_PLAYER_JOINED" -> {
                apiCall("Match", "exit-match-team", "" + makeSubAction(0, "player_exit", notifyId, position), position)
            }
            "MATCH_TEAM_SELECTED" -> {
                apiCall("Match", "revoke-match-team-challenge", "" + makeSubAction(0, "team_exit", notifyId, position), position)
            }


        }
    }

    /**
     * Payload fields depend on requestType. "player_exit" adds MATCH_TEAM_PLAYER_ID, "team_exit"
     * adds MATCH_TEAM_ID, "" adds the match-join fields, and "Received"/"Sent" add the
     * team-request fields. Only that last group sends status, as STATUS: 1 to accept, 0 to
     * decline.
     */
    private fun makeSubAction(status: Int, requestType: String?, notifyId: Int, position: Int): JSONObject {
        // The ids are read while position still points at the tapped row. Kotlin evaluates
        // makeSubAction as an argument before apiCall removes that row.
        val notificationModel = notificationList[position]
        val matchId = notificationModel.matchId
        val matchTeamId = notificationModel.matchTeamId
        val teamId = notificationModel.teamId
        val userId = notificationModel.userId
        val teamPlayerId = notificationModel.teamPlayerId
        val matchTeamPlayerId = notificationModel.matchTeamPlayerId

        val jMainObj = JSONObject()
        try {
            jMainObj.put("DEVICE_KEY", viewModel.deviceKey)
            jMainObj.put("NOTIFICATION_LIST_ID", notifyId)
            // Example: requestType "team_exit" gives DEVICE_KEY, NOTIFICATION_LIST_ID and
            // MATCH_TEAM_ID. "Received" gives those first two plus TEAM_PLAYER_ID, REQUEST_TYPE
            // "Received" and STATUS.
            when (requestType) {
                "player_exit" -> jMainObj.put("MATCH_TEAM_PLAYER_ID", matchTeamPlayerId)
                "team_exit" -> jMainObj.put("MATCH_TEAM_ID", matchTeamId)
                "" -> {
                    jMainObj.put("LIST_ID", notifyId)
                    jMainObj.put("MATCH_ID", matchId)
                    jMainObj.put("MATCH_TEAM_ID", matchTeamId)
                    jMainObj.put("TEAM_ID", teamId)
                    jMainObj.put("USER_ID", userId)
                }
                else -> {
                    jMainObj.put("TEAM_PLAYER_ID", teamPlayerId)
                    jMainObj.put("REQUEST_TYPE", requestType)
                    jMainObj.put("STATUS", status)
                }
            }
        } catch (e: JSONException) {
            // A JSONException is only printed, and the object is still returned with whatever
            // fields were added before the failure.
            e.printStackTrace()
        }
        return jMainObj
    }

    /**
     * The request is sent, then the row is removed at once, whatever the server returns. Nothing
     * here puts the row back if the call fails. position must be the row's current index.
     */
    fun apiCall(mod: String, actionType: String, subAction: String, position: Int) {
        viewModel.makeApiCall(mod, actionType, subAction)
        notificationList.removeAt(position)
        adapter?.notifyItemRemoved(position)
    }


}
