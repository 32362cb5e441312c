// Stand-in for the maker's unpublished APK-export library (com.valtaza.apkextract): one exported APK.
package com.valtaza.apkextract.lib.model;

/** An APK exported by AeExporter, with the app it came from. */
public class AeExportInfo {

    public String packageName;
    public String appName;
    public String versionName;
    public String exportFilePath;
    public long fileSize;
    /** When the file was written, in milliseconds. */
    public long exportTime;
}
