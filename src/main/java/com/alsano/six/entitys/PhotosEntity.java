/*
 * A Room table row for one album photo, holding its file path and a type string under an id that
 * Room generates.
 */
package com.alsano.six.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A photo of an album: type is "public" or "privacy".
 */
@Entity
public class PhotosEntity {
    /**
     * A new entity keeps id 0 until inserted, and Room treats 0 as unset and assigns the next key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String path;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
