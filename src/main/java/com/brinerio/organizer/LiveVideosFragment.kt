/*
 * onCreateView builds an adapter over the fragment's own videos list, observes the view model's
 * videoList, and then asks it to load. Each emission replaces the list's contents with the entries
 * of VIDEO_LIST, gives the adapter the view model's youtubeKey, and redraws every row. The click
 * callbacks read the same list by position.
 */
package com.brinerio.organizer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cd.AppConstant
import com.brinerio.cd.SecondaryActivity
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Utils
import com.brinerio.organizer.databinding.FragmentLiveVideosBinding
import org.json.JSONObject

/**
 * The organizer's videos page (SecondaryActivity, page type 9): the videos of list-live-video
 * (XSCData.VIDEO_LIST) with their thumbnails. A watchable video opens by its URL; a paid one leads
 * to the subscription page.
 */
class LiveVideosFragment : Fragment() {

    private lateinit var binding: FragmentLiveVideosBinding
    /**
     * Created on first use, which is the view-model factory's first run; that happens when
     * viewModel is first read in onCreateView.
     */
    private val repository by lazy { AppRepository() }
    private val viewModel: AppVideosViewModel by viewModels {
        OrganizerVMProviderFactory(requireActivity().application, repository)
    }
    private val videos = ArrayList<VideoData>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLiveVideosBinding.inflate(inflater, container, false)
        val adapter = LiveVideoAdapter(requireContext(), videos, object : LiveVideoAdapter.InterfaceVideoClick {
            // position indexes videos, the list the adapter shows, so the two agree because both
            // change only in the observer.
            override fun loadVideo(position: Int) = Utils.openCDWeb(requireContext(), videos[position].videoUrl)

            override fun subscribePaymentRequest(position: Int) = startActivity(
                Intent(requireContext(), SecondaryActivity::class.java)
                    .putExtra(AppConstant.PAGE_TYPE, AppConstant.PAGE_TYPE_SUBSCRIBE_PRO)
            )
        })
        binding.liveVideos.layoutManager = LinearLayoutManager(context)
        binding.liveVideos.adapter = adapter
        viewModel.videoList.observe(viewLifecycleOwner) {
            videos.clear()
            // The value is turned into text and parsed again as JSON. With no VIDEO_LIST array the
            // loop runs zero times and the list stays empty.
            val list = JSONObject(it.toString()).optJSONArray("VIDEO_LIST")
            for (i in 0 until (list?.length() ?: 0)) videos.add(VideoData(list!!.getJSONObject(i)))
            // Set before notifyDataSetChanged, so the rebound rows use the current key.
            adapter.youtubeKey = viewModel.youtubeKey
            adapter.notifyDataSetChanged()
        }
        // Called on every view creation, so returning to the fragment loads the videos again.
        viewModel.makeDetailsApiCall()
        return binding.root
    }
}
