/*
 * Lists the tournaments held in the shared activity view model's tournList. Each update is decoded
 * from a Gson JsonArray into mTournList. That list is then filtered by status into
 * filterTournamentList, which is the same instance the adapter displays, and the adapter is told
 * to refresh. A filter dialog changes selectedFilter and runs the same filter pass again. The
 * filter pass writes to binding, so the observer and click handlers are wired only after the
 * binding is inflated in onCreateView.
 */
package com.brinerio.organizer

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonArray
import com.brinerio.cricdost.HelperConstants
import com.brinerio.cricdost.models.Tournament
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Utils
import com.brinerio.organizer.databinding.FragmentMyTournamentListBinding

import org.json.JSONObject

class MyTournamentListFragment : Fragment(){

    lateinit var binding: FragmentMyTournamentListBinding
    private var mAdapter: MytournamentListAdapter? = null
    private var pref: SharedPreferences? = null
    private var mUserId: String? = null

    /**
     * The adapter holds this exact list object. It is cleared and refilled in place, never
     * reassigned, or the adapter would keep showing the old contents.
     */
    private val filterTournamentList = ArrayList<Tournament>()
    private var filterDialog: AlertDialog? = null

    /**
     * Filter codes. In both the dialog highlight and the filter pass, any value that matches none
     * of them is handled like "All".
     */
    private var FILTER_ALL = 0
    private val FILTER_COMPLETED = 2
    private val FILTER_ACTIVE = 3
    private val FILTER_UPCOMIG = 4

    /**
     * This persists across data updates, so a new emission from the view model is filtered with
     * the status the user picked last.
     */
    private var selectedFilter = FILTER_ALL

    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * Scoped to the activity, so the data is shared with other fragments in it. The factory is
     * used only when the model does not exist yet.
     */
    private val viewModel: AppProfileViewModel by activityViewModels {
        OrganizerVMProviderFactory(requireActivity().application,repository)
    }

    /**
     * The full decoded list, which is the source for every filter pass.
     */
    private val mTournList = ArrayList<Tournament>()
    private var mType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Set by newInstance. It stays null when the fragment is created without arguments.
            mUserId = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentMyTournamentListBinding.inflate(inflater,container,false)

        binding.recyclerView.itemAnimator = DefaultItemAnimator()

        pref = requireActivity().getSharedPreferences(HelperConstants.MyPreference, Context.MODE_PRIVATE)

        mAdapter = MytournamentListAdapter(filterTournamentList,object : MytournamentListAdapter.InterfaceButtonClicks {
            override fun openGoogleMap(loc: String) {

            }

            override fun btnViewClicked(position: Int) {
                // The position indexes the filtered list on screen, not mTournList.
                val t = filterTournamentList[position]
                Utils.openTournamentDetails(requireContext(),t.id.toInt())
            }
        })

        // Lays the cards out horizontally.
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(
            context,LinearLayoutManager.HORIZONTAL, false
        )

        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = mAdapter

        observeResponse()
        handleClickEvents()

