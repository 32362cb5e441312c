// Stand-in for utilcode's FileUtils under its generated name: each call hands on to FileUtils.
package com.blankj.utilcode.util;

import java.io.File;
import java.util.ArrayList;

public final class j_2 {

    private j_2() {
    }

    public static boolean a(File src, File dest) {
        return FileUtils.copy(src, dest);
    }

    public static boolean f(String path) {
        return FileUtils.delete(path);
    }

    /** The folder part of the path, ending with the separator. */
    public static String i(String path) {
        return FileUtils.getDirName(path);
    }

    public static File j(String path) {
        return FileUtils.getFileByPath(path);
    }

    public static String k(String path) {
        return FileUtils.getFileExtension(path);
    }

    public static long m(String path) {
        return FileUtils.getLength(path);
    }

    public static String n(String path) {
        return FileUtils.getFileName(path);
    }

    /** The size of a file or folder as text. */
    public static String o(String path) {
        return FileUtils.getSize(path);
    }

    public static boolean p(File file) {
        return FileUtils.isDir(file);
    }

    public static boolean q(String path) {
        return FileUtils.isDir(path);
    }

    public static ArrayList<File> t(String dirPath) {
        return new ArrayList<>(FileUtils.listFilesInDir(dirPath));
    }

    public static boolean v(String path, String newName) {
        return FileUtils.rename(path, newName);
    }
}
