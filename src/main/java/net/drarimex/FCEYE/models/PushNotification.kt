/*
 * Mutable holder for a notification's title, URL, type and message, with the message exposed
 * through msg.
 */
package net.drarimex.FCEYE.models

class PushNotification() {

    var title : String? = null
    private var message: String? = null
    var url: String? = null
    var msgType: String? = null

    var msg: String?
        get() = message
        set(value) {message = value}
}
