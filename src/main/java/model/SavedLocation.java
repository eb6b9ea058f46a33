/*
 * Holds one saved place in public fields and is Serializable, so it can be passed between screens.
 * The no-argument constructor leaves every field null, to be filled field by field.
 */
package model;

import java.io.Serializable;

/**
 * One saved place: a row of the Location table. Each field is the column of the same name, except
 * selected (column isSelected).
 */
public class SavedLocation implements Serializable {
    public String address;
    public String date;
    public Integer id;
    public Boolean selected;
    public String latitude;
    public String longitude;
    public String time;
    public String title;

    public SavedLocation() {
    }

    /**
     * This constructor does not set id, so id stays null until a caller assigns it.
     */
    public SavedLocation(String title, String address, String latitude, String longitude, String date, String time, Boolean selected) {
        this.title = title;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.date = date;
        this.time = time;
        this.selected = selected;
    }
}
