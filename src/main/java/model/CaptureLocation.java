/*
 * Plain holder for one clustered photo: its position, image path and title, all set through the
 * constructor and read through public fields.
 */
package model;

/**
 * One photo of a map cluster, as the map hands it to the cluster screen in JSON: where it was
 * taken, the photo's path and its title.
 */
public class CaptureLocation {
    public double latitude;
    public double longitude;
    public String imagePath;
    public String title;

    public CaptureLocation(double latitude, double longitude, String imagePath, String title) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.imagePath = imagePath;
        this.title = title;
    }
}
