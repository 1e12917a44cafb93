/*
 * An empty final class that declares no members.
 */
package app.measurement.stub;

public final class StubHolder {
}
