/*
 * Rebuilds an UpdateData from a parcel of numbered fields. Each field is selected by the low 16
 * bits of its header int, and unknown numbers are skipped until the end position read from the
 * header. The decoded values go straight to the UpdateData constructor.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class UpdateRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // When a field is absent, the first int defaults to 1 and every other value stays null.
        int i2 = 1;
        RequestSettings request = null;
        IBinder listenerBinder = null;
        IBinder icallback = null;
        PendingIntent intent = null;
        IBinder binder = null;
        String tag = null;
        while (parcel.dataPosition() < end) {
            int keyRead = parcel.readInt();
            // Field 7 has no case, so it is skipped like any unknown number.
            switch (keyRead & '\uffff')
            {
                case 1:
                {
                    i2 = ParcelReader.readInt(parcel, keyRead);
                    break;
                }
                case 2:
                {
                    request = ParcelReader.readParcelable(parcel, keyRead, RequestSettings.CREATOR);
                    break;
                }
                case 3:
                {
                    listenerBinder = ParcelReader.readBinder(parcel, keyRead);
                    break;
                }
                case 4:
                {
                    intent = ParcelReader.readParcelable(parcel, keyRead, PendingIntent.CREATOR);
                    break;
                }
                case 5:
                {
                    icallback = ParcelReader.readBinder(parcel, keyRead);
                    break;
                }
                case 6:
                {
                    binder = ParcelReader.readBinder(parcel, keyRead);
                    break;
                }
                case 8:
                {
                    tag = ParcelReader.readString(parcel, keyRead);
                    break;
                }
                default:
                {
                    ParcelReader.skipField(parcel, keyRead);
                    break;
                }
            }

        }
        ParcelReader.checkEnd(parcel, end);
        // Constructor order is not field order: the binder from field 5 comes before the
        // PendingIntent from field 4.
        return new UpdateData(i2, request, listenerBinder, icallback, intent, binder, tag);
    }

    public final Object[] newArray(int i) {
        return new UpdateData[i];
    }
}
