/*
 * Searches the backend as the user types and lists what it finds in one RecyclerView. onCreate
 * reads the intent extras and picks the tournament layout or the shared one. It then wires each
 * edit of the search box, the search button and a first empty search to search, which sends a
 * Search request through CommonViewModel. Replies come back through the view model's xscResponse
 * LiveData, and show turns the XSCData array into models of the searched type with a fresh adapter
 * for each reply. Player rows share the activity's selected list, and choose ends the activity
 * with a result built from that list or from one tapped player.
 */
package com.brinerio.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.R
import com.brinerio.cd.databinding.RowRecipentPlayerBinding
import com.brinerio.cricdost.adapters.MatchAdapter
import com.brinerio.cricdost.adapters.TeamAdapter
import com.brinerio.cricdost.adapters.TournamentAdapter
import com.brinerio.cricdost.databinding.LayoutToolbarBinding
import com.brinerio.cricdost.models.MatchModel
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.models.Tournament
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.view.TournamentDetailActivity
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import com.brinerio.search.databinding.FragmentSearchMatchListBinding
import com.brinerio.search.databinding.FragmentSearchTournamentBinding
import com.google.gson.Gson
import com.google.gson.JsonArray
import kotlinx.coroutines.Job
import org.json.JSONObject

/**
 * Search for matches, tournaments, teams or players by name (mod Search, actionType = the String extra
 * "type": match, tournament, team_search or player). A tap opens the match, tournament or team; a player
 * search answers RESULT_OK with the chosen users under "selected_player" (ArrayList<User>): the tapped one,
 * or with the Boolean extra "isMultiSelect" those ticked when the toolbar's menu icon is tapped.
 */
class SearchActivity : AppCompatActivity() {

    /** What is searched for, from the String extra type. */
    var type = ""
        private set

    /** Whether several players may be chosen, from the Boolean extra isMultiSelect. */
    var isMultiSelect = false
        private set

