/*
 * Checks sign-up and device lookup against StubServer without any activity. It signs up through
 * AppRepository, stores the reply with PrefUtils, and compares what PrefUtils returns with the
 * server's own maps. It then asks the server to verify one device id that was signed up and one
 * that was not.
 */
package com.brinerio.cd

import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.PrefUtils
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreTest {
    @get:Rule val stub = StubServerRule()

    /**
     * Sends no DEVICE_KEY; the two AA actions used here take DEVICE_ID instead.
     */
    private fun request(actionType: String, sub: JSONObject) = runBlocking {
        AppRepository().makeRequest(mapOf("mod" to "AA", "actionType" to actionType, "subAction" to sub.toString())).body()!!
    }

    @Test
    fun signedUpUserIsStoredAndKnownByDevice() {
        val signup = request("signup", JSONObject().put("FULL_NAME", "Asha Rao").put("MOBILE_NUMBER", "9000000001")
            .put("PIN", "1234").put("DEVICE_ID", "dev-1"))
        assertEquals(0, signup["XSCStatus"].asInt)
        // runBlocking because the PrefUtils calls suspend.
        runBlocking { PrefUtils.setUserObj(signup["XSCData"].asJsonObject) }
        val key = runBlocking { PrefUtils.getDeviceKey("") }
        // The stored device key must map, on the server, to the stored user id.
        assertEquals(stub.server.deviceKeys[key], runBlocking { PrefUtils.getUserId("") })
        assertEquals("Asha Rao", runBlocking { PrefUtils.getUser()!!.fullname })

        val known = request("user-verification", JSONObject().put("DEVICE_ID", "dev-1"))
        assertEquals("Asha Rao", known["XSCData"].asJsonObject["FULL_NAME"].asString)
        // dev-2 was never signed up, so the server answers with its not-available message.
        val unknown = request("user-verification", JSONObject().put("DEVICE_ID", "dev-2"))
        assertEquals("User is not available.", unknown["XSCMessage"].asString)
    }
}
