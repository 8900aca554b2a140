/*
 * Hosts the studio locator in a bare FrameLayout given the container id, and passes the launching
 * intent's extras to the fragment as its arguments.
 */
package com.app.pepperfry.storelocator

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.app.pepperfry.R
import com.app.pepperfry.omnichannel.studiolocator.StudioLocatorFragment

/**
 * Stand-alone store locator, opened after a consultation request: hosts the studio locator.
 */
class StoreLocatorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.container }
        setContentView(container)
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, StudioLocatorFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
