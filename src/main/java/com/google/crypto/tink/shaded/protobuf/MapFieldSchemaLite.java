/*
 * Implements the map-field operations for fields stored as MapFieldLite. Every Object argument is
 * cast to MapFieldLite or MapEntryLite, so an argument of any other type throws
 * ClassCastException. The instance mergeFrom and getSerializedSize delegate to static helpers.
 * Merging copies a frozen destination before it writes, and sizing adds up the size of each entry.
 * @CheckReturnValue matters most for mergeFrom, whose result can be a different object from its
 * destination.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.util.Map;

/**
 * Provides operations on a map field.
 */
@CheckReturnValue
public class MapFieldSchemaLite implements MapFieldSchema {

  @Override
  public Map<?, ?> forMapData(Object object) {
    // The cast returns the same object, so changes made through this map view change the field
    // itself.
    return (MapFieldLite<?, ?>) object;
  }

  @Override
  public boolean isImmutable(Object object) {
    // Returns the inverse of isMutable(). mergeFromLite uses the same check to decide whether the
    // destination must be replaced before merging.
    return !((MapFieldLite<?, ?>) object).isMutable();
  }

  /**
   * Freezes the field in place and returns the very object passed in, not a new one.
   */
  @Override
  public Object toImmutable(Object object) {
    ((MapFieldLite<?, ?>) object).makeImmutable();
    return object;
  }

  @Override
  public Map<?, ?> forMutableMapData(Object object) {
    // Returns the object exactly as forMapData does; nothing here checks that it is still mutable.
    return (MapFieldLite<?, ?>) object;
  }

  @Override
  public Object newMapField(Object mapDefaultEntry) {
    // The mapDefaultEntry argument is ignored. The result always comes from
    // MapFieldLite.emptyMapField().mutableCopy().
    return MapFieldLite.emptyMapField().mutableCopy();
  }

  @Override
  public MapEntryLite.Metadata<?, ?> forMapMetadata(Object mapEntry) {
    // The raw cast drops the type parameters, so the metadata comes back with wildcard key and
    // value types.
    return ((MapEntryLite) mapEntry).getMetadata();
  }

  /**
   * Merges two map field objects together. The destination map will contain entries from the source
   * map.
   */
  public static <K, V> MapFieldLite<K, V> mergeFromLite(
      Object objDestinationMapField, Object objSourceMapField) {
    MapFieldLite<K, V> destinationMapField = (MapFieldLite<K, V>) objDestinationMapField;
    MapFieldLite<K, V> sourceMapField = (MapFieldLite<K, V>) objSourceMapField;
    // An empty source leaves the destination untouched, and the destination is returned as is.
    if (!sourceMapField.isEmpty()) {
      // When isMutable() is false, entries go into the object returned by mutableCopy() instead of
      // the argument. Callers must keep the returned value.
      if (!destinationMapField.isMutable()) {
        destinationMapField = destinationMapField.mutableCopy();
      }
      destinationMapField.mergeFrom(sourceMapField);
    }

    return destinationMapField;
  }

  /**
   * Computes the serialized size of the map using the field number and the default entry.
   */
  public static <K, V> int getSerializedSizeLite(int fieldNumber,
                                 Object objMapField,
                                 Object objMapEntryDefaultInstanceField) {
    int size = 0;
    MapFieldLite<K, V> mapField = (MapFieldLite<K, V>)objMapField;
    MapEntryLite mapEntryDefaultInstance = (MapEntryLite)objMapEntryDefaultInstanceField;
    // The casts above run first, so an argument of the wrong type fails even when the map is
    // empty.
    if(mapField.isEmpty()) {
      return 0;
    }
    for (Map.Entry<K, V> entry :
        mapField.entrySet()) {
      // The total is the sum, over all entries, of the size the default entry gives for this field
      // number, key and value.
      size +=
          mapEntryDefaultInstance.computeMessageSize(fieldNumber, entry.getKey(), entry.getValue());
    }
    // Example: two entries whose computed sizes are 7 and 9 give a total of 16.
    return size;
  }

  @Override
  public Object mergeFrom(Object objMapDestination, Object objMapSource) {
    // The caller must keep the returned object, since the merge may have gone into a copy.
    return mergeFromLite(objMapDestination, objMapSource);
  }

  @Override
  public int getSerializedSize(int fieldNumber, Object objMap, Object objMapDefaultEntry) {
    return getSerializedSizeLite(fieldNumber, objMap, objMapDefaultEntry);
  }
}