    private val viewModel: CommonViewModel by viewModels { CommonViewModelProviderFactory(application, AppRepository()) }
    /**
     * Players ticked in multi-select mode. The list outlives each reply's adapter, so a player
     * ticked before the query changed stays chosen, and shows ticked again if a later search finds
     * an equal User.
     */
    private val selected = ArrayList<User>()
    /**
     * Set in whichever layout branch onCreate takes, before any reply can reach show.
     */
    private lateinit var recycler: RecyclerView
    /**
     * The request of the latest search, cancelled when the next one starts.
     */
    private var searching: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the layout is chosen, since both the layout and the request's actionType
        // depend on it; a missing extra leaves it empty, which matches no branch of show.
        type = intent.getStringExtra("type") ?: ""
        isMultiSelect = intent.getBooleanExtra("isMultiSelect", false)
        val toolbar: LayoutToolbarBinding
        val edtSearch: EditText
        // Tournaments have a layout of their own; matches, teams and players share the match list's.
        if (type == "tournament") {
            val binding = FragmentSearchTournamentBinding.inflate(layoutInflater)
            setContentView(binding.root)
            toolbar = binding.toolbar
            edtSearch = binding.edtSearch
            recycler = binding.recyclerView
            binding.txtSearch.setOnClickListener { search(edtSearch.text.toString()) }
        } else {
            val binding = FragmentSearchMatchListBinding.inflate(layoutInflater)
            setContentView(binding.root)
            toolbar = binding.toolbar
            edtSearch = binding.edtSearch
            recycler = binding.recyclerView
            binding.txtSearch.setOnClickListener { search(edtSearch.text.toString()) }
        }
        toolbar.title.setText(R.string.search_title)
        toolbar.imgBack.setOnClickListener { finish() }
        // In multi-select mode the menu icon is the confirm button for the ticked players, so it
        // only shows there.
        toolbar.imgMenu.visibility = if (isMultiSelect) View.VISIBLE else View.GONE
        // Passes the shared list itself; with nothing ticked the result is still RESULT_OK, with
        // an empty list.
        toolbar.imgMenu.setOnClickListener { choose(selected) }
        recycler.layoutManager = LinearLayoutManager(this)
        // Fires on every change, so each keystroke starts a new request and cancels the one
        // before.
        edtSearch.doAfterTextChanged { search(it.toString()) }
        // Only a Success shows rows and only an Error shows a toast; any other content, null
        // included, leaves the screen as it is.
        viewModel.xscResponse.observe(this) { event ->
            val response = event.contentIfNotHandled
            // A Success whose data is null throws here.
            if (response is Resource.Success) show(response.data!!.getAsJsonArray("XSCData"))
            if (response is Resource.Error) Utils.showToast(this, response.message)
        }
        // An empty key is sent first, so the list is filled before anything is typed.
        search("")
    }

    private fun search(key: String) {
        // Only the answer to the latest text is shown.
        searching?.cancel()
        // The key is sent exactly as typed, without trimming.
        val subAction = JSONObject().put("DEVICE_KEY", viewModel.deviceKey).put("SEARCH_KEY", key)
        searching = viewModel.makeApiCall(mapOf("mod" to "Search", "actionType" to type, "subAction" to subAction.toString()), -1)
    }

    private fun show(found: JsonArray) {
        val gson = Gson()
        // Each branch replaces the adapter, and an unknown type sets none, so the list keeps what
        // it showed. Players get a new PlayerAdapter per reply; their ticks live in selected, not
        // in the adapter.
        when (type) {
            "match" -> {
                val matches = found.map { gson.fromJson(it, MatchModel::class.java) }
                // The click gives a position, which is looked up in the same matches list that was
                // submitted.
                recycler.adapter = MatchAdapter { Utils.openMatchDetails(this, matches[it].MATCH_DETAILS.MATCH_ID, "") }
                    .apply { submitList(matches) }
            }
            "tournament" -> {
                // Tournament is built from org.json, so each Gson element is turned back into text
                // and parsed again.
                val tournaments = found.map { Tournament(JSONObject(it.toString())) }
                recycler.adapter = TournamentAdapter().apply {
                    setListener(object : TournamentAdapter.OnItemInteractionListener {
                        override fun onItemClicked(position: Int) {
                            startActivity(Intent(this@SearchActivity, TournamentDetailActivity::class.java)
                                .putExtra("TOURNAMENT_ID", tournaments[position].id))
                        }
                    })
                    submitList(tournaments)
                }
            }
            "team_search" -> recycler.adapter = TeamAdapter { Utils.openTeamDetails(this, it.TEAM_ID) }
                .apply { submitList(found.map { gson.fromJson(it, Team::class.java) }) }
            "player" -> recycler.adapter = PlayerAdapter(found.map { gson.fromJson(it, User::class.java) })
        }
    }

    private fun choose(players: ArrayList<User>) {
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("selected_player", players))
        finish()
    }

    /** Players found; a tap chooses one, or with isMultiSelect ticks or unticks it. */
    private inner class PlayerAdapter(private val players: List<User>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = players.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(RowRecipentPlayerBinding.inflate(layoutInflater, parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = RowRecipentPlayerBinding.bind(holder.itemView)
            val player = players[position]
            row.playerName.text = player.fullname
            row.playerAddress.text = player.location
            // Only the last four characters of the number are shown: a ten-digit number ending
            // 0002 shows as ****0002, and a number shorter than four characters is shown whole
            // after the stars.
            row.txtMobile.text = "****" + player.mobileNumber.takeLast(4)
            Utils.loadImage(row.playerImage, player.userDp, R.drawable.default_profile_pic)
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not the tick
            // shows.
            row.selectedView.visibility = if (player in selected) View.VISIBLE else View.INVISIBLE
            row.root.setOnClickListener {
                // Without multi-select a tap ends the search at once, with just this player.
                if (!isMultiSelect) return@setOnClickListener choose(arrayListOf(player))
                // remove returns false when the player was not ticked, so the same tap adds it; a
                // second tap unticks it.
                if (!selected.remove(player)) selected.add(player)
                // Rebinds only this row so its tick updates; the position is read when the tap
                // happens, not taken from the earlier bind.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }
}
