/*
 * A mutable holder for one audio file's id, display name, artist, path, length, size and album id,
 * filled field by field through setters.
 */
package com.alsano.six.entitys;

/**
 * An audio file found by FilesQuery.getmusic.
 */
public class Song {
    private long id;
    private String name;
    private String singer;
    private String path;
    /**
     * duration is an int, while id, size and albumId are longs.
     */
    private int duration;
    private long size;
    private long albumId;

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }
}
