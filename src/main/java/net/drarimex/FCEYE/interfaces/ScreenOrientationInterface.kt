/*
 * Exposes methods that page script in a WebView can call to lock the hosting activity to landscape
 * or portrait, or to leave it for MainActivity.
 */
package net.drarimex.FCEYE.interfaces

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.webkit.JavascriptInterface

import net.drarimex.FCEYE.activity.MainActivity

class ScreenOrientationInterface(private val mActivity: Activity) {

        @JavascriptInterface
        fun setLandscapeOrientation() {
            mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        @JavascriptInterface
        fun setPortraitOrientation(){
            mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        @JavascriptInterface
        fun returnToHome() {
            val intent = Intent(mActivity, MainActivity::class.java)
            mActivity.startActivity(intent)
            // Finishing after the start removes this activity from the back stack, so back from
            // MainActivity does not return here.
            mActivity.finish()
        }

}
