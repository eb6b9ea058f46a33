/*
 * Declares the reads, inserts and deletes for saved locations and captured photos, with inserts
 * returning row IDs and deletes returning counts.
 */
package app.storage.dao;

import java.util.List;

import model.CaptureItem;
import model.SavedLocation;

public interface LocationPhotoDao {

    List<SavedLocation> getLocations();

    long insertPhoto(CaptureItem photo);

    long insertLocation(SavedLocation location);

    List<CaptureItem> getPhotos();

    int deleteLocations(List<Integer> ids);

    int deletePhotoById(String id);

    int deletePhotos(List<Integer> ids);
}
