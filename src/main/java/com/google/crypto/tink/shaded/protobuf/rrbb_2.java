package com.google.crypto.tink.shaded.protobuf;

import java.io.InputStream;
import java.nio.ByteBuffer;

/** Parses messages of {@code MessageType} from byte arrays, streams and buffers. */
public interface rrbb_2<MessageType> {
  /**
   * Reads only the length bytes starting at offset in data. Several methods here share a parameter
   * list, so callers must choose them by name. Every method reports a failed parse by throwing
   * UN_2.
   */
  MessageType NUlkr(byte[] data, int offset, int length, lkbN_2 extensionRegistry) throws UN_2;

  MessageType NbN(lr_2 input, lkbN_2 extensionRegistry) throws UN_2;

  MessageType Ni(InputStream input) throws UN_2;

  MessageType Nk(InputStream input, lkbN_2 extensionRegistry) throws UN_2;

  MessageType Nlkbr(byte[] data, lkbN_2 extensionRegistry) throws UN_2;

  MessageType UUrYb(byte[] data, lkbN_2 extensionRegistry) throws UN_2;

  MessageType UYUNYi(InputStream input, lkbN_2 extensionRegistry) throws UN_2;

  MessageType YN(kUrk_2 input, lkbN_2 extensionRegistry) throws UN_2;

  /**
   * Overloads without an lkbN_2 argument parse without one. Each input form also has variants that
   * take a registry.
   */
  MessageType YNrYik(byte[] data) throws UN_2;

  MessageType Yi(InputStream input) throws UN_2;

  MessageType Yl(lr_2 input) throws UN_2;

  MessageType Yr(byte[] data, int offset, int length) throws UN_2;

  MessageType bbkr(byte[] data, int offset, int length) throws UN_2;

  MessageType bl(InputStream input) throws UN_2;

  MessageType iUU(byte[] data, int offset, int length, lkbN_2 extensionRegistry) throws UN_2;

  MessageType ibl(InputStream input) throws UN_2;

  MessageType kNYrYNUl(kUrk_2 input, lkbN_2 extensionRegistry) throws UN_2;

  MessageType kNr(lr_2 input, lkbN_2 extensionRegistry) throws UN_2;

  MessageType kUiirb(byte[] data) throws UN_2;

  MessageType kUrk(InputStream input, lkbN_2 extensionRegistry) throws UN_2;

  /**
   * Takes its input from a ByteBuffer rather than a byte array, stream or lr_2.
   */
  MessageType lN(ByteBuffer data, lkbN_2 extensionRegistry) throws UN_2;

  MessageType lbNbri(InputStream input, lkbN_2 extensionRegistry) throws UN_2;

  MessageType lr(kUrk_2 input) throws UN_2;

  MessageType rNbrb(lr_2 input) throws UN_2;

  MessageType rYiYiYlYr(kUrk_2 input) throws UN_2;

  MessageType rb(ByteBuffer data) throws UN_2;
}
