package com.brinerio.cd.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brinerio.cd.databinding.BottomsheetCricspaceBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The dashboard's create sheet: match, post, team or tournament.
 */
class CricspaceBottomsheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomsheetCricspaceBinding.inflate(inflater, container, false)
        binding.toolbar.header.text = "Create"
        binding.toolbar.cancel.setOnClickListener { dismiss() }
        return binding.root
    }
}
