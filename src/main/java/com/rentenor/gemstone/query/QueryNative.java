/*
 * Supplies the values that requests are built and signed with. settings reads the bundled
 * properties file once per process, and every key-based method goes through it, so only the first
 * caller pays for the asset read. auth and symbol both need queryKey. symbol also needs
 * AppConfig.onCreate to have set appContext first.
 */
package com.rentenor.gemstone.query;

import android.content.Context;
import android.content.pm.PackageManager;

import com.rentenor.gemstone.share.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;

/**
 * The app's bridge to its native library. That library is not part of this build: the base URL
 * and the key come from the settings file assets/query.properties shipped with the app (the system
 * property "query.baseurl" overrides the base URL), the ids from the package, and the signature
 * values are SHA-256 digests (hex) of their inputs, which the backend checks the same way.
 */
public class QueryNative {

    public static final String BASE_URL_PROPERTY = "query.baseurl";

    private static Properties settings;

    /**
     * Synchronized so that two first callers cannot both load the file. If loading throws,
     * settings stays null and the next call tries again.
     */
    private static synchronized Properties settings(Context context) {
        if (settings == null) {
            Properties loaded = new Properties();
            try (InputStream in = context.getAssets().open("query.properties")) {
                loaded.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("assets/query.properties is missing", e);
            }
            settings = loaded;
        }
        return settings;
    }

    /**
     * Scheme, host and port of the backend, ending with "/"; the request paths are appended.
     */
    public static String baseurl(Context context) {
        String override = System.getProperty(BASE_URL_PROPERTY);
        // The system property is read on every call and not cached, so setting it takes effect on
        // the next call.
        return override != null ? override : settings(context).getProperty("baseurl");
    }

    /**
     * The AES key (16 bytes) the answers are encrypted with.
     */
    public static String queryKey(Context context) {
        return settings(context).getProperty("queryKey");
    }

    public static String pkgName(Context context) {
        return context.getPackageName();
    }

    /**
     * Returns the same package name as pkgName.
     */
    public static String applicationId(Context context) {
        return context.getPackageName();
    }

    public static String version(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found yields an empty string instead of an error.
            return "";
        }
    }

    /**
     * Names the key the requests are signed with, without giving it away.
     */
    public static String symbol() {
        // Reads AppConfig.appContext, so it throws if called before the Application's onCreate has
        // run.
        return ens(queryKey(AppConfig.appContext));
    }

    /**
     * Signature of one request: the package name, the request's timestamp and the key.
     */
    public static String auth(Context context, Context keyContext, String tsp) {
        // The parts are joined with no separator: package a.b, timestamp 123 and key k hash the
        // string "a.b123k". Changing the order changes every signature.
        return ens(pkgName(context) + tsp + queryKey(keyContext));
    }

    public static String ens(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x gives two lowercase digits even for a negative byte (0xF0 becomes f0), so
                // the result is always 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is available on every Java platform; the checked exception is only rethrown
            // as an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
