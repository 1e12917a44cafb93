/*
 * Stand-in for Gson's JSON element type (obfuscated name kept, as the app's Gson fragment NUlkr_2 names
 * it; Gson's served jar has no such name). Type only.
 */
package com.google.gson;

public abstract class Yr_2 {
}
