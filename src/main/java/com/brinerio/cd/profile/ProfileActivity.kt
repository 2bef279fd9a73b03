/*
 * Inflates the profile layout through view binding and sets it as the content view. The repository
 * is lazy, so no AppRepository is built unless something reads it.
 */
package com.brinerio.cd.profile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.cd.databinding.ActivityProfileBinding
import com.brinerio.cricdost.repository.AppRepository

class ProfileActivity : AppCompatActivity() {
    private lateinit var binding: ActivityProfileBinding
    private val repository: AppRepository by lazy { AppRepository() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
