// Stand-in for the maker's unpublished APK-export library (com.valtaza.apkextract): a callback type that
// only the merged dispatcher MultiCallback names; nothing calls it.
package com.valtaza.apkextract.lib.model;

/** Marker for callbacks of an export. */
public interface ExtractCallback {
}
