/*
 * Stand-in for the protobuf copy shaded into Tink (obfuscated name kept; that copy is not served here):
 * the marker annotation on its schema classes.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface UUrYb_2 {
}
