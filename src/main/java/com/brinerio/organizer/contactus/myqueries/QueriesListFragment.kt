/*
 * Shows a paged list of queries loaded from a web service: the sent list when the argument is
 * "send", and the received list otherwise. onCreateView binds the views and calls setAdapter,
 * which wires the RecyclerView to the shared qureiesList with a click handler that opens a details
 * screen. A scroll listener asks for the next page when the user nears the end. getQueriesList
 * posts the device key and currentPage, appends the returned items and stores the server's
 * NEXT_PAGE in currentPage. isLoading keeps requests from overlapping, and currentPage decides
 * whether the list is reset and whether more pages are fetched.
 */
package com.brinerio.organizer.contactus.myqueries

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.Helper
import com.brinerio.cricdost.VolleyCallback
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.organizer.OrganizerVMProviderFactory
import com.brinerio.organizer.R
import com.brinerio.organizer.contactus.ContactUsViewModel
import com.brinerio.organizer.databinding.FragmentQueriesListBinding
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

class QueriesListFragment : Fragment() {
    var heading: LinearLayout? = null
    var isLoading = false
    /**
     * The adapter holds this same list, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private val qureiesList = ArrayList<QueriesModel>()
    private var queriesType = " "
    var recycleQueries: RecyclerView? = null
    private var queriesListAdapter: QueriesListAdapter? = null
    var noQueries: TextView? = null
    var showProgress: ProgressBar? = null
    /**
     * Replaced by the server's NEXT_PAGE after each successful load; page 1 clears the list first,
     * and paging stops once this value is 0 or less.
     */
    var currentPage = 1
    private val mTag = "queryList"
    private val viewModel: ContactUsViewModel by viewModels { OrganizerVMProviderFactory(requireActivity().application, repository) }
    var mIsVisible = true
    var scrollDist = 0
    val MINIMUM = 10
    private val repository by lazy { AppRepository() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument leaves the " " default, which selects the received list.
            queriesType = it.getString(ARG_MY_QUERIES_TYPE, " ")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = FragmentQueriesListBinding.inflate(inflater, container, false)
        heading = binding.heading
        recycleQueries = binding.recycleQueries
        noQueries = binding.noQueries
        showProgress = binding.showProgress


        setAdapter()

        // When the view is rebuilt after returning from the details screen, currentPage is no
        // longer 1, so the items already in qureiesList go to the new adapter without a new
        // request.
        if (currentPage == 1)
            getQueriesList()

        return binding.root
    }


    /**
     * This must run before getQueriesList, because that method dereferences queriesListAdapter and
     * recycleQueries.
     */
    private fun setAdapter() {

        queriesListAdapter =
            QueriesListAdapter(activity as Context, qureiesList) { position ->
                val item = qureiesList[position]
                // The details screen replaces the container and is added to the back stack, so
                // Back returns to this list.
                requireActivity().supportFragmentManager.beginTransaction().replace(R.id.container,
                    QueriesDetailsFragment.newInstance(item.queries, queriesType, item.id, item.organizerName))
                    .addToBackStack(null).commit()

            }

        val layoutManager = LinearLayoutManager(activity as Context)
        recycleQueries!!.layoutManager = layoutManager
        recycleQueries!!.adapter = queriesListAdapter

        recycleQueries!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItems =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                // Fires within five items of the end; for example, 10 visible items with the first
                // at position 40 out of 55 gives 50 >= 50.
                if (visibleItemCount + pastVisibleItems >= totalItemCount - 5) {
                    // End has been reached

                    if (!isLoading) {

                        // A currentPage of 0 or less means the server reported no further page.
                        if (currentPage > 0)
                            getQueriesList()

                    }
                }

                // Flip mIsVisible once the scroll in one direction passes MINIMUM
                if (mIsVisible && scrollDist > MINIMUM) {
                    scrollDist = 0
                    mIsVisible = false


                } else if (!mIsVisible && scrollDist < -MINIMUM) {
                    scrollDist = 0
                    mIsVisible = true

                }

                // Only scrolling in the direction that would flip mIsVisible is counted; for
                // example, while visible, dy values of 6 and 6 reach 12, and the next callback
                // sets mIsVisible to false.
                if (mIsVisible && dy > 0 || !mIsVisible && dy < 0) {
                    scrollDist += dy
                }

            }
        })
    }

    companion object {
        private const val ARG_MY_QUERIES_TYPE = "param1"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Type of queries to list.
         *
         * @return A new instance of fragment QueriesList.
         */
        fun newInstance(param1: String?) =
            QueriesListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MY_QUERIES_TYPE, param1)
                }
            }
    }


    private fun getQueriesList() {

        // This is set before the request so that scroll callbacks arriving meanwhile do not start
        // a duplicate load.
        isLoading = true

        // The first page starts a fresh list and shows the spinner; later pages append to the
        // loaded items.
        if (currentPage == 1) {
            qureiesList.clear()
            queriesListAdapter!!.notifyDataSetChanged()
            showProgress!!.visibility = View.VISIBLE
        }

        val method = if (queriesType == "send") {
            "get-query-sent-list"
        } else
            "get-query-recevied-list"

        // If building the JSON fails, the request is sent with this empty string.
        var jsonParams = ""
        try {
            val jsubAction = JSONObject()
            jsubAction.put("DEVICE_KEY", viewModel.deviceKey)
            jsubAction.put("CURRENT_PAGE", currentPage)

            jsonParams = jsubAction.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        /**
         * Hitting the webservice with required data
         */

        Helper.makeRequestNew(
            "Users",
            method,
            jsonParams,
            mTag,
            context,
            object : VolleyCallback {


                override fun onSuccess(json: JSONObject) {

                    showProgress!!.visibility = View.GONE
                    try {
                        val data = json.getJSONObject("XSCData")
                        // The next page number is stored before the items are read, so the
                        // following scroll-triggered call asks for that page.
                        currentPage = data.getInt("NEXT_PAGE")

                        val listQueries = data.getJSONArray("QUERY_LIST")

                        val arrayLength = listQueries?.length()
                        if (arrayLength!! > 0) {
                            (0 until arrayLength).forEach { i ->
                                val jsonObject = listQueries?.getJSONObject(i)
                                val qureiesModel = QueriesModel(jsonObject!!)
                                qureiesList.add(qureiesModel)
                            }
                        }
                        // The empty message appears only when no page has produced any item;
                        // otherwise the heading and list are shown.
                        if (qureiesList.size == 0) {
                            noQueries!!.visibility = View.VISIBLE
                            heading!!.visibility = View.GONE
                            recycleQueries!!.visibility = View.GONE
                        } else {
                            noQueries!!.visibility = View.GONE
                            heading!!.visibility = View.VISIBLE
                            recycleQueries!!.visibility = View.VISIBLE
                        }
                        queriesListAdapter!!.notifyDataSetChanged()
                        isLoading = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("onError FIXTURE", "EXCEPTION" + e)
                    }
                }

                override fun onError(result: String) {
                    isLoading = false
                    showProgress!!.visibility = View.GONE
                    // When earlier pages are already shown, a failed request leaves them in place
                    // and does not show the empty message.
                    if (qureiesList.isEmpty()) noQueries!!.visibility = View.VISIBLE
                    Log.e("onError", "result" + result)

                }

                // This handles failure the same way as onError: it clears isLoading so scrolling
                // can retry, and it hides the spinner.
                override fun onFail(result: String) {
                    isLoading = false
                    showProgress!!.visibility = View.GONE
                    if (qureiesList.isEmpty()) noQueries!!.visibility = View.VISIBLE
                    Log.e("onFail", "result" + result)

                }
            }
        )

    }

}
