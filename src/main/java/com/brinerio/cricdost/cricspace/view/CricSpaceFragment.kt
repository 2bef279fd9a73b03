package com.brinerio.cricdost.cricspace.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brinerio.cricdost.R

/**
 * The CricSpace feed, the dashboard's first page. Its host opens a user's card through [CricspaceInterface].
 */
class CricSpaceFragment : Fragment() {

    interface CricspaceInterface {
        fun viewUser(userId: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cricspace, container, false)
}
