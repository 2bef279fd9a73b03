/*
 * Acts as a routing fragment: it reads a page type from its arguments and, as soon as its view is
 * created, navigates on to an officials, ground or academy list. onCreate runs before
 * onCreateView, so pageType is already set when the route is chosen. The page type is matched
 * case-insensitively, but the string is passed on unchanged.
 */
package com.brinerio.cd.dashboard.cric360.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.brinerio.cd.databinding.FragmentCric360BaseBinding

/**
 * Argument key read in onCreate; if there are no arguments or no such key, pageType stays empty.
 */
private const val ARG_PARAM1 = "PAGE_TYPE"

class CricBaseFragment : Fragment() {
    private var pageType: String = ""

    private var _binding: FragmentCric360BaseBinding? = null
    private lateinit var navController: NavController

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the inflated views be released once the view is gone; using
        // binding after this throws.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pageType = it.getString(ARG_PARAM1, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCric360BaseBinding.inflate(inflater, container, false)
        navController = findNavController()
        // The five official roles share one destination. For example, "umpire" uppercases to
        // UMPIRE and goes to the officials list with "umpire" as its argument. Any unmatched type,
        // including an empty one, navigates nowhere and just shows this layout.
        when (pageType.uppercase()) {
            "SCORER" -> {
                val args = CricBaseFragmentDirections.actionViewOfficialsList(pageType)
                navController.navigate(args)
            }
            "UMPIRE" -> {
                val args = CricBaseFragmentDirections.actionViewOfficialsList(pageType)
                navController.navigate(args)
            }
            "COACH" -> {
                val args = CricBaseFragmentDirections.actionViewOfficialsList(pageType)
                navController.navigate(args)
            }
            "COMMENTATOR" -> {
                val args = CricBaseFragmentDirections.actionViewOfficialsList(pageType)
                navController.navigate(args)
            }
            "VIDEOGRAPHER" -> {
                val args = CricBaseFragmentDirections.actionViewOfficialsList(pageType)
                navController.navigate(args)
            }
            "GROUND" -> {
                val args = CricBaseFragmentDirections.actionViewGroundList(pageType)
                navController.navigate(args)
            }
            "ACADEMY" -> {
                val args = CricBaseFragmentDirections.actionViewAcademyList(pageType)
                navController.navigate(args)
            }
        }
        return binding.root
    }
}
