/*
 * Declares how one input form becomes a MessageType: a byte array or a slice of one, an
 * InputStream, a CodedInputStream, a ByteString or a ByteBuffer, each with or without an
 * ExtensionRegistryLite. The parseFrom and parsePartialFrom pairs differ only in whether a message
 * that lacks required fields is accepted. The delimited forms read one length-prefixed message
 * from a stream, so that several messages can follow each other on it.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.io.InputStream;
import java.nio.ByteBuffer;

/** Parses messages of {@code MessageType} from byte arrays, streams and buffers. */
public interface Parser<MessageType> {
  /**
   * Reads only the length bytes starting at offset in data. Several methods here share a parameter
   * list, so callers must choose them by name. Every method reports a failed parse by throwing
   * InvalidProtocolBufferException.
   */
  MessageType parseFrom(
      byte[] data, int offset, int length, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  MessageType parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  /**
   * Without delimiting, the rest of the stream is read as a single message.
   */
  MessageType parseFrom(InputStream input) throws InvalidProtocolBufferException;

  MessageType parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  MessageType parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  /**
   * A partial parse returns the message even when required fields are unset; parseFrom rejects
   * such a message with InvalidProtocolBufferException.
   */
  MessageType parsePartialFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  MessageType parsePartialFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  MessageType parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  /**
   * Overloads without an ExtensionRegistryLite argument parse without one. Each input form also has
   * variants that take a registry.
   */
  MessageType parseFrom(byte[] data) throws InvalidProtocolBufferException;

  MessageType parsePartialFrom(InputStream input) throws InvalidProtocolBufferException;

  MessageType parseFrom(CodedInputStream input) throws InvalidProtocolBufferException;

  /**
   * Example: offset 4 and length 10 read data[4] through data[13] and ignore every other byte.
   */
  MessageType parseFrom(byte[] data, int offset, int length) throws InvalidProtocolBufferException;

  MessageType parsePartialFrom(byte[] data, int offset, int length)
      throws InvalidProtocolBufferException;

  /**
   * A varint byte count is read first, then exactly that many bytes, so the bytes after this
   * message stay in the stream.
   */
  MessageType parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException;

  MessageType parsePartialFrom(
      byte[] data, int offset, int length, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  MessageType parsePartialDelimitedFrom(InputStream input) throws InvalidProtocolBufferException;

  MessageType parsePartialFrom(ByteString input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  MessageType parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  /**
   * A failure in any form is reported by throwing, never by returning null.
   */
  MessageType parsePartialFrom(byte[] data) throws InvalidProtocolBufferException;

  MessageType parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  /**
   * Takes its input from a ByteBuffer rather than a byte array, stream or CodedInputStream.
   */
  MessageType parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  MessageType parsePartialDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  MessageType parseFrom(ByteString input) throws InvalidProtocolBufferException;

  MessageType parsePartialFrom(CodedInputStream input) throws InvalidProtocolBufferException;

  MessageType parsePartialFrom(ByteString input) throws InvalidProtocolBufferException;

  MessageType parseFrom(ByteBuffer data) throws InvalidProtocolBufferException;
}
