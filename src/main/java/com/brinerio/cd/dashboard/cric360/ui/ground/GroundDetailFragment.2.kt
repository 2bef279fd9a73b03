package com.brinerio.cd.dashboard.cric360.ui.ground

/**
 * Top-level so screens in this package share one ground image URL.
 */
const val GROUND_DEFAULT_IMAGE =
    "https://static.example/images/ground.png"
