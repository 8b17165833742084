/*
 * Runs the app's start-up path under Robolectric with native graphics. The launcher intent from
 * the package manager builds the first activity, the paused main looper is advanced so its delayed
 * work runs, and the activity it started is built and made visible. The home screen's texts are
 * then printed and its window is drawn to a PNG.
 */
package net.drarimex.FCEYE

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.GridView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command, not a test: starts the app as Android does, under Robolectric.
 * It takes the launcher activity from the manifest, lets the splash run out, starts the screen the
 * splash asks for, prints what the home screen shows and saves a picture of it under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails at once if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("Launcher activity: ${launch.component!!.className}")
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        // Three seconds of looper time must cover the splash's delay. If the splash waits longer,
        // nextStartedActivity is null and the next line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val next: Intent = shadowOf(splash).nextStartedActivity
        println("The splash finished: ${splash.isFinishing}; it started ${next.component!!.className}")
        @Suppress("UNCHECKED_CAST")
        val homeClass = Class.forName(next.component!!.className) as Class<out Activity>
        // visible() attaches the window so the decor view is measured and laid out. Without it,
        // width and height stay 0 and createBitmap would throw.
        val home = Robolectric.buildActivity(homeClass, next).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        println("Toolbar title: " + home.findViewById<TextView>(R.id.toolbarTitle).text)
        val grid = home.findViewById<GridView>(R.id.menuHomeGrid)
        for (i in 0 until grid.adapter.count) {
            // Tiles are built through the adapter rather than read from the grid's children, so
            // every item is printed, including any that fall off screen.
            val tile = grid.adapter.getView(i, null, grid)
            println("Tile ${i + 1}: " + tile.findViewById<TextView>(R.id.menuItemTitle).text)
        }

        val root = home.window.decorView
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        // The path is relative to the working directory, so a missing target folder makes the
        // output stream fail.
        val file = File("target/home-screen.png")
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of the home screen: ${file.absolutePath}")
    }
}
