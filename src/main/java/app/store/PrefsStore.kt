/*
 * Wraps one lazily loaded SharedPreferences file with helpers for a time-limited referrer,
 * first-launch time, flags, an upload-log queue and per-location daily MaxNum records, committing
 * every write synchronously. Upload logs keep their keys in the string set uploadLog and each
 * value under its own key, which addUploadLog, getNextUploadKey, getValue and removeUploadLog all
 * share.
 */
package app.store

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import config.PrefKeys
import app.ui.AppUtils
import com.rentenor.gemstone.share.AppConfig
import com.rentenor.gemstone.volley.fastjson.MaxNum
import java.util.Date
import java.util.HashSet

class PrefsStore {

    private var preferences: SharedPreferences? = null

    companion object {
        val instance: PrefsStore
            get() = PrefsSingleton.store
    }

    object PrefsSingleton {
        val store = PrefsStore()
    }

    fun saveReferrer(referrer: String) {
        getPreferences().edit().putString("RubyReferrer", referrer).commit()
        getPreferences().edit().putLong("RubyReferrerMills", System.currentTimeMillis()).commit()
    }

    // The saved referrer is only returned while it is younger than 85 days
    fun getReferrer(): String? {
        val cachedMills = getPreferences().getLong("RubyReferrerMills", 0L)
        // 85 days is 7,344,000,000 ms, and the final 1000L makes the multiply Long. If nothing was
        // saved, cachedMills is 0, the age is huge and null is returned.
        if (System.currentTimeMillis() - cachedMills < 85 * 24 * 60 * 60 * 1000L) {
            return getPreferences().getString("RubyReferrer", null)
        }
        return null
    }

    fun recordFirstLaunch() {
        // Writes only while the stored value is 0, so the first recorded time is kept across later
        // calls.
        if (0L == getPreferences().getLong(PrefKeys.firstLaunch, 0L)) {
            getPreferences().edit().putLong(PrefKeys.firstLaunch, System.currentTimeMillis()).commit()
        }
    }

    fun getFirstLaunchTime(): Long {
        return getPreferences().getLong(PrefKeys.firstLaunch, System.currentTimeMillis())
    }

    fun putFlag(key: String, flag: Boolean) {
        getPreferences().edit().putBoolean(key, flag).commit()
    }

    fun getFlag(key: String): Boolean {
        return getPreferences().getBoolean(key, false)
    }

    fun getPreferences(): SharedPreferences {
        if (preferences == null) {
            // Assigning null through setPreferences makes the next call load this file again.
            preferences = AppConfig.appContext.getSharedPreferences("ruby_sp", Context.MODE_PRIVATE)
        }
        return preferences!!
    }

    // Get raw SharedPreferences object for direct access
    fun getRawPreferences(): SharedPreferences? {
        return preferences
    }

    // Set SharedPreferences object
    fun setPreferences(prefs: SharedPreferences?) {
        this.preferences = prefs
    }

    @SuppressLint("MutatingSharedPrefs")
    fun addUploadLog(value: String, logType: Int) {
        val logList = getPreferences().getStringSet("uploadLog", HashSet<String>()) as HashSet<String>
        // The key is the type, an underscore, then the milliseconds. Two logs of one type in the
        // same millisecond share a key, so the later value overwrites the earlier one.
        val log = "${logType}_${System.currentTimeMillis()}"
        logList.add(log)
        getPreferences().edit().putStringSet("uploadLog", logList).commit()
        getPreferences().edit().putString(log, value).commit()
        AppUtils.logDebug("addLog -> $log")
    }

    fun removeUploadLog(key: String) {
        val logList = getPreferences().getStringSet("uploadLog", HashSet<String>()) as HashSet<String>
        logList.remove(key)
        getPreferences().edit().putStringSet("uploadLog", logList).commit()
        getPreferences().edit().remove(key).commit()
        AppUtils.logDebug("removeLog -> $key")
    }

    fun getNextUploadKey(): String? {
        val logList = getPreferences().getStringSet("uploadLog", HashSet<String>()) as HashSet<String>
        // HashSet order is unspecified, so this is any pending key, not the oldest; it is null
        // when none remain.
        val key = logList.firstOrNull()
        AppUtils.logDebug("getNextKey -> $key")
        return key
    }

    fun saveMaxLocation(location: Int, maxNum: MaxNum) {
        getPreferences().edit().putString("maxLocation$location", AppUtils.toJson(maxNum)).commit()
    }

    fun getMaxLocation(location: Int): MaxNum {
        val key = AdState.instance.getUtcDateFormat().format(Date())
        var result = AppUtils.fromJson(getPreferences().getString("maxLocation$location", null), MaxNum::class.java)
        // This is also true when nothing is stored and result is null, so the first read of a day,
        // or of a new location, saves and returns a fresh MaxNum tagged with today's key.
        if (result?.tag != key) {
            result = MaxNum()
            result.tag = key

            getPreferences().edit().putString("maxLocation$location", AppUtils.toJson(result)).commit()
        }
        return result!!
    }

    fun getValue(key: String): String? {
        return getPreferences().getString(key, null)
    }
}
