package com.syrino.android.contexts

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.emoji.loadUnicodeEmojis
import com.syrino.android.R
import com.syrino.android.app.navigation.bottom.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBApplication.instance.activity = this
        setContentView(R.layout.activity_main)
        lifecycleScope.launch(Dispatchers.IO) { loadUnicodeEmojis(this@MainActivity) }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, MainFragment(), MainFragment.TAG)
                .commitNow()
        }
    }
}
