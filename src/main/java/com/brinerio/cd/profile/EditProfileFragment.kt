package com.brinerio.cd.profile

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * Storing and reading an argument must use the same key.
 */
private const val ARG_PARAM2 = "param2"
