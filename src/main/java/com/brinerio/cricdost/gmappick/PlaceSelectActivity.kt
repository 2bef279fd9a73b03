package com.brinerio.cricdost.gmappick

import androidx.appcompat.app.AppCompatActivity

/**
 * Picks a place and returns it with RESULT_OK and the extras DATA (the address text), LAT, LNG
 * (Double) and CITY (optional).
 */
class PlaceSelectActivity : AppCompatActivity()
