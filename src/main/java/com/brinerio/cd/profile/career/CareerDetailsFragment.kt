/*
 * Shows one player's career figures for a single role in a three-column grid. onCreate reads
 * player id, role and type from the arguments set by newInstance. onViewCreated then wires the
 * adapter to careerData, starts observing the view model's xscResponse and asks it to fetch with
 * type and player id. On success, the role picks the CAREER_BATTING or CAREER_BOWLING array inside
 * XSCData, and careerData is rebuilt from that array and submitted. Error and loading events
 * change nothing on screen.
 */
package com.brinerio.cd.profile.career

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.brinerio.cd.databinding.FragmentProfileCareerDetailsBinding
import com.brinerio.cd.profile.ProfileVMProviderFactory
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONObject

private const val mTAG = "My Career"

class CareerDetailsFragment : Fragment() {
    private lateinit var binding: FragmentProfileCareerDetailsBinding
    private val repository by lazy {
        AppRepository()
    }
    /**
     * The factory gets the activity's application and this fragment's repository. The view model
     * is scoped to this fragment, so each pager page gets its own.
     */
    private val viewModel: CareerViewModel by viewModels { ProfileVMProviderFactory(requireActivity().application,repository) }
    private var careerAdapter: CareerAdapter? = null
    /**
     * The adapter reads its rows straight from this list, and handleResponse clears and refills it
     * in place.
     */
    private var careerData: ArrayList<Career> = ArrayList()

    private var playerId = ""
    /**
     * Any role other than exactly "Batting", including an empty one, selects the bowling array.
     */
    private var role = "Batting"
    private var type = "CD"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments go into fields of this fragment instance. A
        // missing key gives an empty string, not the field default.
        arguments?.let {
            playerId = it.getString("player_id", "")
            role = it.getString(ARG_ROLE, "")
            type = it.getString(ARG_TYPE, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileCareerDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        careerAdapter = CareerAdapter(careerData)
        with(binding.recyclerView) {
            // Three items per row.
            layoutManager = GridLayoutManager(context, 3)
            adapter = careerAdapter
            itemAnimator = DefaultItemAnimator()
        }

        observeResponse()
        viewModel.makeApiCall(type, playerId)
    }

    private fun observeResponse() {
        // The observer is tied to the view's lifecycle, so it stops delivering when the view is
        // destroyed.
        viewModel.xscResponse.observe(viewLifecycleOwner, Observer {
            // Only events whose content comes back non-null are processed.
            it.getContentIfNotHandled()?.let { responseEvent ->
                when (responseEvent) {
                    is Resource.Success -> {
                        responseEvent.data?.let { response ->
                            val xscJson = JSONObject(response.toString()).getJSONObject("XSCData")
                            if (role == "Batting") {
                                val cbJsonArray = xscJson.getJSONArray("CAREER_BATTING")
                                handleResponse(cbJsonArray)
                            } else {
                                val obJsonArray = xscJson.getJSONArray("CAREER_BOWLING")
                                handleResponse(obJsonArray)
                            }

                        }
                    }
                    is Resource.Error -> {
                        responseEvent.message
                    }
                    is Resource.Loading -> {

                    }
                }
            }
        })
    }

    private fun handleResponse(jsonArray: JSONArray) {
        try {
            // Clearing first keeps only the latest response. If an element fails, the items added
            // before it stay in careerData but are not submitted.
            careerData.clear()
            for (index in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(index)
                val career = Career(jsonObject)
                careerData.add(career)
            }
            // careerAdapter is set in onViewCreated before observing starts, so it is non-null
            // here.
            careerAdapter?.submitList(careerData)
        } catch (ex: Exception) {
            Log.e(mTAG, ex.toString())
        }

    }


    companion object {
        private const val ARG_TYPE = "type"
        private const val ARG_ROLE = "role"


        /**
         * Stores the three values under the keys that onCreate reads back. For example, role
         * "Bowling" makes the page show CAREER_BOWLING.
         */
        @JvmStatic
        fun newInstance(playerId: String, type: String, role: String) =
            CareerDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("player_id", playerId)
                    putString(ARG_TYPE, type)
                    putString(ARG_ROLE, role)
                }
            }
    }
}
