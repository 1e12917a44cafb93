package ads;

/**
 * One asset (text, image or link) of an ad.
 */
public interface AdAsset {
}
