package com.google.crypto.tink.shaded.protobuf;

import java.util.Map;

/**
 * Provides operations on a map field.
 */
@UUrYb_2
public class rrki_2 implements iYUY_2 {

  @Override
  public Map<?, ?> ibl(Object object) {
    return (Ukikl_2<?, ?>) object;
  }

  @Override
  public boolean bl(Object object) {
    // Returns the inverse of Yr(). bbkr uses the same check to decide whether the destination must
    // be replaced before merging.
    return !((Ukikl_2<?, ?>) object).Yr();
  }

  @Override
  public Object YN(Object object) {
    ((Ukikl_2<?, ?>) object).UYUNYi();
    return object;
  }

  @Override
  public Map<?, ?> lbNbri(Object object) {
    return (Ukikl_2<?, ?>) object;
  }

  @Override
  public Object kNr(Object mapDefaultEntry) {
    // The mapDefaultEntry argument is ignored. The result always comes from Ukikl_2.bl().Nlkbr().
    return Ukikl_2.bl().Nlkbr();
  }

  @Override
  public bk_2.YN_2<?, ?> NbN(Object mapEntry) {
    return ((bk_2) mapEntry).lbNbri();
  }

  /**
   * Merges two map field objects together. The destination map will contain entries from the source
   * map.
   */
  public static <K, V> Ukikl_2<K, V> bbkr(Object objDestinationMapField, Object objSourceMapField) {
    Ukikl_2<K, V> destinationMapField = (Ukikl_2<K, V>) objDestinationMapField;
    Ukikl_2<K, V> sourceMapField = (Ukikl_2<K, V>) objSourceMapField;
    // An empty source leaves the destination untouched, and the destination is returned as is.
    if (!sourceMapField.isEmpty()) {
      // When Yr() is false, entries go into the object returned by Nlkbr() instead of the
      // argument. Callers must keep the returned value.
      if (!destinationMapField.Yr()) {
        destinationMapField = destinationMapField.Nlkbr();
      }
      destinationMapField.Yl(sourceMapField);
    }

    return destinationMapField;
  }

  /**
   * Computes the serialized size of the map using the field number and the default entry.
   */
  public static <K, V> int rNbrb(int fieldNumber,
                                 Object objMapField,
                                 Object objMapEntryDefaultInstanceField) {
    int size = 0;
    Ukikl_2<K, V> mapField = (Ukikl_2<K, V>)objMapField;
    bk_2 mapEntryDefaultInstance = (bk_2)objMapEntryDefaultInstanceField;
    // The casts above run first, so an argument of the wrong type fails even when the map is
    // empty.
    if(mapField.isEmpty()) {
      return 0;
    }
    for (Map.Entry<K, V> entry :
        mapField.entrySet()) {
      // The total is the sum, over all entries, of the size the default entry gives for this field
      // number, key and value.
      size += mapEntryDefaultInstance.YNrYik(fieldNumber, entry.getKey(), entry.getValue());
    }
    return size;
  }

  @Override
  public Object YNrYik(Object objMapDestination, Object objMapSource) {
    return bbkr(objMapDestination, objMapSource);
  }

  @Override
  public int Yi(int fieldNumber, Object objMap, Object objMapDefaultEntry) {
    return rNbrb(fieldNumber, objMap, objMapDefaultEntry);
  }
}
