package com.brinerio.cd.dashboard.cric360.ui.academy

/**
 * This is a compile-time constant, so its value is inlined at every use.
 */
const val ACADEMY_DEFAULT_IMAGE = "https://assets.example/website-images/academy.png"
