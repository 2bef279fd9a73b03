/*
 * One socket is kept for the whole process. setSocket must come before establishConnection, and
 * closeConnection leaves the socket in place for a later connect.
 */
package com.brinerio.cricdost.app

import com.brinerio.cd.BuildConfig
import io.socket.client.IO
import io.socket.client.Socket

/**
 * The signed-in user's live connection to the backend (Socket.IO), named by USER_ID and DEVICE_KEY.
 */
object SocketIOHandler {

    private var socket: Socket? = null

    fun setSocket(userId: String, deviceKey: String) {
        // The old connection is closed before its socket is replaced.
        socket?.disconnect()
        socket = IO.socket(BuildConfig.BASE_URL, IO.Options().apply {
            query = "USER_ID=$userId&DEVICE_KEY=$deviceKey"
        })
    }

    fun establishConnection() {
        socket?.connect()
    }

    fun closeConnection() {
        socket?.disconnect()
    }
}
