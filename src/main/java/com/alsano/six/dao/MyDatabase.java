package com.alsano.six.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.alsano.six.entitys.PhotosEntity;

/**
 * The photo albums' database, one instance for the app. The screens use it from the main thread
 * as well as from io threads.
 */
@Database(entities = {PhotosEntity.class}, version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {

    private static volatile MyDatabase photoDatabase;

    public abstract PhotosEntityDao photosEntityDao();

    public static MyDatabase getPhotoDatabase(Context context) {
        if (photoDatabase == null) {
            synchronized (MyDatabase.class) {
                if (photoDatabase == null) {
                    photoDatabase = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "photos.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return photoDatabase;
    }
}
