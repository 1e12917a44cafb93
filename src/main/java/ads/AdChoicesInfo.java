package ads;

/**
 * The AdChoices information of an ad.
 */
public interface AdChoicesInfo {
}
