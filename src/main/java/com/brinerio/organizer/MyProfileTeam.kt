/*
 * Shows a horizontal list of teams fed by the activity-scoped AppProfileViewModel's teamList. Each
 * emission is decoded with Gson into Team objects, replacing the list's contents. The no-team
 * message is then toggled and the adapter refreshed. Tapping an item opens team details by its
 * TEAM_ID. A local "refreshProfile" broadcast receiver is registered in onCreateView and
 * unregistered in onDestroyView, so the two calls pair up with the view lifecycle.
 */
package com.brinerio.organizer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.brinerio.cricdost.HelperConstants
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Utils
import com.brinerio.organizer.databinding.FragmentMyProfileTeamBinding

class MyProfileTeam : Fragment() {

    private var mUserId: String? = null
    private var pref: SharedPreferences? = null

    private var currentUserId: String? = null

    /**
     * The adapter keeps this same list instance, so decodeResponse must mutate it in place rather
     * than assign a new list.
     */
    private val myTeamArraylist = ArrayList<Team>()
    lateinit var binding: FragmentMyProfileTeamBinding
    private var myProfileTeamAdapter: MyProfileTeamAdapter? = null
    private val mTag = "myProfileView"


    private val repository: AppRepository by lazy {
        AppRepository()
    }

    /**
     * Scoped to the activity, so other fragments in it share the same instance. The factory is
     * only used when the instance is first created.
     */
    private val viewModel: AppProfileViewModel by activityViewModels {
        OrganizerVMProviderFactory(requireActivity().application, repository)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Carries the id passed to newInstance, and stays null when no arguments were set.
            mUserId = it.getString(ARG_PARAM2)
        }



    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // Inflate the layout for this fragment
        binding = FragmentMyProfileTeamBinding.inflate(inflater, container, false)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Registered on every view creation and removed in onDestroyView, which keeps
        // registrations balanced across view recreation.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(listener, IntentFilter("refreshProfile"))


        this.pref = requireContext().getSharedPreferences(
            HelperConstants.MyPreference,
            Context.MODE_PRIVATE
        )

        if (this.mType == "organizer") {
            this.currentUserId = this.mUserId
        }


        binding.recyclerForMyTeams.layoutManager = layoutManager


        myProfileTeamAdapter =
            MyProfileTeamAdapter(myTeamArraylist, object : MyProfileTeamAdapter.InterfaceButtonClicks {
                override fun openTeam(position: Int) {
                    // The position indexes the same list the adapter displays, so it stays in
                    // range as long as that list is only changed before notifying.
                    Utils.openTeamDetails(requireContext(), myTeamArraylist[position].TEAM_ID)
                }
            })

        binding.recyclerForMyTeams.adapter = myProfileTeamAdapter

        viewMyTeams()

        observeResponse()
        handleClickEvents()

        return binding.root
    }

    private fun observeResponse() {
        // Bound to viewLifecycleOwner, so the observer is dropped with the view. A recreated view
        // gets the latest value redelivered.
        viewModel.teamList.observe(viewLifecycleOwner) {responseData ->
            responseData?.let {
                decodeResponse(it)
            }
        }
    }



    private fun decodeResponse(responseData: JsonArray) {
        try {
            // Cleared first so that repeated emissions replace the list instead of appending
            // duplicates.
            myTeamArraylist.clear()

            val myTeamTempSize = responseData.size()

            // For example, an array of three objects yields three Team entries. An empty array
            // leaves the list empty, so the message is shown below.
            if (myTeamTempSize > 0) {
                for (ix in 0 until myTeamTempSize) {
                    val eachTeam = Gson()
                        .fromJson(responseData[ix].asJsonObject, Team::class.java)

                    myTeamArraylist.add(eachTeam)
                }
            }

            // The message is hidden first and shown only when nothing was decoded, so a later
            // non-empty emission hides it again.
            binding.textMessageForNoTeam.visibility = View.GONE

            if (myTeamArraylist.size == 0) {
                binding.textMessageForNoTeam.visibility = View.VISIBLE
            }

            // The adapter is assigned in onCreateView before observeResponse registers, so it is
            // set whenever this runs.
            myProfileTeamAdapter!!.notifyDataSetChanged()
        } catch (e: Exception) {
            // An element that is not a JSON object makes asJsonObject throw. The list then keeps
            // the entries decoded so far, without an adapter notification.
            e.printStackTrace()
        }

    }


    private fun viewMyTeams() {
    }

   fun handleClickEvents() {   }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(listener)
        super.onDestroyView()
    }


    companion object {
        private const val ARG_PARAM2 = "param2"

        /**
         * The id is stored under ARG_PARAM2 and read back in onCreate.
         */
        fun newInstance(param2: String?): MyProfileTeam {
            val fragment = MyProfileTeam()
            val args = Bundle()
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }

    private var mType = ""

    /**
     * Each "refreshProfile" broadcast calls viewMyTeams while the view exists.
     */
    private val listener = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewMyTeams()
        }
    }

}
