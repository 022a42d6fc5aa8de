/*
 * Hosts the main screen. It applies the theme and window setup, registers a fragment router for
 * the Main slot and adds MainFragment on a fresh start. Once permissions are granted it binds the
 * music service, and on the same signal it sends any intent URI to MusicService as a play request.
 * Back presses go to the router first. onDestroy unbinds the service and unregisters the router.
 * MetricaSessionTracker is acquired in onResume and released in onPause. On launches that are not
 * the first, a one-time invite dialog appears after 2 seconds.
 */
package com.oblevik.app.main

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import com.oblevik.app.MelodyApplication
import com.oblevik.app.service.MusicService
import com.oblevik.app.service.ServiceBridge
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppDialog
import unnamed.BaseActivity
import unnamed.FragmentNavigator
import unnamed.LayoutIds
import unnamed.MainFragment
import unnamed.MetricaSessionTracker
import unnamed.PermissionUtils
import unnamed.PreferenceUtils
import unnamed.Router
import unnamed.Routers
import unnamed.Binding
import unnamed.ThemeHelper
import unnamed.ViewIds
import unnamed.WindowHelper
import unnamed.configureActivity

class MainActivity : BaseActivity() {

  companion object {

    /**
     * Sends the URI as intent data with the play action so the service can start playback.
     * Clearing intent afterwards keeps later reads from replaying the same URI.
     */
    private fun MainActivity.playUri(uri: Uri) {
      val intent = Intent(this, MusicService::class.java)
      intent.action = "com.oblevik.app.service.MusicService.ACTION_PLAY_FROM_URI"
      intent.data = uri
      startService(intent)
      this.intent = null
    }

    /**
     * SINGLE_TOP reuses a MainActivity already on top through onNewIntent. FLAG_UPDATE_CURRENT
     * refreshes an existing PendingIntent with the same request code.
     */
    fun createPendingIntent(context: Context): PendingIntent {
      return android.app.PendingIntent.getActivity(context,
          913,
          android.content.Intent(context, MainActivity::class.java)
              .setFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP),
          android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE)
    }

  }

  @SuppressLint("CheckResult")
  override fun onCreate(savedInstanceState: Bundle?) {

    ThemeHelper.applyTheme(this)
    WindowHelper.setup(window)
    configureActivity(this)

    // Built and registered before super.onCreate, so the router exists before the superclass
    // restores fragments.
    router = FragmentNavigator(supportFragmentManager, ViewIds.fragment_container)
    Routers.register(Routers.Type.Main, router)

    super.onCreate(savedInstanceState)
    setContentView(LayoutIds.act_main)

    // Only on a fresh start. After recreation, the fragment manager restores MainFragment by
    // itself.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
        .add(ViewIds.fragment_container, MainFragment())
        .commit()
    }

    PermissionUtils.requestPermissions(this)
    // The returned subscription handle is discarded, which is what the CheckResult suppression
    // silences.
    PermissionUtils.observePermissionGranted().subscribe { serviceBinding = ServiceBridge.Companion().bind(this) }

    // The launch intent is handled like a new one, so a URI that opened the app plays once
    // permissions are granted.
    if (
      intent == null
    )
      Unit

    else handleIntent(intent)

    if (!MelodyApplication.firstLaunch)

      lifecycleScope.launch {
        delay(2.seconds)
        showInviteDialog()
      }
  }

  override fun onDestroy() {

    // Unbinds only when a binding was made after permissions were granted.
    serviceBinding?.let { ServiceBridge.Companion().unbind(it) }
    serviceBinding = null
    Routers.unregister(Routers.Type.Main, router)
    super.onDestroy()
  }

  private lateinit var router: Router

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    handleIntent(intent)
  }

  override fun onBackPressed() {
    // A true result means the router consumed the back press. Only otherwise does the default
    // handling run.
    if (router.goBack()) {

    } else {
      super.onBackPressed()
    }
  }

  override fun onPause() {
    MetricaSessionTracker.release()
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    MetricaSessionTracker.acquire()
  }

  private var serviceBinding: Binding? = null

  @SuppressLint("CheckResult")
  private fun handleIntent(intent: Intent) {

    val uri = intent.data

    if (uri != null)

      PermissionUtils.observePermissionGranted().subscribe { playUri(uri) }
  }

  private fun showInviteDialog() {
    val pref = PreferenceUtils.getPreferences(this@MainActivity)
    // The flag is written before the dialog is built, so the dialog appears at most once, even if
    // it is dismissed.
    if (pref.getBoolean("is_invite_shown", false)) return
    pref.edit {
      putBoolean("is_invite_shown", true)
    }
    AppDialog.AppDialogBuilder(this@MainActivity)
      .setTitle("Discord invite")
      .setMessage("Should you have any feedback, suggestions, or encounter any bugs with the app, feel free to join our Discord community.")
      .setPositiveButton("Join") { _, _ ->
        try {
          // Any failure to open the link, such as no app able to view it, is caught and ignored.
          val uri = Uri.parse("https://discord.gg/exampleinvite")
          startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Throwable) {
        }
      }
      .setNegativeButton("Cancel", null)
      .show()
  }
}
