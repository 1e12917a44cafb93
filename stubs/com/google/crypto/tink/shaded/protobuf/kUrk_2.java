/*
 * Stand-in for the protobuf copy shaded into Tink (obfuscated name kept; that copy is not served here):
 * one of the two parse input types. Type only.
 */
package com.google.crypto.tink.shaded.protobuf;

public abstract class kUrk_2 {
}