        return binding.root;
    }

    companion object {
        private const val ARG_PARAM2 = "param2"
        fun newInstance( param2: String?): MyTournamentListFragment {
            val fragment = MyTournamentListFragment()
            val args = Bundle()
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }

    private fun observeResponse(){
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again in each onCreateView. LiveData then delivers the latest value, which
        // rebuilds the list. Null values are ignored and the previous list stays.
        viewModel.tournList.observe(viewLifecycleOwner){
            if (it != null){
                decodeTournamentList(it)
            }
        }
    }

    private fun decodeTournamentList(jsonArray: JsonArray) {
        try {
            // Clearing first makes each emission replace the old data: an emission of 3 items
            // after one of 5 leaves 3.
            mTournList.clear()
            val count = jsonArray.size()
            if (count > 0) {
                var position = 0
                while (position < count) {
                    val jsonObject = jsonArray[position]
                    // The Gson element is reserialized and parsed as an org.json JSONObject
                    // because that is what Tournament's constructor takes. A non-object element
                    // throws, which skips the remaining items and the refresh below.
                    val obj = JSONObject(jsonObject.asJsonObject.toString())
                    mTournList.add(Tournament(obj))
                    position++
                }
            }
            // This also runs for an empty array, so the visible list empties and the empty message
            // appears.
            filterProfileTournament()
        } catch (e: Exception) {
            Log.e("error = ", e.toString())
        }
    }
    fun handleClickEvents() {
        binding.filterTournament.setOnClickListener{filterTournament()}
    }

    /**
     * A new dialog is built on every tap, with the currently selected option coloured red.
     */
    private fun filterTournament() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val inflater: LayoutInflater = this.layoutInflater
        val dialogLayout: View = inflater.inflate(R.layout.tournament_filter, null)

        val cancel: TextView = dialogLayout.findViewById(R.id.btnCancel)
        val filterAll: TextView = dialogLayout.findViewById(R.id.filter_all)
        val filterActive: TextView = dialogLayout.findViewById(R.id.filter_active)
        val filterCompleted: TextView = dialogLayout.findViewById(R.id.filter_completed)
        val filterUpcoming: TextView = dialogLayout.findViewById(R.id.filter_upcoming)

        builder.setView(dialogLayout)

        // Any unrecognised selectedFilter highlights "All", matching the fallback in
        // filterProfileTournament.
        if (this.selectedFilter == FILTER_ALL) {
            filterAll.setTextColor(Color.parseColor("#FF0000"))
        } else if (this.selectedFilter == FILTER_COMPLETED) {
            filterCompleted.setTextColor(Color.parseColor("#FF0000"))
        } else if (this.selectedFilter == FILTER_UPCOMIG) {
            filterUpcoming.setTextColor(Color.parseColor("#FF0000"))
        } else if (this.selectedFilter == FILTER_ACTIVE) {
            filterActive.setTextColor(Color.parseColor("#FF0000"))
        } else {
            filterAll.setTextColor(Color.parseColor("#FF0000"))
        }
        // filterDialog is assigned by builder.show() at the end of this method. These listeners only fire
        // after that, so the !! holds.
        cancel.setOnClickListener(View.OnClickListener { view: View? -> filterDialog!!.dismiss() })

        // Each option stores its code, refilters at once and closes the dialog.
        filterAll.setOnClickListener { view: View? ->
            selectedFilter = FILTER_ALL
            filterProfileTournament()
            filterDialog!!.dismiss()
        }

        filterUpcoming.setOnClickListener { view: View? ->
            selectedFilter = FILTER_UPCOMIG
            filterProfileTournament()
            filterDialog!!.dismiss()
        }
        filterCompleted.setOnClickListener { view: View? ->
            selectedFilter = FILTER_COMPLETED
            filterProfileTournament()
            filterDialog!!.dismiss()
        }
        filterActive.setOnClickListener { view: View? ->
            selectedFilter = FILTER_ACTIVE
            filterProfileTournament()
            filterDialog!!.dismiss()
        }
        // show() creates and displays the dialog and returns it, which gives the listeners above
        // their target.
        filterDialog = builder.show()
    }

    /**
     * Rebuilds the shown list from mTournList and sets the heading to the chosen filter. Status
     * matching is exact and case-sensitive: statuses ACTIVE, COMPLETED and active under the Active
     * filter yield one item.
     */
    private fun filterProfileTournament() {

        filterTournamentList.clear()

        if (selectedFilter == FILTER_ALL) {
            binding.upcomingText.visibility = View.VISIBLE
            binding.upcomingText.text = "All"
            filterTournamentList.addAll(mTournList)
        } else if (selectedFilter == FILTER_ACTIVE) {
            binding.upcomingText.visibility = View.VISIBLE
            binding.upcomingText.text = "Active"
            val count = mTournList.size
            if (count > 0) {
                var position = 0
                while (position < count) {
                    val t = mTournList[position]
                    if (t.status == "ACTIVE")
                        filterTournamentList.add(t)
                    position++
                }
            }
        } else if (selectedFilter == FILTER_COMPLETED) {
            binding.upcomingText.visibility = View.VISIBLE
            binding.upcomingText.text = "Completed"
            val count = mTournList.size
            if (count > 0) {
                var position = 0
                while (position < count) {
                    val t = mTournList[position]
                    if (t.status == "COMPLETED")
                        filterTournamentList.add(t)
                    position++
                }
            }
        } else if (selectedFilter == FILTER_UPCOMIG) {
            binding.upcomingText.visibility = View.VISIBLE
            binding.upcomingText.text = "Upcoming"
            val count = mTournList.size
            if (count > 0) {
                var position = 0
                while (position < count) {
                    val t: Tournament = mTournList[position]
                    if (t.status == "UPCOMING")
                        filterTournamentList.add(t)
                    position++
                }
            }
        } else {
            binding.upcomingText.visibility = View.VISIBLE
            binding.upcomingText.text = "All"
            filterTournamentList.addAll(mTournList)
        }
        // The whole contents are replaced, so a full refresh is used rather than item-level
        // notifications.
        mAdapter?.notifyDataSetChanged()

        // The message also appears when mTournList itself is empty, not only when the filter
        // removes every item.
        if (filterTournamentList.size == 0) {
            binding.txtMessage.visibility = View.VISIBLE
        } else {
            binding.txtMessage.visibility = View.GONE
        }
    }
}
