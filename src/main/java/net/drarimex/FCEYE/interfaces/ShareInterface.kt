/*
 * Lets page script share an image. shareTo uses Glide on the UI thread to load the given address
 * into the activity's image view, and the load listener passes the drawable, or null on failure,
 * to onShareItem. onShareItem asks getLocalBitmapUri to write a PNG copy into the app's external
 * pictures directory and return a FileProvider content URI for it. It then opens a share chooser,
 * or shows a toast when no URI results.
 */
package net.drarimex.FCEYE.interfaces

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import net.drarimex.FCEYE.R

class ShareInterface(private val mActivity: Activity) {

    @JavascriptInterface
    fun shareTo(uriToImage: String) {
        val imageView = mActivity.findViewById<ImageView>(R.id.image)
        // Methods marked JavascriptInterface are called off the main thread, while Glide's into
        // must run on it.
        mActivity.runOnUiThread({
            Glide.with(mActivity).load(uriToImage).listener(object: RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Nothing to share: onShareItem shows the error toast.
                    onShareItem(null)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    onShareItem(resource)
                    // Returning false lets Glide still set the drawable into the image view after
                    // sharing starts.
                    return false
                }
            }).into(imageView)
        })
    }

    fun onShareItem(image: Drawable?) {
        val imageUri = getLocalBitmapUri(image)
        if (imageUri != null) {
            // Construct a ShareIntent with link to image
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
            shareIntent.type = "image/*"
            // Launch sharing dialog for image
            mActivity.startActivity(Intent.createChooser(shareIntent, "Share to"))
        } else {
            // ...Show error
            Toast.makeText(mActivity, "Error handling image", Toast.LENGTH_SHORT).show()
        }
    }

    // Returns a content URI for a PNG copy of the given drawable, or null if it is not a bitmap
    fun getLocalBitmapUri(image: Drawable?): Uri? {
        // Stays null when the drawable is not a BitmapDrawable or writing the file throws an
        // IOException, and onShareItem reports that as an error.
        var bmpUri: Uri? = null
        // Extract Bitmap from the drawable
        if (image is BitmapDrawable) {
            val bmp = image.bitmap
            // Store image in the app's external pictures directory
            try {
                // The millisecond timestamp gives each share its own file name, so earlier copies
                // are not overwritten.
                val file =  File(mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png")
                val out = FileOutputStream(file)
                // PNG is lossless, so the quality value 100 is ignored for this format.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
                // The authority must match the FileProvider declared for the app, and its paths
                // must cover this directory.
                bmpUri = FileProvider.getUriForFile(mActivity, "com.codepath.fileprovider.FCEYE", file)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return bmpUri
    }
}
