package com.brinerio.cd.wallet.view

/**
 * These are file-private, so they cannot clash with the same-named keys declared in sibling
 * fragment files.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
