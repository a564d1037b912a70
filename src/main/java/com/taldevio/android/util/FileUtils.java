/*
 * Builds paths inside the app folder and checks or deletes files; deleteFileOrDirectory picks
 * single-file or recursive directory deletion by what the path is.
 */
package com.taldevio.android.util;

import android.os.Environment;

import java.io.File;

public class FileUtils {
    /**
     * Builds a path inside the TaldeVio folder on external storage, the same folder AudioRecorder
     * writes to.
     */
    public static String getAppFilePath(String fileName){
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/TaldeVio/" + fileName;
    }

    public static boolean fileExists(String fileName) {
        boolean exists = false;
        try {
            String path = getAppFilePath(fileName);
            // Any exception while building or checking the path is swallowed, leaving the result
            // false.
            exists = new File(path).exists();
        } catch (Exception e) {
        }
        return exists;
    }

    private static boolean deleteFile(String path) {
        File file = new File(path);
        // True only if the path is an existing regular file and the delete succeeded; a directory
        // gives false.
        return (file.isFile() && file.exists()) && file.delete();
    }

    private static boolean deleteDirectory(String path) {
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }
        File directory = new File(path);
        if (!directory.exists() || !directory.isDirectory()) {
            return false;
        }
        // Deletes entries depth first and stops at the first failure, returning false and leaving
        // the remaining entries and the directory itself in place.
        boolean flag = true;
        File files[] = new File(path).listFiles();
        int i = 0;
        do {
            if (i >= files.length) {
                break;
            }
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
            i++;
        } while (true);
        if (!flag) {
            return false;
        }
        return new File(path).delete();
    }

    public static boolean deleteFileOrDirectory(String path) {
        File file = new File(path);
        // A missing path gives false rather than counting as already deleted.
        if (!file.exists()) {
            return false;
        }
        return file.isFile() ? deleteFile(path) : deleteDirectory(path);
    }

}
