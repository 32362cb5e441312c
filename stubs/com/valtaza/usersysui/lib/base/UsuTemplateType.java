// Stand-in for the maker's unpublished user-system screens (com.valtaza.usersysui): the look of the
// user-system pages, compared by ordinal with UserSysEventProxy.getUsuTemplateType().
package com.valtaza.usersysui.lib.base;

/** The template of the user-system pages. */
public enum UsuTemplateType {
    TYPE_1
}
