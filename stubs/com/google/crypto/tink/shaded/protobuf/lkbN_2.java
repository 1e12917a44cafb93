/*
 * Stand-in for the protobuf copy shaded into Tink (obfuscated name kept; that copy is not served here):
 * the extension registry a parse is given. Type only.
 */
package com.google.crypto.tink.shaded.protobuf;

public abstract class lkbN_2 {
}
