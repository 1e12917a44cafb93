package nativeads;

/** Type of the unused second parameter of the {@link AdOptions} constructor. */
public final class AdPlaceholder {}
