/*
 * Deprecated targeting data: birthday, gender, keywords, location and flags for test devices and
 * for children.
 */
package app.ads.mediation;

import android.location.Location;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.Set;

@Deprecated
public interface LegacyLocationInfo {

    /**
     * These are the codes for getGender, which returns a plain int, so its type does not rule out
     * other values.
     */
    int GENDER_UNKNOWN = -1;
    int GENDER_MALE = 0;
    int GENDER_FEMALE = 1;

    @Deprecated
    @NonNull
    Date getBirthday();

    @Deprecated
    int getGender();

    @NonNull
    Set<String> getKeywords();

    @NonNull
    Location getLocation();

    boolean isTestDevice();

    @Deprecated
    boolean isDesignedForFamilies();

    int getTagForChildDirectedTreatment();

}
