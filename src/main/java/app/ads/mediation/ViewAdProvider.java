/*
 * A ViewSupplier that can also report whether it is ready.
 */
package app.ads.mediation;

public interface ViewAdProvider extends ViewSupplier {

    boolean isReady();
}
