/*
 * Gathers stateless helpers built on the application context from AppConfig: locale and SIM
 * country lookup, device identifiers, JSON through one shared Gson, debug-gated logging, dp
 * conversion, asset bitmaps, AES decryption and elapsed-connection formatting. Connection state
 * and its start time are read from AdState, and busy states are reported to the user through
 * ToastHelper. No getter caches its value; each one re-reads the system on every access.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.Log

import com.rentenor.gemstone.query.QueryNative
import com.rentenor.gemstone.share.AppConfig

import constants.ConnectionStates
import com.google.gson.Gson
import app.store.AdState

import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AppUtils {
    companion object {
        /**
         * toJson and fromJson use this one instance, so both share the same default Gson
         * configuration.
         */
        private val gson = Gson()

        val countryCode: String
            get() {
                val manager =
                    AppConfig.appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // The SIM country ISO is preferred. When it is null or empty, the first configured
                // locale's country is used, read through the single-locale field before Android N.
                // The result is uppercased with Locale.ROOT, so "us" becomes "US" whatever the
                // device language, and a null value yields "".
                var cc = manager.simCountryIso
                if (cc == null || cc.isEmpty()) {
                    cc = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        AppConfig.appContext.resources.configuration.locale.country
                    } else {
                        AppConfig.appContext.resources.configuration.locales[0].country
                    }
                }
                return cc?.uppercase(Locale.ROOT) ?: ""
            }

        /**
         * The three log helpers share one tag and write nothing unless AppConfig.isDebug is set.
         */
        fun logVerbose(str: String) {
            if (AppConfig.isDebug) Log.v("Ruby-Link-Message", str)
        }

        // Refuses with a toast while the connection is in one of its busy states.
        val isConnectable: Boolean
            get() {
                // Any other state returns true with no toast.
                return if (AdState.instance.connectionState == ConnectionStates.CONNECTING || AdState.instance.connectionState == ConnectionStates.DISCONNECTING || AdState.instance.connectionState == ConnectionStates.RECONNECTING) {
                    ToastHelper.instance.showToast("Please wait while connecting...")
                    false
                } else true
            }

        @SuppressLint("HardwareIds")
        fun androidId(): String {
            return Settings.Secure.getString(
                AppConfig.appContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }

        fun <M> fromJson(json: String?, clz: Class<M>): M? {
            return gson.fromJson(json, clz)
        }

        @SuppressLint("SimpleDateFormat")
        fun formatConnectedTime(sdf: SimpleDateFormat): String {
            // Forcing UTC makes the formatter read the elapsed milliseconds as an offset from the
            // epoch with no local zone shift. For example, 3,725,000 ms with "HH:mm:ss" gives
            // "01:02:05". The caller's formatter keeps UTC afterwards, and an HH pattern wraps
            // after 24 hours.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.format(Date(System.currentTimeMillis() - AdState.instance.timestamp))
        }

        fun logDebug(str: String) {
            if (AppConfig.isDebug) Log.d("Ruby-Link-Message", str)
        }

        fun dpToPx(dp: Int): Int {
            // Adding 0.5 before truncating rounds non-negative values to the nearest pixel. For
            // example, 3 dp at density 1.5 is 4.5 + 0.5 = 5.0, giving 5.
            return (dp * AppConfig.appContext.resources.displayMetrics.density + 0.5f).toInt()
        }

        // The key bytes also serve as the IV; an undecodable text yields an empty string.
        fun aesDecrypt(key: String, text: String): String {
            // The same bytes serve as key and IV, so the key must encode to exactly 16 bytes. Any
            // other length makes init throw before the try, so the exception reaches the caller
            // instead of becoming "". Bad Base64 or bad padding is caught and returns "".
            val skeySpec = SecretKeySpec(key.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, IvParameterSpec(key.toByteArray()))
            return try {
                val ciphertext = Base64.decode(text.toByteArray(), Base64.DEFAULT)
                String(cipher.doFinal(ciphertext), StandardCharsets.UTF_8)
            } catch (e: Exception) {
                ""
            }
        }

        // Native digest of the Android ID, the build serial and the build time.
        @get:SuppressLint("HardwareIds")
        val deviceId: String
            get() {
                // The three values are joined as strings with no separator before being passed to
                // QueryNative.ens.
                return QueryNative.ens(androidId() + Build.SERIAL + Build.TIME)
            }
        /**
         * This uses the same locale choice as the countryCode fallback, but returns the language
         * as reported, without uppercasing.
         */
        val languageCode: String
            get() = (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) AppConfig.appContext.resources.configuration.locale.language else AppConfig.appContext.resources.configuration.locales[0]
                .language)

        fun logInfo(str: String) {
            if (AppConfig.isDebug) Log.i("Ruby-Link-Message", str)
        }

        fun loadBitmap(name: String?): Bitmap {
            // The asset path is the lowercased name plus ".jpg", so "Home" opens "home.jpg" and
            // null opens "null.jpg". A missing asset throws from open, and use closes the stream
            // after decoding.
            return AppConfig.appContext.assets.open("${name?.lowercase()}.jpg").use {
                BitmapFactory.decodeStream(it)
            }
        }
        fun toJson(any: Any): String {
            return gson.toJson(any)
        }
    }
}
