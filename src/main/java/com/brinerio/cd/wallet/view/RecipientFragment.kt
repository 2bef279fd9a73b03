package com.brinerio.cd.wallet.view

/**
 * In this file the amount argument uses the bundle key "param1".
 */
private const val ARG_AMOUNT = "param1"
private const val ARG_PARAM2 = "param2"
