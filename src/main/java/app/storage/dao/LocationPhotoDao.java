package app.storage.dao;

import java.util.List;

import model.CaptureItem;
import model.Location2;

/**
 * Inserts return the statement's executeInsert result. Deletes return what executeUpdateDelete
 * reports.
 */
public interface LocationPhotoDao {

    List<Location2> getLocations();

    long insertPhoto(CaptureItem Photo);

    long insertLocation(Location2 location);

    List<CaptureItem> getPhotos();

    int deleteLocations(List<Integer> ids);

    int deletePhotoById(String id);

    int deletePhotos(List<Integer> ids);
}
