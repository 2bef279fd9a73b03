/*
 * Inflates its layout through view binding and sets it as the screen content, with no behaviour
 * beyond that.
 */
package com.brinerio.cd

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.cd.databinding.ActivityBaseBinding

class BaseActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is assigned before setContentView, because the root view comes from it.
        binding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

}
