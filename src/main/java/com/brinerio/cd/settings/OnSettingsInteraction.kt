/*
 * A callback the host activity implements; openPrivacySettings swaps in the privacy page.
 */
package com.brinerio.cd.settings

/**
 * Implemented by the activity that hosts the settings pages, so the settings list can open the
 * privacy page in it.
 */
interface OnSettingsInteraction {
    fun openPrivacySettings()
}
