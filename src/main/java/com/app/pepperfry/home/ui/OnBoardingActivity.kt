/*
 * Runs the onboarding screen, where each of three buttons sends a Splash analytics event. Skip
 * returns RESULT_OK with l_result SKIP; the other two buttons open the authentication bottom
 * sheet. When that sheet is dismissed while PfApplication reports a logged-in user, the activity
 * returns RESULT_OK with l_result LOGIN and finishes; otherwise it stays open. On API 33 and later
 * it also asks for the notification permission when it is denied.
 */
package com.app.pepperfry.home.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.common.analytics.AnalyticsUtils
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets.AuthenticationBottomSheet
import com.app.pepperfry.user.login_v2.presentation.ui.callbacks.DismissListener

class OnBoardingActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Adds the fixed label "Splash" as the fourth argument to every AnalyticsUtils.trackEvent call
     * made from this screen.
     */
    inner class AnalyticsTracker {

        fun track(event: String, category: String, action: String) {
            AnalyticsUtils.trackEvent(event, category, action, "Splash")
        }
    }

    private val analytics: AnalyticsTracker = AnalyticsTracker()

    fun showLoginSheet() {
        // A new sheet is built on each call and given source "Onboard"; the tag passed to show is
        // empty.
        val sheet = AuthenticationBottomSheet()
        sheet.arguments = Bundle()
            .apply { putString("source", "Onboard") }
        sheet.dismissListener = object : DismissListener {
            override fun onDismiss() {
                // Dismissing the sheet without logging in does nothing, so the user can choose
                // again from the same screen.
                if (PfApplication.isLoggedIn) {
                    val intent = Intent().apply {
                        // The enum is stored as a Serializable extra, so the caller reads it back
                        // with getSerializableExtra.
                        putExtra("l_result", ResultAction.LOGIN)
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
        sheet.show(supportFragmentManager, "")
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvSkip -> {
                val intent = Intent().apply {
                    putExtra("l_result", ResultAction.SKIP)
                }
                analytics.track(
                    "Click",
                    "Splash Screen",
                    "Skip"
                )
                setResult(RESULT_OK, intent)
                finish()
            }

            // Register and Log in open the same sheet. Only the analytics action differs, and
            // neither sets a REGISTER result.
            R.id.tvRegisterBtn -> {
                analytics.track(
                    "Click",
                    "Splash Screen",
                    "Register"
                )
                showLoginSheet()
            }

            R.id.tvLoginBtn -> {
                analytics.track(
                    "Click",
                    "Splash Screen",
                    "Log in"
                )
                showLoginSheet()
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        findViewById<PfTextView>(ViewIds.tvLoginBtn).setOnClickListener(this)
        findViewById<PfTextView>(ViewIds.tvRegisterBtn).setOnClickListener(this)
        findViewById<PfTextView>(ViewIds.tvSkip).setOnClickListener(this)

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so earlier
        // versions skip the request. The request code is a fixed 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_DENIED
            ) {
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
            }
        }
    }

    enum class ResultAction {
        LOGIN,
        REGISTER,
        SKIP,
    }

    companion object {
        /**
         * Equals the result an activity reports when it finishes without setResult, such as when
         * the user backs out.
         */
        const val DEFAULT_RESULT = Activity.RESULT_CANCELED
    }
}
