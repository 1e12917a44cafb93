package com.google.gson;

import java.lang.reflect.Type;

/**
 * Two forms: one takes only the source, the other also takes an explicit Type.
 */
public interface NUlkr_2 {
  Yr_2 NbN(Object src);
  Yr_2 YN(Object src, Type typeOfSrc);
}
