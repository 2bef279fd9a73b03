package com.brinerio.streaming.manage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brinerio.cd.R
import com.brinerio.cricdost.databinding.DialogConfirmationBinding

/**
 * The drawer's "start stream" dialog. Streaming is not rebuilt here: the dialog says so and
 * closes on OK or its close icon.
 */
class DialogStreamMatch : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogConfirmationBinding.inflate(inflater, container, false)
        binding.toolbar.header.text = getString(R.string.start_stream)
        binding.toolbar.cancel.visibility = View.VISIBLE
        binding.toolbar.cancel.setOnClickListener { dismiss() }
        binding.message.text = getString(R.string.stream_start_unavailable)
        binding.positiveButton.text = getString(R.string.ok)
        binding.positiveButton.setOnClickListener { dismiss() }
        binding.negativeButton.visibility = View.GONE
        return binding.root
    }
}
