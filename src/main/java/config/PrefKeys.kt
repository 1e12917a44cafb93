/*
 * Names of the stored flags, where each key's text equals its own constant name.
 */
package config

/**
 * Preference keys.
 */
object PrefKeys {
    const val logUploaded = "logUploaded"
    const val policyAgreed = "policyAgreed"
    const val firstLaunch = "firstLaunch"
}
