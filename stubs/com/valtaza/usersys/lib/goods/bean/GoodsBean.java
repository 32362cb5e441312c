// Stand-in for the maker's unpublished user system (com.valtaza.usersys): one VIP product on sale; the
// app only names the type.
package com.valtaza.usersys.lib.goods.bean;

/** A VIP product. */
public class GoodsBean {
}
