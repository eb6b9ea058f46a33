/*
 * Rebuilds a CallerIdentity from a parcel written as numbered fields. The header yields the
 * position where this object's data ends. Each field's header int selects, through its low 16
 * bits, which local to fill, and unknown numbers are skipped, so fields can arrive in any order.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import common.FeatureInfo;

import java.util.List;

import parcel.ParcelReader;

public final class ResponseCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        // Fields missing from the parcel keep these defaults: 0 for the ints, null for the strings
        // and the nested identity, and the shared empty list for features.
        int end = ParcelReader.readHeader(parcel);
        ImmutableListIterator emptyIterator = ImmutableList.EMPTY;
        List features = RegularImmutableList.EMPTY2;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        CallerIdentity nestedIdentity = null;
        while (parcel.dataPosition() < end) {
            int keyRead = parcel.readInt();
            // Only the low 16 bits pick the field; a header of 0x00200005, for example, fills i3.
            // The whole header is still passed to each ParcelReader call.
            switch (keyRead & '\uffff') {
                case 1: {
                    i = ParcelReader.readInt(parcel, keyRead);
                    break;
                }
                case 2: {
                    i2 = ParcelReader.readInt(parcel, keyRead);
                    break;
                }
                case 3: {
                    firstText = ParcelReader.readString(parcel, keyRead);
                    break;
                }
                case 4: {
                    secondText = ParcelReader.readString(parcel, keyRead);
                    break;
                }
                case 5: {
                    i3 = ParcelReader.readInt(parcel, keyRead);
                    break;
                }
                case 6: {
                    thirdText = ParcelReader.readString(parcel, keyRead);
                    break;
                }
                case 7: {
                    nestedIdentity = ParcelReader.readParcelable(parcel, keyRead, CallerIdentity.CREATOR);
                    break;
                }
                case 8: {
                    features = ParcelReader.readTypedList(parcel, keyRead, FeatureInfo.CREATOR);
                    break;
                }
                default: {
                    ParcelReader.skipField(parcel, keyRead);
                    break;
                }
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // Argument order is not field order: i3 from field 5 is passed after thirdText from field
        // 6, and the nested identity from field 7 comes last.
        return new CallerIdentity(i, i2, firstText, secondText, thirdText, i3, features, nestedIdentity);
    }

    /**
     * Typed array required by the Parcelable.Creator contract.
     */
    public final Object[] newArray(int i) {
        return new CallerIdentity[i];
    }
}
