/*
 * Holds one saved photo's data in public fields and is Serializable, so it can travel in an Intent
 * or a Bundle. Every field except the two coordinates starts as null.
 */
package model;

import java.io.Serializable;

/**
 * One saved photo: a row of the Photo table. Each field is the column of the same name, except
 * backgroundStyle (column type, the stamp layout number). The coordinates read "0" (no place)
 * until a fix sets them.
 */
public class CaptureItem implements Serializable {
    public String address;
    public Boolean bgMode;
    public String date;
    public String degree;
    public String degreeDirection;
    public Integer id;
    public String imagePath;
    public Boolean isSelected;
    /**
     * The coordinates are kept as strings, so readers must parse them; "0" parses to 0.0, so a
     * photo without a place reads as 0.0, 0.0.
     */
    public String latitude = "0";
    public String longitude = "0";
    public String tempreture;
    public String time;
    public Integer backgroundStyle;
    public Double weatherCode;

    public CaptureItem() {
    }
}
