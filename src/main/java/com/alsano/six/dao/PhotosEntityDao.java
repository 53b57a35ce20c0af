/*
 * Room generates synchronous SQL for these calls: insert one photo row, delete the row matched by
 * its primary key, and list the rows of one type.
 */
package com.alsano.six.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.alsano.six.entitys.PhotosEntity;

import java.util.List;

@Dao
public interface PhotosEntityDao {

    @Insert
    void insert(PhotosEntity photo);

    @Delete
    void delete(PhotosEntity photo);

    @Query("SELECT * FROM PhotosEntity WHERE type = :type")
    List<PhotosEntity> queryType(String type);
}
