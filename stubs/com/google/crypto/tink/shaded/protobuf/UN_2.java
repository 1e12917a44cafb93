/*
 * Stand-in for the protobuf copy shaded into Tink (obfuscated name kept; that copy is not served here):
 * the checked exception a failed parse throws.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class UN_2 extends IOException {
}
