/*
 * Hosts a two-tab pager for a player's career, with one page per role. newInstance stores player
 * id and type, and onCreate reads them back into fields. onCreateView attaches a pager adapter
 * whose pages are CareerDetailsFragment instances built from those fields plus the tab's role.
 * TabLayoutMediator labels each tab from the same tabs array, so a tab's text and its page's role
 * match by position.
 */
package com.brinerio.cd.profile.career

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.brinerio.cd.databinding.FragmentProfileCareerRolesTabBinding
import kotlin.jvm.JvmStatic
import android.view.View

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class CareerRolesTabFragment : Fragment() {
    private lateinit var binding: FragmentProfileCareerRolesTabBinding
    private var mPlayerId = ""
    private var type = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These go into fields of this instance, which the inner SectionsPagerAdapter reads.
        arguments?.let {
            mPlayerId = it.getString("player_id", "")
            type = it.getString(ARG_TYPE, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileCareerRolesTabBinding.inflate(inflater, container, false)
        // Passing this fragment ties the pages' lifecycles to it rather than to the activity.
        binding.viewPager.adapter = SectionsPagerAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position]
        }.attach()
        return binding.root
    }

    inner class SectionsPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = tabs.size

        /**
         * Position 0 gives role "Batting" and position 1 gives "Bowling", and
         * CareerDetailsFragment uses that role to choose its array.
         */
        override fun createFragment(position: Int): Fragment {
            return CareerDetailsFragment.newInstance(
                mPlayerId,
                type, tabs[position]
            )
        }
    }

    companion object {
        /**
         * Shared by the tab labels, the page count and the page roles. Only "Batting" is checked
         * by name downstream, and every other entry is shown as bowling.
         */
        var tabs = arrayOf("Batting", "Bowling")
        private const val ARG_TYPE = "type"

        @JvmStatic
        fun newInstance(playerId: String, type: String) =
            CareerRolesTabFragment().apply {
                arguments = Bundle().apply {
                    putString("player_id", playerId)
                    putString(ARG_TYPE, type)
                }
            }
    }
}
