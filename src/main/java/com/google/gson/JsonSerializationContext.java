/*
 * Turns an object into a JsonElement; the Type form fixes which type's rules apply.
 */
package com.google.gson;

import java.lang.reflect.Type;

/**
 * Two forms: one takes only the source, the other also takes an explicit Type.
 */
public interface JsonSerializationContext {
  JsonElement serialize(Object src);
  JsonElement serialize(Object src, Type typeOfSrc);
}
