/*
 * Reads media from the device's external MediaStore tables into lists. getPhoto, getVideo and
 * getAudio share one pattern: project a few columns, query, and walk the cursor. Each skips rows
 * whose size is zero or less or whose file is missing, then wraps the rest in FilesEntity with a
 * type code of 0, 1 or 2. getmusic builds Song objects from all columns, keeps files above 800000
 * bytes, and splits dashed display names into singer and title. Every method closes its cursor and
 * returns an empty list when the query gives no rows.
 */
package com.alsano.six.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.alsano.six.entitys.FilesEntity;
import com.alsano.six.entitys.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilesQuery {

    /**
     * 获取手机设备上的所有图片
     *
     * @param context
     * @return
     */
    public static List<FilesEntity> getPhoto(final Context context) {
        final List<FilesEntity> fileLists = new ArrayList<>();
        // The column order matters, because path and name are read by position 1 and 3 below.
        final String[] needinfos = new String[]{
                MediaStore.Images.Media._ID
                , MediaStore.Images.Media.DATA
                , MediaStore.Images.Media.SIZE
                , MediaStore.Images.Media.DISPLAY_NAME};
        //图片/videos/外部contentURI是通过MediaStore.Images.Media.EXTERNAL_CONTENT_URI获得
        final Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        final String[] mimeTypes = new String[]{"image/jpeg", "image/png", "image/jpg"};//通过mime_type在多媒体库里面查询指定类型的文件
        // The three placeholders take the three MIME types above in order.
        final String selection = MediaStore.Images.Media.MIME_TYPE + " in(?, ?, ?)";
        final String sortedby = MediaStore.Images.Media.DATE_MODIFIED + " desc";//根据最后改正时间降序排序
        // The query can return null; both null checks below handle that.
        final Cursor mCursor = context.getContentResolver().query(uri, needinfos, selection, mimeTypes, sortedby);
        // moveToFirst is false for an empty cursor, so the loop is skipped and the empty list is
        // returned.
        if (mCursor != null && mCursor.moveToFirst()) {
            do {
                final long filesize = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.SIZE));//获取图片大小
                // Inside do-while, continue jumps to moveToNext(), so only this row is skipped and
                // the loop goes on.
                if (filesize <= 0)
                    continue;
                final String path = mCursor.getString(1);
                final String filename = mCursor.getString(3);
                final File file = new File(path);
                if (!file.exists()) {//过滤文件已经被删除的情况
                    continue;
                }
                // Type code 0 marks an image.
                fileLists.add(new FilesEntity(filename, path, 0));
            } while (mCursor.moveToNext());
        }
        if (mCursor != null) {
            mCursor.close();
        }
        return fileLists;
    }

    /**
     * 遍历所有视频
     *
     * @param context
     * @return
     */
    public static List<FilesEntity> getVideo(final Context context) {
        final List<FilesEntity> fileLists = new ArrayList<>();
        // Path and display name are read by position 1 and 4, so the order of this projection must
        // be kept.
        final String[] needinfos = new String[]{
                MediaStore.Video.Media._ID
                , MediaStore.Video.Media.DATA
                , MediaStore.Video.Media.DURATION
                , MediaStore.Video.Media.SIZE
                , MediaStore.Video.Media.DISPLAY_NAME
                , MediaStore.Video.Media.DATE_MODIFIED};
        final Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        final String[] mimeTypes = new String[]{"video/mp4", "video/3gp", "video/avi", "video/rmvb"};//通过mime_type在多媒体库里面查询指定类型的文件
        // The four placeholders take the four video MIME types in order.
        final String selection = MediaStore.Video.Media.MIME_TYPE + " in(?, ?, ?, ?)";
        final String sortedby = MediaStore.Video.Media.DATE_MODIFIED + " desc";//根据最后改正时间降序排序
        final Cursor mCursor = context.getContentResolver().query(uri, needinfos, selection, mimeTypes, sortedby);
        if (mCursor != null && mCursor.moveToFirst()) {
            do {
                final long filesize = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.Media.SIZE));//获取文件大小
                if (filesize <= 0)
                    continue;
                final String path = mCursor.getString(1);
                final String filename = mCursor.getString(4);
                final File file = new File(path);
                if (!file.exists()) {//过滤文件已经被删除的情况
                    continue;
                }
                // Type code 1 marks a video.
                fileLists.add(new FilesEntity(filename, path, 1));
            } while (mCursor.moveToNext());
        }
        if (mCursor != null) {
            mCursor.close();
        }
        return fileLists;
    }

    /**
     * 遍历所有音频
     *
     * @param context
     * @return
     */
    public static List<FilesEntity> getAudio(final Context context) {
        final List<FilesEntity> fileLists = new ArrayList<>();
        final String[] needinfos = new String[]{
                MediaStore.Audio.Media._ID
                , MediaStore.Audio.Media.DATA
                , MediaStore.Audio.Media.DURATION
                , MediaStore.Audio.Media.SIZE
                , MediaStore.Audio.Media.DISPLAY_NAME
                , MediaStore.Audio.Media.DATE_MODIFIED};
        final Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // No selection is given, so every audio row is read, sorted by title key.
        final String sortedby = MediaStore.Audio.Media.TITLE_KEY;//按标题排序
        final Cursor mCursor = context.getContentResolver().query(uri, needinfos, null, null, sortedby);
        if (mCursor != null && mCursor.moveToFirst()) {
            do {
                final long filesize = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Audio.Media.SIZE));//获取文件大小
                if (filesize <= 0)
                    continue;
                final String path = mCursor.getString(1);
                final String filename = mCursor.getString(4);
                final File file = new File(path);
                if (!file.exists()) {//过滤文件已经被删除的情况
                    continue;
                }
                // Type code 2 marks audio.
                fileLists.add(new FilesEntity(filename, path, 2));
            } while (mCursor.moveToNext());
        }
        if (mCursor != null) {
            mCursor.close();
        }
        return fileLists;
    }

    public static List<Song> getmusic(Context context) {
        List<Song> musicFiles = new ArrayList<>();
        // A null projection returns all columns; getColumnIndexOrThrow throws if one of the named
        // columns is missing.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.TITLE_KEY);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                //小于800K的文件不要
                Song musicFile = new Song();
                String name = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                long id = cursor.getLong(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                String singer = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                String path = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                int duration = cursor.getInt(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                long size = cursor.getLong(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                long albumId = cursor
                        .getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                // The singer from ARTIST is set first and is overwritten only when the name
                // contains a dash.
                musicFile.setSinger(singer);
                musicFile.setPath(path);
                musicFile.setDuration(duration);
                musicFile.setSize(size);
                musicFile.setId(id);
                musicFile.setAlbumId(albumId);
                // Files of 800000 bytes or less are read but not added.
                if (size > 800000L) {
                    if (name.contains("-")) {
                        // "Artist-Title.mp3" gives singer "Artist" and name "Title.mp3". With
                        // "A-B-C.mp3" only the first two parts are used, so the name becomes "B".
                        // A leading dash, as in "-x.mp3", gives an empty singer.
                        String[] str = name.split("-");
                        musicFile.setSinger(str[0]);
                        musicFile.setName(str[1]);
                    } else {
                        musicFile.setName(name);
                    }
                    musicFiles.add(musicFile);
                }
            }
        }
        // The cursor is closed after the loop, whether or not it held rows.
        if (cursor != null) {
            cursor.close();
        }
        return musicFiles;
    }

}
