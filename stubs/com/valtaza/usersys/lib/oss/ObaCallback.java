// Stand-in for the maker's unpublished user system (com.valtaza.usersys): the result of an upload to
// object storage.
package com.valtaza.usersys.lib.oss;

/** Told whether an upload failed or under which object key it was stored. */
public interface ObaCallback {

    void onFail();

    void onSuccess(String objectKey);
}
