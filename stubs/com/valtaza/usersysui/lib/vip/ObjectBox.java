// Stand-in for the maker's unpublished user-system screens (com.valtaza.usersysui): a holder of one value;
// only the merged dispatcher AppHelper uses it.
package com.valtaza.usersysui.lib.vip;

/** Holds one value; the kind passed in is not kept. */
public final class ObjectBox {

    public Object value;

    public ObjectBox(int kind) {
    }
}
