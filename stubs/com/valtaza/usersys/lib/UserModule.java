// Stand-in for the maker's unpublished user system (com.valtaza.usersys): the entry to the account
// service. This build has no account server, so nobody is ever signed in.
package com.valtaza.usersys.lib;

import androidx.lifecycle.LifecycleOwner;

import stark.common.basic.retrofit.INewReqRetCallback;

/** Gives the account service. */
public class UserModule {

    private static final UserApi USER_API = new UserApi();

    public static UserApi userApi() {
        return USER_API;
    }

    /** The account calls: with no account server, no user information is ever found. */
    public static class UserApi {

        public void getUserInfo(LifecycleOwner owner, INewReqRetCallback callback) {
            callback.onResult(-1, "not signed in", null);
        }

        public void logout() {
        }
    }
}
