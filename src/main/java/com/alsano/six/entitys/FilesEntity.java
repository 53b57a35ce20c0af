package com.alsano.six.entitys;

import java.util.Objects;

/**
 * A media file: type 0 is an image, 1 a video and 2 an audio file. Two entries are equal when
 * their name, path and type are, so a set keeps a repeated file once.
 */
public class FilesEntity {
    private String name;
    private String path;
    private int type;

    public FilesEntity(String name, String path, int type) {
        this.name = name;
        this.path = path;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilesEntity)) {
            return false;
        }
        FilesEntity that = (FilesEntity) o;
        return type == that.type && Objects.equals(name, that.name) && Objects.equals(path, that.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, path, type);
    }
}
