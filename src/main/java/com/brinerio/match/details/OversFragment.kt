/*
 * Shows a match's two team scores, result text and list of overs, refreshed whenever the
 * activity's shared match view model reports an update. onCreate reads the match id from the
 * arguments. onCreateView inflates the binding, sets up the recycler and then registers the
 * observers. Each lastUpdateTime change asks OversViewModel to fetch the overs for that id. A
 * successful response fills the team headers and submits the overs with innings-break flags; error
 * and loading states change nothing.
 */
package com.brinerio.match.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.match.R
import com.brinerio.match.data.MatchOverData
import com.brinerio.match.databinding.FragmentViewOversBinding
import com.brinerio.match.details.adapter.OversAdapter
import com.brinerio.match.details.viewmodel.MatchCommonVM
import com.brinerio.match.details.viewmodel.OversViewModel
import com.brinerio.match.details.viewmodel.VMProviderFactoryViewMatch

class OversFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be touched before the view exists.
     */
    private lateinit var binding: FragmentViewOversBinding

    private val repository: AppRepository by lazy {
        AppRepository()
    }

    /**
     * Scoped to this fragment and built by the factory from the application and the lazily created
     * repository.
     */
    private val viewModel: OversViewModel by viewModels(
            factoryProducer = {
                VMProviderFactoryViewMatch(this@OversFragment.requireActivity().application, repository)
            }
    )

    /**
     * Shared with the host activity; its lastUpdateTime is the only trigger for fetching overs
     * here.
     */
    private val matchCommonVM: MatchCommonVM by activityViewModels()

    private var oversAdapter: OversAdapter? = null

    /**
     * Stays 0 when no arguments were supplied.
     */
    private var matchId: Int = 0


    companion object {
        /**
         * Creates a new instance of this fragment for the given match.
         */
        @JvmStatic
        fun newInstance(matchId: Int) =
                OversFragment().apply {
                    // This key must match the one read in onCreate.
                    arguments = Bundle().apply {
                        putInt("match_id", matchId)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            matchId = it.getInt("match_id")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewOversBinding.inflate(inflater, container, false)
        // Runs before the observers are added, so the adapter exists when updateUI calls
        // submitList; otherwise the null-safe call would drop the list.
        initRecycler()
        observeResponse()
        return binding.root
    }

    /** Observes the overs response and reloads the overs on each match update **/
    private fun observeResponse() {
        // Bound to the view lifecycle so callbacks stop once the binding's view is destroyed.
        viewModel.xscResponse.observe(viewLifecycleOwner, Observer {
            when (val oversResponse = it.peekContent()) {
                is Resource.Success -> {
                    oversResponse.data?.let { data ->
                        updateUI(data)
                    }


                }

                is Resource.Error -> {
                }

                is Resource.Loading -> {
                }
            }
        })

        // LiveData sends an already-set value to a new observer, so a fetch starts as soon as the
        // view is created if an update time exists.
        matchCommonVM.lastUpdateTime.observe(viewLifecycleOwner, Observer {
            viewModel.getOvers(matchId)
        })

    }

    private fun updateUI(matchOverData: MatchOverData) {
        with(matchOverData.MATCH_DETAILS) {
            binding.txtTeamAName.text = TEAM_A.TEAM_NAME
            // Renders for example 145/3 with overs shown as (18.2).
            binding.txtTeamARuns.text = "${TEAM_A.RUNS}/${TEAM_A.WICKETS}"
            binding.txtTeamAOvers.text = "(${TEAM_A.OVERS})"
            // An empty URL falls back to loading the default team drawable directly.
            if (TEAM_A.IMAGE_URL.isNotEmpty())
                Utils.loadImage(binding.imgTeamA, TEAM_A.IMAGE_URL, R.drawable.ic_def_team)
            else
                Utils.loadImage(binding.imgTeamA, R.drawable.ic_def_team)

            binding.txtTeamBName.text = TEAM_B.TEAM_NAME
            binding.txtTeamBRuns.text = "${TEAM_B.RUNS}/${TEAM_B.WICKETS}"
            binding.txtTeamBOvers.text = "(${TEAM_B.OVERS})"
            if (TEAM_B.IMAGE_URL.isNotEmpty())
                Utils.loadImage(binding.imgTeamB, TEAM_B.IMAGE_URL, R.drawable.ic_def_team)
            else
                Utils.loadImage(binding.imgTeamB, R.drawable.ic_def_team)

            binding.txtMatchInfo.text = RESULT

            // Starts at 0 so the first over is never flagged.
            var previousOver = 0
            val overList = arrayListOf<MatchOverData.Over>()
            // For overs 2, 1, 20 in that order: 2 and 1 are not flagged, while 20 is, since 1 < 20
            // and 1 > 0. The flag is written onto each item itself.
            matchOverData.OVER.forEach {
                // An over number higher than the previous (non-zero) one marks an innings break
                it.INNING_BREAK = previousOver < it.OVER && previousOver > 0

                overList.add(it)
                previousOver = it.OVER
            }

            oversAdapter?.submitList(overList)
        }
    }

    private fun initRecycler() {
        // A new adapter is made on each view creation, replacing any previous one.
        oversAdapter = OversAdapter()

        binding.recylcerOver.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = oversAdapter
            itemAnimator = DefaultItemAnimator()
        }
    }

}
